/*
 * Builds the map from each ViewModel class of the profile-editing screens to a Provider that
 * constructs it from the AppComponent's shared parts. Each Provider call makes a new navigator
 * around the component's one router and new use cases, while storages, APIs and repositories come
 * from the component. Some entries call the ViewModel's constructor directly; others hand a
 * factory lambdas and return what its get() builds.
 */
package app.injection

import androidx.lifecycle.ViewModel
import app.domain.CheckEmailUseCase
import app.domain.GetUserProfileUseCase
import app.domain.SetContraindicationsUseCase
import app.editprofile.EditProfileUseCase
import app.email.SaveUnconfirmedEmailUseCase
import app.email.SendEmailUseCase
import app.email.notaccepted.EmailNotAcceptedViewModelFactory
import app.login.nav.AccountRouterNavigator
import city.GetCitiesUseCase
import city.SearchCitiesUseCase
import city.SetCityUseCase
import com.welmetor.yogaclub.feature.main.email.accept.presentation.EmailNotAcceptedViewModel
import com.welmetor.yogaclub.feature.main.email.set_email.presentation.SetEmailViewModel
import com.welmetor.yogaclub.feature.main.profile.contraindications.presentation.ContraindicationsViewModel
import com.welmetor.yogaclub.feature.main.profile.edit.presentation.EditProfileViewModel
import com.welmetor.yogaclub.feature.main.profile.gender.data.ChangeGenderRepositoryImpl
import com.welmetor.yogaclub.feature.main.profile.gender.presentation.ChangeGenderViewModel
import com.welmetor.yogaclub.feature.main.profile.location.presentation.LocationViewModel
import email.SetEmailViewModelFactory
import gender.ChangeGenderUseCase
import javax.inject.Provider
import location.ui.LocationViewModelFactory
import navigation.EmailRouter
import navigation.ProfileRouterNavigator
import usecase.GetContraindicationUseCase
import usecase.GetCurrentCityUseCase
import usecase.SetCityByLatLngUseCase
import usecase.UpdateAvatarUseCase

/** The ViewModels of edit profile and the screens it opens: gender, city, contraindications, e-mail. */
internal fun AppComponent.editProfileViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
    EditProfileViewModel::class.java to Provider {
        // EditProfileUseCase sends the form through profileApi with appConfig's key and secret.
        // The city use cases all share selectedCityStorage, so a city set from coordinates or from
        // the list is the one GetCurrentCityUseCase reads back.
        EditProfileViewModel(
            AccountRouterNavigator(router),
            EditProfileUseCase(profileApi, appConfig),
            UpdateAvatarUseCase(profileApi, appConfig),
            SetCityByLatLngUseCase(profileApi, selectedCityStorage),
            GetCurrentCityUseCase(selectedCityStorage),
            GetUserProfileUseCase(userRepository),
            SetCityUseCase(selectedCityStorage),
            subscriptionsRemoteSource,
        )
    },
    ChangeGenderViewModel::class.java to Provider {
        // A UserApi is created from retrofit on every Provider call and wrapped, together with
        // appConfig and session, in a new gender repository.
        ChangeGenderViewModel(
            ProfileRouterNavigator(router),
            GetUserProfileUseCase(userRepository),
            ChangeGenderUseCase(ChangeGenderRepositoryImpl(retrofit.create(app.network.UserApi::class.java), appConfig, session)),
        )
    },
    LocationViewModel::class.java to Provider {
        // The factory is given lambdas, not instances, so each dependency is built only when the
        // factory calls for it. get() returns the ViewModel.
        LocationViewModelFactory(
            { ProfileRouterNavigator(router) },
            { GetCitiesUseCase(profileApi) },
            { SetCityUseCase(selectedCityStorage) },
            { SearchCitiesUseCase(profileApi) },
        ).get()
    },
    ContraindicationsViewModel::class.java to Provider {
        // Reading, saving and the profile all go through the same userRepository.
        ContraindicationsViewModel(
            ProfileRouterNavigator(router),
            GetContraindicationUseCase(userRepository),
            SetContraindicationsUseCase(userRepository),
            GetUserProfileUseCase(userRepository),
        )
    },
    SetEmailViewModel::class.java to Provider {
        // The e-mail screens navigate with EmailRouter rather than ProfileRouterNavigator.
        SetEmailViewModelFactory(
            { EmailRouter(router) },
            { CheckEmailUseCase(userRepository) },
            { SaveUnconfirmedEmailUseCase(emailApi) },
            { resourceProvider },
        ).get()
    },
    EmailNotAcceptedViewModel::class.java to Provider {
        // Sending uses the same emailApi that SetEmailViewModel saves the unconfirmed address
        // with.
        EmailNotAcceptedViewModelFactory({ EmailRouter(router) }, { SendEmailUseCase(emailApi) }).get()
    },
)
