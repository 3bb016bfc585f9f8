package login

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment
import kotlinx.coroutines.launch
import qj.processGoogleLogin

/** Once the user has resolved what Google asked for, tries the Google login again. */
class RecoverableCallback(private val fragment: LoginFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val model = fragment.viewModel
        model.viewModelScope.launch {
            model.processGoogleLogin()
        }
    }
}
