package navigation

import android.os.Bundle
import app.asana.details.BelreBexFragment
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

/** A screen of the fragment class [className], made by the fragment manager's factory, with [arguments]. */
fun screenOf(className: String, arguments: Bundle? = null) = FragmentScreen(className) { factory ->
    factory.instantiate(FragmentScreen::class.java.classLoader!!, className).apply { this.arguments = arguments }
}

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

    fun challengeDetails(challengeId: Int) =
        screenOf("app.challenge3.ChallengeDetailsFragment", bundleOf("selected_challenge_id" to challengeId))

    fun profile() = FragmentScreen("ProfileFragment") { ProfileFragment() }

    /** The change-e-mail screen, starting from the address [email]. */
    fun setEmail(email: String) = FragmentScreen("SetEmailFragment") { SetEmailFragment.newInstance(email) }

    fun successComplaint(name: String) = FragmentScreen("SuccessComplaintFragment") { SuccessComplaintFragment.newInstance(name) }

    /** A web page in the app (the web view screen). */
    fun webView(url: String) = screenOf("app.webview.WebViewFragment2", bundleOf("arg_url_to_open" to url))

    /** The paywall for the "double" and "gift" popup kinds. */
    fun giftPaywall() = screenOf("com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment")

    /** The paywall for the "triple" popup kind. */
    fun triplePaywall() = screenOf("com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment2")

    fun lessonSearch(type: LessonType) = FragmentScreen("LessonSearchFragment") { LessonSearchFragment.newInstance(type) }

    fun challengeSearch() = FragmentScreen("SearchChallengeFragment") { SearchChallengeFragment() }
    fun belreBex(asanaId: Long) = FragmentScreen("BelreBexFragment") { BelreBexFragment.newInstance(asanaId) }

    /** The guided lesson of the stored lesson, from its asana [selectedAsanaIndex]; a challenge's lesson names its day. */
    fun zenviZo(selectedAsanaIndex: Int = 0, isChallengeLesson: Boolean = false, selectedDayId: Int = 0) =
        FragmentScreen("ZenviZoFragment") { ZenviZoFragment.newInstance(selectedAsanaIndex, isChallengeLesson, selectedDayId) }

    fun player() = FragmentScreen("com.welmetor.yogaclub.feature.player.presentation.PlayerFragment") { PlayerFragment.newInstance(null, null) }

    /** The asanas the user's contraindications rule out (Profile → Contraindications → the asanas). */
    fun contraindicationsMiveno() = FragmentScreen("ContraindicationsMivenoFragment") { ContraindicationsMivenoFragment() }
}
