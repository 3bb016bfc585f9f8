/*
 * Builds view models by reflection, handing each one three mutable values held on the factory plus
 * a fixed set of injected dependencies. The provider calls create with the requested class, and
 * create finds a public constructor whose parameters match the eighteen listed types in exact
 * order, then invokes it. The three var fields are read only at that moment, so callers must set
 * them before the model is first created.
 */
package app.raltator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.domain.GetUserProfileUseCase
import app.domain.GetRequiredStorageValueUseCase
import app.domain.GetUserUseCase
import app.domain.GalvenorService
import app.domain.SettingsStorage
import app.domain.UserSessionRepository
import app.storage.Session
import app.subscriptions.ConnectBillingUseCase
import feature.subscriptions.domain.GetInAppUseCase
import feature.subscriptions.domain.GetSubscriptionsUseCase
import feature.subscriptions.domain.ProcessUpdatedPurchaseUseCase
import feature.subscriptions.domain.SubscriptionResultUseCase
import feature.subscriptions.domain.SubscriptionsRemoteSource
import resources.ResourceProvider
import navigation.Navigator

/**
 * Any class passed to create must declare that exact constructor, or getConstructor throws
 * NoSuchMethodException and no model is built.
 */
class RaltaTorViewModelFactory(
    private val navigator: Navigator,
    private val sessionStorage: GetRequiredStorageValueUseCase,
    private val profileStorage: GetUserUseCase,
    private val appMemoryStorage: Session,
    private val appStorage: GetUserProfileUseCase,
    private val resourceProvider: ResourceProvider,
    private val analytics: ConnectBillingUseCase,
    private val getSubscriptionsUseCase: GetSubscriptionsUseCase,
    private val subscriptionsRepository: UserSessionRepository,
    private val userRepository: GetInAppUseCase,
    private val paymentRepository: SubscriptionsRemoteSource,
    private val priceRepository: SubscriptionResultUseCase,
    private val lessonsRepository: ProcessUpdatedPurchaseUseCase,
    private val ratingRepository: GalvenorService,
    private val appPreferencesStorage: SettingsStorage
) : ViewModelProvider.Factory {
    /**
     * If never assigned, the constructed model receives -1.
     */
    var viewedDuration: Long = -1L
    var lessonProgress: Int = -1
    /**
     * Passed as the third argument; an empty string is sent when unset.
     */
    var promoCode: String = ""

    /**
     * ViewModelProvider keeps created models in its store, so changing these fields later does not
     * reach a model already built for the same owner.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Long::class.java and Int::class.java resolve to primitive long and int, so the target
        // constructor must take non-nullable Long and Int.
        return modelClass.getConstructor(
            Long::class.java,
            Int::class.java,
            String::class.java,
            Navigator::class.java,
            GetRequiredStorageValueUseCase::class.java,
            GetUserUseCase::class.java,
            Session::class.java,
            GetUserProfileUseCase::class.java,
            ResourceProvider::class.java,
            ConnectBillingUseCase::class.java,
            GetSubscriptionsUseCase::class.java,
            UserSessionRepository::class.java,
            GetInAppUseCase::class.java,
            SubscriptionsRemoteSource::class.java,
            SubscriptionResultUseCase::class.java,
            ProcessUpdatedPurchaseUseCase::class.java,
            GalvenorService::class.java,
            SettingsStorage::class.java
        ).newInstance(
            viewedDuration,
            lessonProgress,
            promoCode,
            navigator,
            sessionStorage,
            profileStorage,
            appMemoryStorage,
            appStorage,
            resourceProvider,
            analytics,
            getSubscriptionsUseCase,
            subscriptionsRepository,
            userRepository,
            paymentRepository,
            priceRepository,
            lessonsRepository,
            ratingRepository,
            appPreferencesStorage
        )
    }
}
