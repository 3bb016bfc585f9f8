/*
 * Holds the application-wide object graph. Most services are lazy singletons, built the first time
 * a screen, a service or another property reads them. The `fun` members instead build new use
 * cases on each call, over those shared singletons. Hilt's runtime asks this component for
 * builders. Each level (retained, activity, fragment, service, ViewModel) is an inner class that
 * reads the outer singletons, so every activity and fragment shares one database, Retrofit,
 * session and router. ViewModels are made elsewhere: viewModels() merges every screen group's
 * Provider map, and Hilt's factory calls a Provider only when a screen asks for that class.
 */
package app.injection

import android.app.Activity
import android.app.Application
import android.app.Service
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import api.ChallengeDaysApi
import api.LessonDetailsApi
import app.challenge3.ChallengeDayFragment
import app.challenge3.ChallengeDetailsFragment
import app.challenge3.ChallengeDetailsInjector
import app.challenge3.ChallengeInjector
import app.challenges.details.ChallengeDayBehaviorRepositoryImpl
import app.challenges.details.ChallengeDayBehaviorStorageImpl
import app.challenges.details.ChallengeDayRepositoryImpl
import app.challenges.details.ChallengeDetailsRepositoryImpl
import app.domain.ChallengeDayBehaviorRepository
import app.domain.ChallengeDayRepository
import app.storage.ChallengeDaysMemoryStorage
import challenge.details.domain.ChallengeDetailsRepository
import api.MindboxApi
import app.billing.AndroidBillingManager
import app.data.GoogleAuthTokenFetcher
import app.cache2.ChallengesRepositoryImpl
import app.cache2.FetchContentStateHolder
import app.cache2.LessonsRepositoryImpl
import app.cache2.MivenoRepositoryImpl
import app.domain.CourseDataSource
import app.domain.FavoriteLessonsRepository
import app.domain.LocalDataSource
import app.lesson.FetchLessonsUseCase
import app.main.domain.RefreshChallengesUserStory
import app.main.usecase.AsanaFlowUseCase
import app.main.usecase.ChallengesRepository
import app.main.usecase.ContentRepository
import app.main.usecase.FetchContentUserStory
import app.main.usecase.FetchMivenoUseCase
import app.main.usecase.MivenoRepository
import app.main.usecase.RefreshContentUserStory
import app.main.usecase.SetFetchContentResultUseCase
import app.preferences.FavoriteLessonsRepositoryImpl
import app.storage.MivenoDbStorageImpl
import challenges.ChallengesApi
import challenges2.FetchChallengesUseCase
import events.ActionChannel
import lessons.LessonsApi
import miveno.MivenoApi
import ne.FavoriteLessonsApi
import storage.LessonsDBStorageImpl
import app.domain.ClearCacheUseCase
import app.domain.GalvenorService
import app.domain.GetDeepLinkUseCase
import app.domain.GetUserUseCase
import network.NetworkStatusChecker
import errors.EmptyIOException
import android.net.ConnectivityManager
import app.domain.ProgressDao
import app.domain.ResetDeviceAccessUseCase
import app.domain.SaveDeepLinkUseCase
import app.domain.SettingsStorage
import app.domain.ShouldUserLoginUseCase
import app.domain.UserRepository
import app.domain.UserSessionRepository
import app.error.AuthRepository
import app.googlefit.ShouldShowGoogleFitAuthUseCase
import app.home.domain.ReadUserSessionUseCase
import app.home.domain.SetUserLanguageUseCase
import app.login.nav.LoginRouterNavigator
import app.player.DownloadRepository
import app.player.VideoDownloadServiceInjector

import app.registration.success.RegistrationFragmentInjector
import app.reject.password.RejectPasswordInjector
import app.signup.FragmentInjector
import changedpassword.success.SuccessChangedPasswordInjector
import checkemail2.CheckEmailInjector
import signinemail.SignInInitializer

import app.lessons.LessonsListInjector
import app.achievements.HistoryRepository
import app.contact.api.ContactApi
import app.profile.ProfileFragmentInjector
import app.email.notaccepted.EmailNotAcceptedInjector
import app.wrap.RefHolder
import city.SelectedCityStorage
import email.SetEmailEntryPoint
import email2.EmailApi
import location.ui.LocationInjector
import app.profile.data.ProfileRepositoryImpl
import app.subscriptions.repository.AvailableSubscriptionsRepositoryImpl
import complaint.CreateAnalyticsUseCase
import feature.subscriptions.domain.SubscriptionsRemoteSource
import gateway.ComplaintGateway
import profileapi.ProfileApi
import subscriptions.api.SubscriptionApi
import app.meditations.ComponentInjector
import app.miveno.ui.MivenoEntryPoint
import app.asana.details.BelreBexFragment
import app.asana.details.BelreBexInjector
import app.belrebex.data.BelreBexRepositoryImpl
import app.cache2.ContraindicationsMivenoRepositoryImpl
import contraindication2.ContraindicationsApi
import app.belrebex.domain.BelreBexRepository
import app.network.asana.AsanaApiService
import app.storage.PlayerVideoModeStorage
import app.challenges2.ChallengesInjector
import app.search2.LessonSearchFragment
import app.search2.SearchLessonInjector
import filters.presentation.FiltersFragment
import filters.presentation.FiltersInjector
import miveno.search.SearchAsanaInjector
import search.challenge.presentation.SearchChallengeFragment
import search.challenge.presentation.SearchLessonEntryPoint
import events.EventChannels
import app.preferences.AppConfig
import app.preferences.AppPreferencesStorage
import app.preferences.DeepLinkRepositoryImpl
import app.preferences.SubscriptionsRepositoryImpl
import app.preferences.UserRepositoryImpl
import app.settings.ContextPrefsStore
import app.signin.GoogleSignInHelper
import androidx.room.Room
import app.storage.ChallengesDbStorageImpl
import app.storage.EventFlowHolder
import com.welmetor.yogaclub.data.storage.database.YogaDataBase
import app.storage.Session
import app.storage.SessionMemory
import app.storage.SessionStore
import app.storage.SubscriptionExpiryStorage
import app.subscription.error.SubscriptionErrorMapper
import app.subscriptions.AcknowledgePurchaseUseCase
import app.subscriptions.ActiveSubscriptionsValidator
import app.subscriptions.BillingErrorsHandler
import app.subscriptions.ConnectBillingUseCase
import app.subscriptions.DisconnectBillingUseCase
import app.subscriptions.GetPurchasedSubscriptionsUseCase
import app.subscriptions.ObserveSubscriptionsUseCase
import app.subscriptions.SetUserSubscriptionStateUseCase
import app.subscriptions.ValidateActiveSubscriptionsUseCase
import app.home.domain.FlushDBStoragesUseCase
import app.home.domain.SignOutUseCase
import app.home.domain.SignOutUserStory
import app.lesson.LessonStorage
import app.storage.MivenoOfLessonsDbStorageImpl
import app.storage.lesson.RecentLessonStorageImpl
import app.subscriptions.IsSyviRixAvailableUserStory
import app.subscriptions.IsUserHasAndroidSubscriptionUseCase
import app.subscriptions.IsUserHasServerSubscriptionUseCase
import auth.google.CheckGooglePlayServicesUseCase
import auth.google.GetGoogleSignInAccountUseCase
import auth.google.GoogleAccountLoginUseCase
import auth.google.GoogleLoginUseCase
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.data.network.api.SubscriptionsApi
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginViewModel
import com.welmetor.yogaclub.feature.player.service.VideoDownloadService
import com.welmetor.yogaclub.presentation.main.HostActivity
import com.welmetor.yogaclub.presentation.main.HostViewModel
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import deeplink.DeepLinkProcessor
import java.io.File
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlinx.serialization.json.Json
import localization.ContextLocalizer
import localization.LocalizerProvider
import app.notification.NotificationsRepositoryImpl
import network.SessionInterceptor
import notifications.NotificationsApi
import network.UserApi
import network3.AuthInterceptor
import network3.DataStoreProvider
import network3.JsonConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import presentation.main.host.HostActivityInjector
import presentation.main.host.HostViewModelFactory
import resources.ResourceProviderImpl
import resources.ResourceProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import router.HostRouterNavigator
import app.domain.PaymentStore
import app.domain.ProgressStorage
import app.domain.SoundsSettingsStorage
import app.lesson.usecase.GetLessonDetailsUseCase
import app.lesson.usecase.LessonLoader
import app.preferences.AppPreferencesRepositoryImpl
import app.soundplayer.SoundDialogInjector
import app.storage.LessonDetailsStore
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment
import lessondetails.LessonDetailsBehaviorRepository
import lessondetails.LessonDetailsBehaviorStorage
import lessondetails.LessonDetailsRepository
import lessondetails2.LessonDetailsInjector
import app.delivery.SubscriptionsFragmentInjector
import app.delivery.SubscriptionsWithMatFragmentInjector
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment2
import app.raltator.RaltaTorFragment

/**
 * The app's object graph, written by hand in place of Hilt's generated component: it creates the singletons
 * and hands each ViewModel to its factory. Hilt's runtime reaches it through the entry-point interfaces below.
 */
class AppComponent(internal val application: Application) : GeneratedComponent, LocalizerProvider,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint {

    // Storage and settings
    internal val dataStoreProvider = DataStoreProvider()
    /**
     * The dataStore extension is reached through dataStoreProvider with with(). The resulting
     * storage backs the localizer, the sound settings, userRepository, the recent lessons and
     * sign-out.
     */
    val settingsStorage: SettingsStorage by lazy { AppPreferencesStorage(with(dataStoreProvider) { application.dataStore }) }
    /**
     * One session object is shared by retrofit's SessionInterceptor, the localizer,
     * userRepository, galvenorService and SignOutUseCase.
     */
    val session: Session by lazy { SessionStore(SessionMemory()) }
    /**
     * Built eagerly, like dataStoreProvider, deepLinkStorage, json, selectedCityStorage and
     * cicerone. A non-lazy property here may only use properties declared above it, because the
     * ones below are still unset while the constructor runs.
     */
    val appConfig = AppConfig()
    val resourceProvider: ResourceProvider by lazy { ResourceProviderImpl(application) }
    /**
     * One holder shared by deepLinkProvider and SaveDeepLinkUseCase. The HostViewModel provider
     * empties it before building its ViewModel.
     */
    internal val deepLinkStorage = EventFlowHolder()
    /** What the player is to play next, set by the screen that opens it. */
    internal val playerVideoModeStorage by lazy { PlayerVideoModeStorage(SessionMemory()) }
    /**
     * The read side of the same holder, used by the host screen's GetDeepLinkUseCase.
     */
    internal val deepLinkProvider by lazy { DeepLinkRepositoryImpl(deepLinkStorage) }
    /**
     * Satisfies LocalizerProvider. The localizer reads the language through settingsStorage and
     * session, so both are built on its first use.
     */
    override val localizer: ContextLocalizer by lazy { ContextLocalizer(settingsStorage, session) }
    /**
     * Sound volumes are kept through the same settingsStorage as the rest of the settings.
     */
    internal val soundsSettingsStorage: SoundsSettingsStorage by lazy { AppPreferencesRepositoryImpl(settingsStorage) }

    // Network
    internal val json = Json(builderAction = JsonConfig)
    /**
     * Used by retrofit's first interceptor, createAnalyticsUseCase and LoginViewModel.
     */
    internal val connectionChecker by lazy { NetworkStatusChecker(application.getSystemService(ConnectivityManager::class.java)) }
    /**
     * OkHttp runs interceptors in the order they are added. With no connection, every call made
     * through this Retrofit fails with EmptyIOException before SessionInterceptor runs or any
     * request leaves the device. Every `retrofit.create` API below shares this one client and the
     * kotlinx.serialization converter with the json settings.
     */
    internal val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(appConfig.baseUrl)
            .client(OkHttpClient.Builder()
                .addInterceptor { if (connectionChecker.isConnected()) it.proceed(it.request()) else throw EmptyIOException() }
                .addInterceptor(SessionInterceptor(session)).build())
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
    }
    /**
     * A separate Retrofit on the same base URL, with the Gson converter and only AuthInterceptor.
     * Its calls skip the connectivity check and SessionInterceptor of the main client.
     */
    internal val mindboxApi: MindboxApi by lazy {
        Retrofit.Builder()
            .baseUrl(appConfig.baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(AuthInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(MindboxApi::class.java)
    }
    /**
     * The API behind userRepository.
     */
    val userApi: UserApi by lazy { retrofit.create(UserApi::class.java) }

    /**
     * Room builds the database once, on first access. Every DAO below comes from this instance, so
     * all stores work on one database file.
     */
    val database: YogaDataBase by lazy {
        Room.databaseBuilder(application, YogaDataBase::class.java, "yoga_club.db").build()
    }
    /**
     * One ChallengesDbStorageImpl, typed as ProgressDao, gets the database and its five challenge
     * DAOs. The same object serves challengesRepository, userRepository and
     * flushDBStoragesUseCase.
     */
    internal val progressDao: ProgressDao by lazy {
        with(database) {
            ChallengesDbStorageImpl(
                this, getChallengeDao(), getDayDbDao(), getChallengeLessonsDao(), getChallengeTopicDao(), getChallengeTopicCrossDao()
            )
        }
    }

    // Content: lessons, asanas (miveno) and challenges, synced from the server into the database
    internal val lessonsApi: LessonsApi by lazy { retrofit.create(LessonsApi::class.java) }
    /**
     * The content APIs all go through the main retrofit and its connectivity check.
     */
    internal val mivenoApi: MivenoApi by lazy { retrofit.create(MivenoApi::class.java) }
    internal val challengesApi: ChallengesApi by lazy { retrofit.create(ChallengesApi::class.java) }
    internal val favoriteLessonsApi: FavoriteLessonsApi by lazy { retrofit.create(FavoriteLessonsApi::class.java) }
    /**
     * One lesson store shared by lessonsRepository, favoriteLessonsRepository,
     * lessonDetailsRepository and the sign-out flush. Whatever one of them writes, the others see.
     */
    internal val lessonsStorage: CourseDataSource by lazy {
        with(database) {
            LessonsDBStorageImpl(this, getLessonDao(), getLessonTopicCrossDao(), getLessonTypeCrossDao(), getLessonTopicDao(), getLessonTypeDao())
        }
    }
    /**
     * The asana store shared by mivenoRepository, belreBexRepository and the sign-out flush.
     */
    internal val mivenoStorage: LocalDataSource by lazy { MivenoDbStorageImpl(database, database.getAsanaDao(), database.getAsanaCategoryDao()) }
    /**
     * Each content repository pairs its API with its database store. Favorites go to the same
     * lessonsStorage as the lessons.
     */
    internal val lessonsRepository: ContentRepository by lazy { LessonsRepositoryImpl(lessonsApi, lessonsStorage) }
    internal val mivenoRepository: MivenoRepository by lazy { MivenoRepositoryImpl(mivenoApi, mivenoStorage) }
    /**
     * Challenges are stored through progressDao. This repository is also passed to
     * challengeDetailsRepository.
     */
    internal val challengesRepository: ChallengesRepository by lazy { ChallengesRepositoryImpl(challengesApi, progressDao) }
    internal val favoriteLessonsRepository: FavoriteLessonsRepository by lazy { FavoriteLessonsRepositoryImpl(favoriteLessonsApi, lessonsStorage) }
    // An asana's details and the lessons that contain it; the asanas the user's contraindications rule out (asked of the server)
    internal val belreBexRepository: BelreBexRepository by lazy { BelreBexRepositoryImpl(retrofit.create(AsanaApiService::class.java), mivenoStorage) }
    /**
     * Works from the server alone, with no database store.
     */
    internal val contraindicationsMivenoRepository by lazy { ContraindicationsMivenoRepositoryImpl(retrofit.create(ContraindicationsApi::class.java)) }
    /** The state of the last content sync; the lists reload on each state it gives (AsanaFlowUseCase). */
    internal val fetchContentStateHolder by lazy { FetchContentStateHolder(ActionChannel()) }
    /**
     * These `fun` members return new use cases on each call. Only the repositories under them are
     * shared.
     */
    internal fun fetchLessonsUseCase() = FetchLessonsUseCase(lessonsRepository, favoriteLessonsRepository)
    internal fun fetchMivenoUseCase() = FetchMivenoUseCase(mivenoRepository)
    internal fun fetchChallengesUseCase() = FetchChallengesUseCase(challengesRepository)
    /**
     * Fetches lessons, asanas and challenges, then records the outcome in fetchContentStateHolder
     * through SetFetchContentResultUseCase. That same holder is read by asanaFlowUseCase and
     * handed to SignOutUseCase.
     */
    internal fun fetchContentUserStory() = FetchContentUserStory(
        fetchLessonsUseCase(), fetchMivenoUseCase(), fetchChallengesUseCase(), SetFetchContentResultUseCase(fetchContentStateHolder)
    )
    /**
     * Refreshes lessons and asanas only and sets no result in the state holder. Challenges are
     * refreshed on their own through refreshChallengesUserStory.
     */
    internal fun refreshContentUserStory() = RefreshContentUserStory(fetchLessonsUseCase(), fetchMivenoUseCase())
    internal fun refreshChallengesUserStory() = RefreshChallengesUserStory(fetchChallengesUseCase())
    /**
     * Reads the same holder that fetchContentUserStory writes, so it depends on a fetch having set
     * a state.
     */
    internal fun asanaFlowUseCase() = AsanaFlowUseCase(fetchContentStateHolder)

    // A lesson's details (its variants of each duration), fetched from the server, with its asanas kept for offline use
    internal val lessonDetailsApi: LessonDetailsApi by lazy { retrofit.create(LessonDetailsApi::class.java) }
    /**
     * Asanas of lessons, built on the shared asana DAO. It is emptied too on sign-out.
     */
    internal val mivenoOfLessonsStorage by lazy { MivenoOfLessonsDbStorageImpl(database.getAsanaOfLessonDao(), database.getAsanaDao()) }
    /**
     * Typed as LessonLoader. It fetches details from lessonDetailsApi and uses the shared lesson
     * store, lessonsRepository and the asana-of-lesson store.
     */
    internal val lessonDetailsRepository: LessonLoader by lazy {
        LessonDetailsRepository(lessonDetailsApi, lessonsStorage, lessonsRepository, mivenoOfLessonsStorage)
    }
    /**
     * Refers to downloadRepository, which is declared further down. That is fine because it is
     * only read when this function runs, after construction.
     */
    internal fun getLessonDetailsUseCase() = GetLessonDetailsUseCase(lessonDetailsRepository, downloadRepository)
    /** What other screens ask the lesson details to do when it shows again (scroll to the asanas). */
    internal val lessonDetailsBehaviorRepository: PaymentStore by lazy { LessonDetailsBehaviorRepository(LessonDetailsBehaviorStorage()) }
    // The lesson chosen to play, handed over to the guided lesson (the player's is playerVideoModeStorage)
    internal val selectedLessonStorage: ProgressStorage by lazy { LessonDetailsStore(SessionMemory()) }

    // A challenge's details and days from the server; the days (with their lessons' asanas) kept for the day pages
    internal val challengeDaysStorage by lazy { ChallengeDaysMemoryStorage() }
    /**
     * One ChallengeDaysMemoryStorage fills three of this repository's parameters and is also the
     * store challengeDayRepository gets, so both repositories work on the same days in memory. Its
     * ChallengesApi is the app.challenges.api type, not the challengesApi declared above.
     */
    internal val challengeDetailsRepository: ChallengeDetailsRepository by lazy {
        ChallengeDetailsRepositoryImpl(
            retrofit.create(app.challenges.api.ChallengesApi::class.java), challengeDaysStorage, challengeDaysStorage,
            challengesRepository, challengeDaysStorage, lessonDetailsApi,
        )
    }
    /**
     * Reports a day's progress through its own API and keeps days in the shared
     * challengeDaysStorage.
     */
    internal val challengeDayRepository: ChallengeDayRepository by lazy {
        ChallengeDayRepositoryImpl(retrofit.create(ChallengeDaysApi::class.java), challengeDaysStorage)
    }
    /** What other screens ask a challenge day to do when it shows again (scroll to the asanas). */
    internal val challengeDayBehaviorRepository: ChallengeDayBehaviorRepository by lazy {
        // A single repository over a single storage, so every screen that gets it here shares the
        // same saved state.
        ChallengeDayBehaviorRepositoryImpl(ChallengeDayBehaviorStorageImpl())
    }

    // Repositories and services
    val userRepository: UserRepository by lazy {
        // Combines the user API, the challenge progress store, the config, the session and the
        // settings.
        UserRepositoryImpl(userApi, progressDao, appConfig, session, settingsStorage)
    }
    internal val notificationsRepository by lazy { NotificationsRepositoryImpl(retrofit.create(NotificationsApi::class.java)) }
    /**
     * Reports through mindboxApi's separate client and reads the shared session.
     */
    val galvenorService by lazy { GalvenorService(mindboxApi, session) }
    /**
     * Keeps the Google auth token in application-context preferences through ContextPrefsStore.
     */
    internal val googleAuthTokenFetcher by lazy { GoogleAuthTokenFetcher(ContextPrefsStore(application)) }
    internal val googleSignInHelper by lazy { GoogleSignInHelper(application) }
    /**
     * Asks Google for an ID token for appConfig.googleClientId plus the e-mail. LoginViewModel and
     * SignOutUseCase get this one client.
     */
    internal val googleSignInClient by lazy {
        GoogleSignIn.getClient(
            application,
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(appConfig.googleClientId)
                .requestEmail()
                .build()
        )
    }

    // Paid access: Play billing (a stand-in that answers unpaid), the server's check, the state in memory
    internal val billingManager: AuthRepository by lazy { AndroidBillingManager(application) }
    /**
     * The server's subscription API, on the main retrofit.
     */
    internal val subscriptionsApi: SubscriptionsApi by lazy { retrofit.create(SubscriptionsApi::class.java) }
    /**
     * Typed as UserSessionRepository. It combines the server API, the billing manager and an
     * in-memory expiry store. Every subscription use case below is built on this one instance.
     */
    internal val subscriptionsRepository: UserSessionRepository by lazy {
        SubscriptionsRepositoryImpl(subscriptionsApi, billingManager, SubscriptionExpiryStorage(SessionMemory()))
    }
    /**
     * One mapper, built over resourceProvider, shared by the purchase, acknowledge and
     * Android-subscription use cases and by the validator.
     */
    internal val billingErrorsHandler: BillingErrorsHandler by lazy { SubscriptionErrorMapper(resourceProvider) }
    /**
     * Gathers everything from connecting billing to disconnecting it: reading purchases,
     * acknowledging them, validating them and setting the user's state. All of it runs over the
     * same repository, billing manager and error mapper.
     */
    internal val activeSubscriptionsValidator by lazy {
        ActiveSubscriptionsValidator(
            GetPurchasedSubscriptionsUseCase(subscriptionsRepository, billingErrorsHandler),
            AcknowledgePurchaseUseCase(subscriptionsRepository, billingErrorsHandler),
            ValidateActiveSubscriptionsUseCase(subscriptionsRepository),
            SetUserSubscriptionStateUseCase(subscriptionsRepository),
            ConnectBillingUseCase(billingManager),
            DisconnectBillingUseCase(billingManager),
            billingErrorsHandler,
        )
    }
    /**
     * Built over the same subscriptionsRepository as the validator.
     */
    internal val observeSubscriptionsUseCase by lazy { ObserveSubscriptionsUseCase(subscriptionsRepository) }
    /**
     * Pairs the server-side subscription check (over userRepository) with the Play-side check.
     * Both run over the same subscriptionsRepository.
     */
    internal val isSyviRixAvailableUserStory by lazy {
        IsSyviRixAvailableUserStory(
            IsUserHasServerSubscriptionUseCase(userRepository, subscriptionsRepository),
            IsUserHasAndroidSubscriptionUseCase(subscriptionsRepository, billingErrorsHandler),
        )
    }

    // The most recent lesson of each list; signing out (clears the session, settings and the content in the database,
    // which a change of language also empties before the content is fetched again)
    internal val recentLessonStorage: LessonStorage by lazy { RecentLessonStorageImpl(settingsStorage) }
    /**
     * Empties the lesson, asana, challenge progress and asana-of-lesson stores. These are all
     * database-backed stores from above.
     */
    internal val flushDBStoragesUseCase by lazy {
        FlushDBStoragesUseCase(
            lessonsStorage, mivenoStorage, progressDao,
            mivenoOfLessonsStorage,
        )
    }
    /**
     * Pairs the sign-out itself, which gets the content state holder, the Google client and
     * helper, the session and the settings, with the database flush.
     */
    internal val signOutUserStory by lazy {
        SignOutUserStory(
            SignOutUseCase(userRepository, fetchContentStateHolder, googleSignInClient, googleSignInHelper, session, settingsStorage),
            flushDBStoragesUseCase,
        )
    }

    // Profile: the history and achievements, the paywall kind the server names; complaints to support
    internal val historyRepository: HistoryRepository by lazy { ProfileRepositoryImpl(retrofit.create(ProfileApi::class.java)) }
    /**
     * The server's answer for which paywall kind to show comes through this source.
     */
    internal val subscriptionsRemoteSource: SubscriptionsRemoteSource by lazy {
        AvailableSubscriptionsRepositoryImpl(retrofit.create(SubscriptionApi::class.java))
    }
    /**
     * Sends complaints to the contact API with the app config.
     */
    internal val complaintGateway by lazy { ComplaintGateway(retrofit.create(ContactApi::class.java), appConfig) }
    /**
     * A new use case on each call, over the shared connection checker and user repository.
     */
    internal fun createAnalyticsUseCase() = CreateAnalyticsUseCase(connectionChecker, userRepository, application)

    // Edit profile: the profile's fields, avatar and cities, the city picked for it, the e-mail change
    internal val profileApi: network2.ProfileApi by lazy { retrofit.create(network2.ProfileApi::class.java) }
    /**
     * One eager instance, so the city picked on the location screen is the one the profile edit
     * reads from here.
     */
    internal val selectedCityStorage = SelectedCityStorage()
    /**
     * The e-mail API is wrapped in a RefHolder, built once on first use.
     */
    internal val emailApi by lazy { RefHolder(retrofit.create(EmailApi::class.java)) }

    // Offline downloads (ExoPlayer): the download index and cache share one database under the app's files
    internal val databaseProvider: DatabaseProvider by lazy { StandaloneDatabaseProvider(application) }
    /**
     * getExternalFilesDir returns null when external storage is not available. In that case
     * downloads go under the internal filesDir instead.
     */
    internal val downloadDirectory: File by lazy { application.getExternalFilesDir(null) ?: application.filesDir }
    /**
     * Downloads run on a pool of 6 threads into a SimpleCache under "downloads". NoOpCacheEvictor
     * never removes entries by itself. ExoPlayer allows only one SimpleCache per folder, and the
     * lazy val keeps this cache single. DefaultHttpDataSource does not go through retrofit's
     * OkHttp interceptors.
     */
    internal val downloadManager by lazy {
        DownloadManager(
            application, databaseProvider,
            SimpleCache(File(downloadDirectory, "downloads"), NoOpCacheEvictor(), databaseProvider),
            DefaultHttpDataSource.Factory(), Executors.newFixedThreadPool(6)
        )
    }
    /** The player screen's connection to the bound PlayerService. */
    internal val playerManager by lazy { com.welmetor.yogaclub.feature.player.service.PlayerManager(application) }
    /**
     * Shares the directory, the database provider and the download manager with the download
     * service's injection.
     */
    internal val downloadRepository by lazy { DownloadRepository(application, downloadDirectory, databaseProvider, downloadManager) }

    // The lists' selected filters (topic, duration) per lesson type, and the challenges' own
    internal val filterStorage by lazy { EventChannels() }
    /**
     * A separate channel set, so the challenges' filters never mix with the lesson lists' filters.
     */
    internal val challengeFilterStorage by lazy { EventChannels() }

    // Navigation
    internal val cicerone = Cicerone.create()
    /**
     * Read from the one Cicerone every time. Every navigator built from router and the host
     * activity's navigator holder therefore belong to the same Cicerone.
     */
    internal val router get() = cicerone.router

    /** Each ViewModel the screens ask for, made through its factory. */
    private fun viewModels(): Map<Class<*>, Provider<ViewModel>> =
        startViewModels() + accountViewModels() + homeViewModels() + contentViewModels() + profileViewModels() +
            filtersSearchViewModels() + asanaViewModels() + editProfileViewModels() + profileSettingsViewModels() +
            lessonDetailsViewModels() + zenviZoViewModels() + subscriptionsViewModels() + playerViewModels()

    /**
     * The host and login screens' entries. The other screen groups live in extension functions of
     * this class.
     */
    private fun startViewModels(): Map<Class<*>, Provider<ViewModel>> = mapOf(
        HostViewModel::class.java to Provider {
            // A new start: the link an earlier start was opened with has been handled
            deepLinkStorage.deleteDeepLink()
            // ShouldUserLoginUseCase combines clearing the cache through userRepository with
            // reading the Google account through the token fetcher.
            HostViewModelFactory(
                { HostRouterNavigator(router) },
                { SaveDeepLinkUseCase(deepLinkStorage) },
                { ShouldShowGoogleFitAuthUseCase(settingsStorage, googleSignInHelper) },
                { ShouldUserLoginUseCase(ClearCacheUseCase(userRepository), GetGoogleSignInAccountUseCase(googleAuthTokenFetcher)) },
                { GetDeepLinkUseCase(deepLinkProvider) },
            ).get()
        },
        LoginViewModel::class.java to Provider {
            // Built directly with new use cases, alongside the shared Google client, connection
            // checker and galvenorService.
            LoginViewModel(
                LoginRouterNavigator(router),
                GetUserUseCase(userRepository),
                SetUserLanguageUseCase(userRepository),
                ResetDeviceAccessUseCase(userRepository),
                ReadUserSessionUseCase(userRepository),
                GoogleAccountLoginUseCase(googleAuthTokenFetcher),
                GoogleLoginUseCase(resourceProvider, googleAuthTokenFetcher),
                CheckGooglePlayServicesUseCase(googleAuthTokenFetcher, resourceProvider),
                ShouldShowGoogleFitAuthUseCase(settingsStorage, googleSignInHelper),
                GetGoogleSignInAccountUseCase(googleAuthTokenFetcher),
                googleSignInClient,
                connectionChecker,
                galvenorService,
            )
        },
    )

    /**
     * The holder is not kept. Each build returns a new RetainedComponent with its own lifecycle.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
        override fun build(): ActivityRetainedComponent = RetainedComponent()
    }

    /**
     * The service is not kept. Each build returns a new ServiceScope over the same outer
     * singletons.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        override fun service(service: Service) = this
        override fun build(): ServiceComponent = ServiceScope()
    }

    /** A Hilt-style service's injections (its base casts this to its injector). */
    inner class ServiceScope : ServiceComponent, GeneratedComponent, VideoDownloadServiceInjector, app.player.PlayerServiceInjector {
        /**
         * Gets the same downloadManager that downloadRepository uses.
         */
        override fun inject(service: VideoDownloadService) {
            service.videoDownloadManager = downloadManager
        }

        /**
         * Each injection creates a new broadcaster.
         */
        override fun inject(service: com.welmetor.yogaclub.feature.player.service.PlayerService) {
            service.messageBroadcaster = app.player.PlayerMessageBroadcaster(application)
        }
    }

    /** Lives as long as an activity's ViewModels. */
    inner class RetainedComponent : ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

        /**
         * Handed to Hilt through getActivityRetainedLifecycle, one per retained component.
         */
        private val lifecycle = RetainedLifecycleImpl()

        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            // activity() has to be called before build(). Otherwise the lateinit read throws
            // UninitializedPropertyAccessException.
            private lateinit var activity: Activity
            override fun activity(activity: Activity) = apply { this.activity = activity }
            override fun build(): ActivityComponent = ActivityScope(activity)
        }
    }

    /** One activity's injections and its ViewModel factory. */
    inner class ActivityScope(private val activity: Activity) : ActivityComponent, GeneratedComponent,
        HostActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint {

        /**
         * As with activities, fragment() has to come before build(), or the lateinit read throws.
         */
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            private lateinit var fragment: Fragment
            override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
            override fun build(): FragmentComponent = FragmentScope(fragment)
        }

        /**
         * The navigator puts screens into R.id.container. The holder comes from the shared
         * Cicerone, so router commands from any ViewModel go to the navigator set on that holder.
         * Each injection makes a new DeepLinkProcessor.
         */
        override fun inject(activity: HostActivity) {
            activity.navigator = AppNavigator(activity, R.id.container)
            activity.navigatorHolder = cicerone.getNavigatorHolder()
            activity.deepLinkProcessor = DeepLinkProcessor(resourceProvider)
        }

        /**
         * The merged map's class keys become the set Hilt checks a requested ViewModel class
         * against. Building the map creates Providers but no ViewModels.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                viewModels().keys.associateWith { true },
                ViewModelScopeBuilder()
            )
    }

    /** One Hilt-style fragment's injections (its base casts this to its injector) and its ViewModel factory. */
    internal inner class FragmentScope(private val fragment: Fragment) : FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint, googlefit.state.ConnectGoogleFitInjector, presentation.ui.ComplaintComponentEntryPoint,
        SignInInitializer, FragmentInjector, RegistrationFragmentInjector,
        RejectPasswordInjector, CheckEmailInjector, SuccessChangedPasswordInjector, LessonsListInjector, ComponentInjector, MivenoEntryPoint, ChallengesInjector,
        ProfileFragmentInjector, FiltersInjector, SearchLessonInjector, SearchLessonEntryPoint, SearchAsanaInjector,
        BelreBexInjector, LocationInjector, SetEmailEntryPoint, EmailNotAcceptedInjector, history.HistoryEntryPoint,
        app.di.ComponentInjector, statistics.StatisticsInjector, LessonDetailsInjector, SoundDialogInjector,
        app.belrovio.ui.ComponentInjector, ChallengeDetailsInjector, ChallengeInjector,
        SubscriptionsWithMatFragmentInjector, SubscriptionsFragmentInjector, app.webview.WebViewInjector,
        app.delivery.DeliveryDetailsFragmentInjector, app.raltator.FragmentInjector, app.player.flow.PlayerInjector,
        app.subscriptions.management.SubscriptionManagementInjector {

        // The Hilt-style screens' bases ask for their injection; their ViewModels come from the factory below.
        override fun initialize() {}
        override fun inject() {}
        override fun injectSuccessRegistrationFragment() {}
        override fun injectProfileFragment() {}
        override fun injectDeliveryDetailsFragment() {}

        // The screens whose ViewModel takes the screen's argument are handed its factory.
        override fun inject(fragment: FiltersFragment) {
            // The factory is asked for again on each injection, so a fragment built anew gets it
            // anew.
            fragment.filtersVMFactory = filtersViewModelFactory()
        }

        override fun inject(fragment: LessonSearchFragment) {
            fragment.searchLessonVMFactory = searchLessonViewModelFactory()
        }

        override fun inject(searchChallengeFragment: SearchChallengeFragment) {
            searchChallengeFragment.searchChallengeVMFactory = searchChallengeViewModelFactory()
        }

        override fun inject(fragment: BelreBexFragment) {
            fragment.belreBexVmFactory = belreBexViewModelFactory()
        }

        override fun inject(target: LessonDetailsFragment) {
            target.lessonDetailsVmFactory = lessonDetailsViewModelFactory()
        }

        override fun inject(fragment: ChallengeDetailsFragment) {
            fragment.challengeDetailsVmFactory = challengeDetailsViewModelFactory()
        }

        override fun inject(fragment: ChallengeDayFragment) {
            fragment.challengeDayVmFactory = challengeDayViewModelFactory()
        }

        // The paywalls start Play's purchase flow through the billing manager.
        override fun injectSubscriptionsFragment(subscriptionsfragment: SubscriptionsFragment) {
            // Both paywalls get the same billingManager that subscriptionsRepository and the
            // validator are built on.
            subscriptionsfragment.billingManager = billingManager
        }

        override fun injectSubscriptionsOverviewFragment(subscriptionsOverviewFragment: SubscriptionsFragment2) {
            subscriptionsOverviewFragment.billingManager = billingManager
        }

        /**
         * This screen gets both a ViewModel factory and the shared billingManager.
         */
        override fun inject(raltaTorFragment: RaltaTorFragment) {
            raltaTorFragment.raltaTorVmFactory = raltaTorViewModelFactory()
            raltaTorFragment.billingManager = billingManager
        }

        /**
         * The player manager is shared. The broadcaster is a new instance, separate from the one
         * each PlayerService is injected with.
         */
        override fun injectInto(fragment: com.welmetor.yogaclub.feature.player.presentation.PlayerFragment) {
            fragment.playerManager = playerManager
            fragment.playerServiceBroadcastManager = app.player.PlayerMessageBroadcaster(application)
        }

        /**
         * The same key set as the activity's, so fragment and activity ViewModels resolve through
         * one map.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                viewModels().keys.associateWith { true },
                ViewModelScopeBuilder()
            )
    }

    /**
     * The SavedStateHandle and the lifecycle are dropped. ViewModels reached through this map
     * never get a SavedStateHandle from here.
     */
    private inner class ViewModelScopeBuilder : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = ViewModelScope()
    }

    /** Hands Hilt's ViewModel factory the ViewModels of the app. */
    private inner class ViewModelScope : ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * The whole map is merged again on every call. Map `+` keeps the later value for a
         * repeated key: a class found in both startViewModels and playerViewModels resolves to
         * playerViewModels's Provider.
         */
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = viewModels()
        /**
         * No ViewModel here is created through assisted injection.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
    }
}
