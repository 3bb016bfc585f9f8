/*
 * Runs the sign-out story and, only when it succeeds, clears in-memory app storage and opens
 * sign-in; a failure goes to the shared error handler and leaves storage and screen as they were.
 */
package app.profile

import com.welmetor.yogaclub.feature.main.profile.main.presentation.ProfileViewModel

internal class SignOutTask(private val viewModel: ProfileViewModel) {
    suspend fun execute() {
        // The session keeps the token until the server has revoked it (the sign-out request carries it).
        viewModel.signOutUserStory.invoke(Unit).fold(
            SignOutCompletedHandler(viewModel),
            SignOutErrorHandler(viewModel)
        )
    }

    internal class SignOutCompletedHandler(private val viewModel: ProfileViewModel) : Function1<Unit, Unit> {
        override fun invoke(it: Unit) {
            // Clearing comes before navigation, so nothing from the signed-out user is left in
            // memory when sign-in opens.
            viewModel.appMemoryStorage.clear()
            viewModel.navigator.openSignIn()
        }
    }

    internal class SignOutErrorHandler(private val viewModel: ProfileViewModel) : Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {
            viewModel.handleError(it)
        }
    }
}
