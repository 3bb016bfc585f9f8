package app.injection

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/** The ViewModels of the account screens: sign in, sign up, passwords, Google Fit, complaints. */
internal fun AppComponent.accountViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
)
