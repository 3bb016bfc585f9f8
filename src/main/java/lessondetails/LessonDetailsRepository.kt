/*
 * Loads lesson details from the network and falls back to stored data when the call fails with
 * EmptyIOException. On success it saves the description and the lesson's asana list to local
 * stores, so the fallback can later rebuild details from them. The fallback reads that asana list
 * and the cached lesson, then builds a LessonDetails with version -1 and no stream, download or
 * external link URLs.
 */
package lessondetails

import api.LessonDetailsApi
import app.cache2.LessonsRepositoryImpl
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.data.network.response.LessonDetailsNetworkEntity
import app.domain.CourseDataSource
import app.domain.LessonProgressStore
import errors.EmptyIOException
import app.lesson.model.LessonDetails
import app.main.usecase.ContentRepository
import app.lesson.usecase.LessonLoader

/**
 * Lesson details repository.
 */

internal class LessonDetailsRepository(
    private val lessonDetailsApi: LessonDetailsApi,
    private val lessonsStorage: CourseDataSource,
    private val lessonsRepository : ContentRepository,
    private val mivenoOfLessonsStorage: LessonProgressStore
) : LessonLoader {

    /**
     * Get details of lesson.
     *
     * @param id lesson identifier.
     *
     * @return Details of lesson.
     */
    override suspend fun getLesson(id: Int): LessonDetails {
        return try {
            val lessonDetailsNetworkEntity = lessonDetailsApi.getLessonDetails(id = id)
            val lessonDetails = lessonDetailsNetworkEntity.provide()
            // A null description is stored as an empty string, so the stored description is never
            // null.
            lessonsStorage.saveDescription(id = id, description = lessonDetails.description ?: "")
            // The fallback reads this saved list back for the same id when the network call fails
            // later.
            mivenoOfLessonsStorage.saveLessonHistory(id, lessonDetails.asanaOfLessons)
            lessonDetails
        } catch (e: EmptyIOException) {
            loadStoredLessonDetails(id)
        }
    }

    // Builds the details from the stored lesson and its stored miveno.
    private suspend fun loadStoredLessonDetails(id: Int): LessonDetails {
        // Returns the list saved by the last successful getLesson for this id.
        val asanaOfLessons = mivenoOfLessonsStorage.loadLessonHistory(id)
        // The cast requires lessonsRepository to be a LessonsRepositoryImpl, and !! throws if no
        // lesson is stored for id; either failure leaves getLesson.
        val lessonDetails = (lessonsRepository as LessonsRepositoryImpl).getLessonById(id)!!
        // asanaOfLessons is replaced through copy, and mivenoCounter becomes its size instead of
        // the cached count; for example, three stored asanas give a counter of 3.
        return LessonDetails(
            version = -1,
            description = lessonDetails.description,
            asanaOfLessons = listOf(),
            id = lessonDetails.id,
            durationMinutes = lessonDetails.durationMinutes,
            flexibility = lessonDetails.flexibility,
            endurance = lessonDetails.endurance,
            concentration = lessonDetails.concentration,
            power = lessonDetails.power,
            agility = lessonDetails.agility,
            balance = lessonDetails.balance,
            total = lessonDetails.total,
            complexity = lessonDetails.complexity,
            musicId = lessonDetails.musicId,
            lessonTypes = lessonDetails.lessonTypes,
            calories = lessonDetails.calories,
            externalLinkUrl = null,
            externalLinkTitle = null,
            topics = lessonDetails.topics,
            title = lessonDetails.title,
            downloadHlsUrls = emptyList(),
            hlsAdStartUrl = null,
            hlsAdEndUrl = null,
            hlsStreamUrl = null,
            hlsAudioUrl = null,
            thumbnailMediumUrl = lessonDetails.thumbnailMediumUrl,
            thumbnailOriginalUrl = lessonDetails.thumbnailOriginalUrl,
            isFree = lessonDetails.isFree,
            mivenoCounter = lessonDetails.mivenoCounter,
            createdAt = lessonDetails.createdAt,
            updatedAt = lessonDetails.updatedAt,
            isFavorite = lessonDetails.isFavorite,
            isPurchased = lessonDetails.isPurchased,
            isDownloaded = lessonDetails.isDownloaded
        ).copy(
            asanaOfLessons = asanaOfLessons,
            mivenoCounter = asanaOfLessons.size
        )
    }
}
