/*
 * Acts on the user's sign-in state: a signed-out user is signed out and sent to sign-in, while a
 * signed-in user gets refreshed content and an updated selection.
 */
package app.commonlist.viewmodel

import android.util.Log
import com.welmetor.yogaclub.feature.main.commonlistcontent.list.presentation.BaseListContentViewModel
import either.doOnSuccess

suspend fun refreshCoroutine(viewModel: BaseListContentViewModel) {
    // If the sign-in check itself fails, neither branch runs.
    viewModel.getIsUserSignedInUseCase(Unit).doOnSuccess {
        Log.d("testAddedToken", "refresh()  isLoggedIn = $it")
        // Sign-in opens only after sign-out succeeds, and a failure goes to onError.
        if (!it) {
            viewModel.signOutUserStory(Unit)
            .fold(
                onRight = {
                    viewModel.navigator.openSignIn()
                },
                fnL = viewModel::onError
            )
        } else {
            // updateSelection runs only after the content refresh succeeds, and errors go to
            // onError.
            viewModel.refreshContentUserStory(Unit)
            .fold(
                onRight = {
                    viewModel.updateSelection()
                },
                fnL = viewModel::onError
            )
        }
    }
}
