/*
 * Function object that forwards each Throwable it receives to the login view model's onError.
 */
package qj

import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginViewModel

class GoogleAuthErrorRef(private val model: LoginViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.onError(e)
    }
}
