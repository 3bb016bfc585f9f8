/*
 * Success callback that launches doOnSuccessLoginCoroutine with the user's id in the view model
 * scope, bridging a plain callback to a suspend function.
 */
package qj

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginViewModel
import kotlinx.coroutines.launch
import app.model.User

class LoginSuccessHandler(private val model: LoginViewModel) : (User) -> Unit {
    override fun invoke(user: User) {
        model.viewModelScope.launch {
            model.doOnSuccessLoginCoroutine(user.id)
        }
    }
}
