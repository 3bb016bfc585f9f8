package app.injection

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/** The ViewModels of Home and its dialogs. */
internal fun AppComponent.homeViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
)
