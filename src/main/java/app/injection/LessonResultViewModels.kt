package app.injection

import app.domain.GetUserProfileUseCase
import app.domain.GetRequiredStorageValueUseCase
import app.domain.GetUserUseCase
import app.login.nav.AccountRouterNavigator
import app.raltator.RaltaTorViewModelFactory
import app.subscriptions.ConnectBillingUseCase
import feature.subscriptions.domain.GetInAppUseCase
import feature.subscriptions.domain.GetSubscriptionsUseCase
import feature.subscriptions.domain.ProcessUpdatedPurchaseUseCase
import feature.subscriptions.domain.SubscriptionResultUseCase

/** The lesson result's ViewModel factory (the lesson just done is the one handed to the lesson's screens), which its screen's injector hands it. */
internal fun AppComponent.raltaTorViewModelFactory() = RaltaTorViewModelFactory(
    AccountRouterNavigator(router),
    GetRequiredStorageValueUseCase(selectedLessonStorage),
    GetUserUseCase(userRepository),
    session,
    GetUserProfileUseCase(userRepository),
    resourceProvider,
    ConnectBillingUseCase(billingManager),
    GetSubscriptionsUseCase(subscriptionsRepository, subscriptionsRemoteSource, billingErrorsHandler),
    subscriptionsRepository,
    GetInAppUseCase(subscriptionsRepository, billingErrorsHandler),
    subscriptionsRemoteSource,
    SubscriptionResultUseCase(subscriptionsRepository, billingErrorsHandler),
    ProcessUpdatedPurchaseUseCase(subscriptionsRepository, billingErrorsHandler, resourceProvider),
    galvenorService,
    settingsStorage,
)
