/*
 * Fills userFirstName and showVideoAds on the model, taking them from userCache when it holds a
 * user and otherwise from userUseCase.
 */
package app.player.flow

import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import app.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class LoadUserTask(
    private val model: PlayerViewModel,
    private val scope: CoroutineScope,
) {
    suspend operator fun invoke() {
        val user = model.userCache.get()
        if (user != null) {
            model.userFirstName = user.firstName.orEmpty()
            model.showVideoAds = user.showVideoAds
        } else {
            // The async job is awaited at once, so invoke never returns before the fields are set
            // or onError has run. On failure both fields keep their earlier values.
            val userAsync = scope.async {
                model.userUseCase.invoke(Unit).fold(
                    ifRight = { user: User ->
                        model.userFirstName = user.firstName.orEmpty()
                        model.showVideoAds = user.showVideoAds
                    },
                    ifLeft = {
                        model.onError(it)
                    }
                )
            }
            userAsync.await()
        }
    }
}
