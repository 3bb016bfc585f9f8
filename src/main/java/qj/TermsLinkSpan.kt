/*
 * Clickable span for the terms link on the login fragment, drawn in white; a click launches
 * showTermsOfUseCoroutine in the view model's scope.
 */
package qj

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment
import com.welmetor.yogaclub.feature.main.onboarding.presentation.showTermsOfUseCoroutine
import kotlinx.coroutines.launch

class TermsLinkSpan(private val fragment: LoginFragment) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        // The base call applies link color and underline; the white set after it replaces only the
        // color.
        super.updateDrawState(ds)
        ds.color = Color.WHITE
    }

    override fun onClick(widget: View) {
        val model = fragment.viewModel
        model.viewModelScope.launch {
            model.showTermsOfUseCoroutine()
        }
    }
}
