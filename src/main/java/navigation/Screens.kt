package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment
import com.welmetor.yogaclub.feature.main.googlefit.presentation.ConnectGoogleFitFragment
import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment
import home.HomeFragment
import signinemail.SignInByEmailFragment
import com.github.terrakok.cicerone.androidx.FragmentScreen

/** A screen of the fragment class [className], made by the fragment manager's factory, with [arguments]. */
fun screenOf(className: String, arguments: Bundle? = null) = FragmentScreen(className) { factory ->
    factory.instantiate(FragmentScreen::class.java.classLoader!!, className).apply { this.arguments = arguments }
}

/** The screens several navigators open, each made one way. */
object Screens {
    fun login() = FragmentScreen("LoginFragment") { LoginFragment() }

    fun signInByEmail() = FragmentScreen("SignInByEmailFragment") { SignInByEmailFragment() }

    fun home() = FragmentScreen("HomeFragment") { HomeFragment() }

    fun connectGoogleFit() = FragmentScreen("ConnectGoogleFitFragment") { ConnectGoogleFitFragment.newInstance(true) }

    fun lessonDetails(title: String, lessonId: Int) =
        FragmentScreen("LessonDetailsFragment") { LessonDetailsFragment.newInstance(title, lessonId) }

    fun belreBex(asanaId: Long) = screenOf(
        "app.asana.details.BelreBexFragment",
        bundleOf("com.welmetor.yogaclub.feature.main.miveno.details.presentation.BelreBexFragment.ARG_ASANA_ID" to asanaId)
    )

    fun challengeDetails(challengeId: Int) =
        screenOf("app.challenge3.ChallengeDetailsFragment", bundleOf("selected_challenge_id" to challengeId))

    fun profile() = screenOf("app.profile.ProfileFragment")
}
