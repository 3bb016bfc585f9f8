package navigation

import android.os.Bundle
import api.request.CustomFields
import androidx.fragment.app.Fragment
import app.webview.WebViewFragment2
import app.delivery.DeliveryDetailsFragment
import app.belrovio.factories.ScreenFactory
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment
import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment2
import app.asana.details.BelreBexFragment
import app.challenge3.ChallengeDetailsFragment
import app.raltator.RaltaTorFragment
import app.yoga.contraindications.ContraindicationsMivenoFragment
import androidx.core.os.bundleOf
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment
import com.welmetor.yogaclub.feature.main.complaint.success.presentation.SuccessComplaintFragment
import com.welmetor.yogaclub.feature.main.googlefit.presentation.ConnectGoogleFitFragment
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment
import app.profile.ProfileFragment
import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment
import app.lessons.model.LessonType
import app.search2.LessonSearchFragment
import email.SetEmailFragment
import home.HomeFragment
import search.challenge.presentation.SearchChallengeFragment
import signinemail.SignInByEmailFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen
import zenvizo.ZenviZoFragment

/** The screens several navigators open, each made one way. */
object Screens {
    fun login() = FragmentScreen("LoginFragment") { LoginFragment() }

    fun signInByEmail() = FragmentScreen("SignInByEmailFragment") { SignInByEmailFragment() }

    /** Home, on [tab] or else on the tab it chooses itself. */
    fun home(tab: HomeFragment.BottomTabs? = null) =
        FragmentScreen("HomeFragment") { tab?.let(HomeFragment::newInstance) ?: HomeFragment() }

    fun connectGoogleFit(fromSignIn: Boolean = true) =
        FragmentScreen("ConnectGoogleFitFragment") { ConnectGoogleFitFragment.newInstance(fromSignIn) }

    fun lessonDetails(title: String, lessonId: Int) =
        FragmentScreen("LessonDetailsFragment") { LessonDetailsFragment.newInstance(title, lessonId) }

    /** A challenge's details, on the day at [dayPosition] (1-based) or else on its current day. */
    fun challengeDetails(challengeId: Int, dayPosition: Int? = null) =
        FragmentScreen("ChallengeDetailsFragment") { ChallengeDetailsFragment.newInstance(challengeId, dayPosition) }

    fun profile() = FragmentScreen("ProfileFragment") { ProfileFragment() }

    /** The change-e-mail screen, starting from the address [email]. */
    fun setEmail(email: String) = FragmentScreen("SetEmailFragment") { SetEmailFragment.newInstance(email) }

    fun successComplaint(name: String) = FragmentScreen("SuccessComplaintFragment") { SuccessComplaintFragment.newInstance(name) }

    /** A web page in the app (the web view screen). */
    fun webView(url: String) = FragmentScreen(WebViewFragment2::class.java.name) { WebViewFragment2.newInstance(url) }

    /** The paywall for the "double" and "gift" popup kinds. */
    fun giftPaywall() = FragmentScreen(SubscriptionsFragment::class.java.name) { ScreenFactory.INSTANCE.create(null) as Fragment }

    /** The paywall for the "triple" popup kind. */
    fun triplePaywall() = FragmentScreen(SubscriptionsFragment2::class.java.name) { SubscriptionsFragment2() }

    /** The gift's delivery details; [arguments] hold the details sent before, if any (`deliveryInfoKey`). */
    fun deliveryDetails(arguments: Bundle) = FragmentScreen(DeliveryDetailsFragment::class.java.name) { DeliveryDetailsFragment.newInstance(arguments) }

    fun lessonSearch(type: LessonType) = FragmentScreen("LessonSearchFragment") { LessonSearchFragment.newInstance(type) }

    fun challengeSearch() = FragmentScreen("SearchChallengeFragment") { SearchChallengeFragment() }
    fun belreBex(asanaId: Long) = FragmentScreen("BelreBexFragment") { app.belrovio.factories.TimestampMapper(asanaId).create(it) as BelreBexFragment }

    /** The player; a challenge day's lesson with its challenge, day and progress. */
    fun player(challengeId: String? = null, customFields: CustomFields? = null, dayId: Int? = null) =
        FragmentScreen("com.welmetor.yogaclub.feature.player.presentation.PlayerFragment") {
            PlayerFragment.newInstance(challengeId, customFields).apply { dayId?.let { requireArguments().putInt("selected_day_id", it) } }
        }

    /** The lesson result, after [viewedDuration] seconds of a lesson done to [lessonProgress] %, with its [sharingImage]. */
    fun lessonResult(viewedDuration: Long, lessonProgress: Int, sharingImage: String) =
        FragmentScreen("RaltaTorFragment") { RaltaTorFragment.newInstance(viewedDuration, lessonProgress, sharingImage) }


    /** The guided lesson of the stored lesson, from its asana [selectedAsanaIndex]; a challenge day's lesson names its day, challenge and progress. */
    fun zenviZo(selectedAsanaIndex: Int = 0, isChallengeLesson: Boolean = false, selectedDayId: Int = 0, challengeId: String? = null, customFields: CustomFields? = null) =
        FragmentScreen("ZenviZoFragment") {
            ZenviZoFragment.newInstance(selectedAsanaIndex, isChallengeLesson, selectedDayId).apply {
                requireArguments().putAll(bundleOf("CHALLENGE_ID" to challengeId, "CUSTOM_FIELDS" to customFields))
            }
        }

    /** The asanas the user's contraindications rule out (Profile → Contraindications → the asanas). */
    fun contraindicationsMiveno() = FragmentScreen("ContraindicationsMivenoFragment") { ContraindicationsMivenoFragment() }
}
