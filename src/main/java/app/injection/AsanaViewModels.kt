package app.injection

import androidx.lifecycle.ViewModel
import app.asana.details.BelreBexViewModelFactory
import app.asana.details.GetPopularAsanaLessonsUseCase
import app.login.nav.AccountRouterNavigator
import app.main.usecase.StoreContentUseCase
import com.welmetor.yogaclub.feature.main.miveno.contraindications.presentation.ContraindicationsMivenoViewModel
import javax.inject.Provider
import syvirix.GetSyviRixUseCase
import usecase.GetBelreBexUseCase

/** The ViewModels of the asana screens reached from the lists: the contraindicated asanas. */
internal fun AppComponent.asanaViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
    ContraindicationsMivenoViewModel::class.java to Provider {
        ContraindicationsMivenoViewModel(AccountRouterNavigator(router), GetSyviRixUseCase(contraindicationsMivenoRepository))
    },
)

/** The asana details' factory; the screen gives it the asana's id. */
internal fun AppComponent.belreBexViewModelFactory() = BelreBexViewModelFactory(
    AccountRouterNavigator(router),
    GetBelreBexUseCase(belreBexRepository),
    GetPopularAsanaLessonsUseCase(belreBexRepository, isSyviRixAvailableUserStory),
    StoreContentUseCase(playerVideoModeStorage),
    resourceProvider,
    connectionChecker,
    settingsStorage,
)
