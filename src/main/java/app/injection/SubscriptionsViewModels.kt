/*
 * Maps the subscription-related ViewModel classes to Providers that build them from the
 * AppComponent on each get(). The paywall, delivery form, web view and subscription management go
 * through factories given lambdas, so each call of a lambda creates a new navigator, use case, API
 * proxy or PlayerDelegate. Component properties such as billingManager, subscriptionsRepository
 * and billingErrorsHandler are passed to several use cases. The paywall and delivery form navigate
 * with SubscriptionsRouterNavigator; the web view and management use ProfileRouterNavigator.
 */
package app.injection

import androidx.lifecycle.ViewModel
import app.delivery.SubscriptionsViewModelFactory
import app.domain.GetUserProfileUseCase
import app.domain.GetUserUseCase
import app.subscriptions.ConnectBillingUseCase
import app.subscriptions.DisconnectBillingUseCase
import com.welmetor.yogaclub.feature.soundplayer.PlayerDelegate
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsViewModel
import feature.subscriptions.domain.GetSubscriptionsUseCase
import feature.subscriptions.domain.ProcessUpdatedPurchaseUseCase
import feature.subscriptions.domain.SubscriptionResultUseCase
import javax.inject.Provider
import app.delivery.DeliveryDetailsViewModelFactory
import com.welmetor.yogaclub.feature.subscriptions.presentation.DeliveryDetailsViewModel
import subscriptions.api.SubscriptionApi
import navigation.ProfileRouterNavigator
import navigation.SubscriptionsRouterNavigator
import com.welmetor.yogaclub.feature.main.webview.WebViewViewModel
import history.ScreenViewModelFactory
import app.subscriptions.management.SubscriptionManagementViewModelFactory
import com.welmetor.yogaclub.feature.main.profile.subscriptionmanagement.SubscriptionManagementViewModel
import feature.subscription.usecase.DeliveryInfoUseCase
import feature.subscription.usecase.UserSubscribeInfoUseCase

/**
 * The paywalls' ViewModel (Play's products and purchases with the server's plans), the card payment page's, the gift's
 * delivery form's and subscription management's.
 */
internal fun AppComponent.subscriptionsViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
    SubscriptionsViewModel::class.java to Provider {
        // ConnectBillingUseCase and DisconnectBillingUseCase both wrap billingManager, and the
        // three purchase use cases take the same subscriptionsRepository and billingErrorsHandler.
        SubscriptionsViewModelFactory(
            { SubscriptionsRouterNavigator(router) },
            { GetUserUseCase(userRepository) },
            { PlayerDelegate(application) },
            { ConnectBillingUseCase(billingManager) },
            { DisconnectBillingUseCase(billingManager) },
            { GetSubscriptionsUseCase(subscriptionsRepository, subscriptionsRemoteSource, billingErrorsHandler) },
            { SubscriptionResultUseCase(subscriptionsRepository, billingErrorsHandler) },
            { ProcessUpdatedPurchaseUseCase(subscriptionsRepository, billingErrorsHandler, resourceProvider) },
            { resourceProvider },
            { session },
            { GetUserProfileUseCase(userRepository) },
            { subscriptionsRemoteSource },
            { galvenorService },
        ).get()
    },
    DeliveryDetailsViewModel::class.java to Provider {
        // Retrofit's create builds a new proxy for SubscriptionApi each time this lambda runs, on
        // the component's configured Retrofit instance.
        DeliveryDetailsViewModelFactory({ SubscriptionsRouterNavigator(router) }, { retrofit.create(SubscriptionApi::class.java) }, { settingsStorage }).get()
    },
    WebViewViewModel::class.java to Provider {
        // Same factory class as HistoryViewModel in the profile map; here its dependencies are a
        // profile use case and isSyviRixAvailableUserStory, with 1 as the last argument.
        ScreenViewModelFactory({ ProfileRouterNavigator(router) }, { GetUserProfileUseCase(userRepository) }, { isSyviRixAvailableUserStory }, 1).get()
    },
    SubscriptionManagementViewModel::class.java to Provider {
        // Receives its own PlayerDelegate(application), separate from the paywall's, and three use
        // cases over userRepository.
        SubscriptionManagementViewModelFactory(
            { ProfileRouterNavigator(router) },
            { GetUserUseCase(userRepository) },
            { UserSubscribeInfoUseCase(userRepository) },
            { DeliveryInfoUseCase(userRepository) },
            { resourceProvider },
            { PlayerDelegate(application) },
        ).get()
    },
)
