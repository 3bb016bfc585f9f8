/*
 * Function object that takes a Google auth token and starts loginCoroutine with it in the view
 * model's coroutine scope.
 */
package qj

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginViewModel
import kotlinx.coroutines.launch

class GoogleAuthLoginRef(private val model: LoginViewModel) : (String) -> Unit {
    override fun invoke(token: String) {
        model.viewModelScope.launch {
            model.loginCoroutine(token)
        }
    }
}
