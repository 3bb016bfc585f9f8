/*
 * A clickable text span that forwards taps to the fragment's view model terms handler and draws
 * its text in a brand color taken from resources.
 */
package app.delivery

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment2

class LinkSpan(private val fragment: SubscriptionsFragment2) : ClickableSpan() {

    override fun onClick(widget: View) {
        fragment.viewModel.onTermsClicked()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // The fragment must be attached here, since requireContext throws otherwise.
        val color = fragment.requireContext().getColor(R.color.brand_green_text_color)
        ds.color = color
    }
}
