/*
 * Sends the current playback position in seconds and the rating value as completePercent through
 * the send-lesson-info use case, then routes the result. A non-empty reward list is shown with the
 * position, the like count and the second component. A second component on its own is shown as a
 * message. Otherwise rewards are cleared and hidden, and failures go to onError.
 */
package app.player.flow

import com.welmetor.yogaclub.feature.player.presentation.PlayerViewModel
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import player.domain.SendLessonInfoUseCase

suspend fun sendLessonInfo(
    viewModel: PlayerViewModel,
    rating: Ref.ObjectRef<Int>,
    adminLikeCount: Ref.IntRef,
) {
    // toSeconds truncates, so 1999 ms becomes 1 second.
    val start = TimeUnit.MILLISECONDS.toSeconds(viewModel.getCurrentPositionMs())
    viewModel.getSendLessonInfoUseCase()
        .invoke(SendLessonInfoUseCase.Params(start = start, completePercent = rating.element))
        .fold(
            { rewards ->
                if (!rewards.component1().isEmpty()) {
                    viewModel.getRewardsRouter().showRewards(
                        hp.k_2.E(rewards.component1()),
                        TimeUnit.MILLISECONDS.toSeconds(viewModel.getCurrentPositionMs()),
                        adminLikeCount.element,
                        rewards.component2()
                    )
                } else if (rewards.component2() != null) {
                    viewModel.getRewardsRouter().showRewardsMessage(
                        TimeUnit.MILLISECONDS.toSeconds(viewModel.getCurrentPositionMs()),
                        adminLikeCount.element,
                        rewards.component2()!!
                    )
                } else {
                    viewModel.clearLessonRewards()
                    viewModel.getRewardsRouter().hideRewards()
                }
            },
            viewModel::onError
        )
}
