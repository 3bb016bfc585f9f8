/*
 * Reports a watched lesson to the repository and returns any rewards it answers with. The lesson
 * id comes from stored progress rather than from params. It is packed with the current user's id,
 * the watch duration, the optional challenge day and the Adjust advertising id into one
 * LessonInfo.
 */
package player.domain

import app.domain.ProgressStorage
import app.domain.UserRepository
import com.adjust.sdk.Adjust
import com.welmetor.yogaclub.feature.main.raltator.data.network.request.AdvertisementIds
import lesson.LessonRewards
import com.welmetor.yogaclub.domain.entity.player.LessonInfo
import com.welmetor.yogaclub.domain.entity.player.LessonViews
import usecase.UseCase

class SendLessonInfoUseCase(
    private val lessonRepository: UserRepository,
    private val storage: ProgressStorage
) : UseCase<SendLessonInfoUseCase.Params, LessonRewards?>() {

    override suspend fun executeOnBackground(params: Params): LessonRewards? {
        // Throws IllegalArgumentException when no progress is stored, before the user is fetched
        // or anything is sent.
        val progress = requireNotNull(storage.getProgress())
        val userId = lessonRepository.getUser().id
        val adId = Adjust.getAdid()
        // Only one LessonViews entry is sent per call.
        return lessonRepository.sendLessonInfo(
            LessonInfo(
                listOf(
                    LessonViews(
                        lesson = progress.id,
                        time = params.duration,
                        user = userId,
                        day = params.challengeDayId
                    )
                ),
                AdvertisementIds(
                    adId
                )
            )
        )
    }

    /**
     * duration becomes the view's time, and challengeDayId becomes its day, null by default.
     */
    data class Params(
        val duration: Long,
        val challengeDayId: Int? = null,
        val progress: Int = 0,
    )
}
