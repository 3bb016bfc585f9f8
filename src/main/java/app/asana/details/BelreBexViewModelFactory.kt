/*
 * Builds BelreBexViewModel through reflection, passing the stored asanaId together with the
 * injected dependencies in constructor order.
 */
package app.asana.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.domain.ConnectionChecker
import app.domain.SettingsStorage
import app.main.usecase.StoreContentUseCase
import resources.ResourceProvider
import usecase.GetBelreBexUseCase

class BelreBexViewModelFactory(
    private val navigator: AsanaNavigator,
    private val belreBexUseCase: GetBelreBexUseCase,
    private val popularAsanaLessonsUseCase: GetPopularAsanaLessonsUseCase,
    private val savePlayerVideoModeUseCase: StoreContentUseCase,
    private val resourceProvider: ResourceProvider,
    private val connectivityService: ConnectionChecker,
    private val appPreferencesStorage: SettingsStorage,
) : ViewModelProvider.Factory {
    /**
     * Must be set before the provider calls create. Otherwise the view model is built with -1, and
     * its init fetch uses that id.
     */
    var asanaId: Long = -1

    /**
     * getConstructor needs the exact parameter types in declaration order. Long::class.java is the
     * primitive long, matching the non-null Long parameter. A class without such a constructor
     * makes it throw NoSuchMethodException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(
            Long::class.java,
            AsanaNavigator::class.java,
            GetBelreBexUseCase::class.java,
            GetPopularAsanaLessonsUseCase::class.java,
            StoreContentUseCase::class.java,
            ResourceProvider::class.java,
            ConnectionChecker::class.java,
            SettingsStorage::class.java,
        ).newInstance(
            asanaId,
            navigator,
            belreBexUseCase,
            popularAsanaLessonsUseCase,
            savePlayerVideoModeUseCase,
            resourceProvider,
            connectivityService,
            appPreferencesStorage,
        )
}
