package app.injection

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/** The ViewModels of the content lists: lessons, meditations, asanas, challenges. */
internal fun AppComponent.contentViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
)
