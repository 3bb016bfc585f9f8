/*
 * Login fragment error callback that ignores the exception itself and always shows the invalid URL
 * message.
 */
package qj

import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment

class InvalidUrlErrorHandler(private val fragment: LoginFragment) : (Exception) -> Unit {

    override fun invoke(it: Exception) {
        fragment.showError(fragment.getString(R.string.invalid_url))
    }
}
