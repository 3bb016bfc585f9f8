/*
 * Function object passing each Throwable it receives to the login view model's onError.
 */
package qj

import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginViewModel

class GoogleSignInErrorRef(private val model: LoginViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        model.onError(e)
    }
}
