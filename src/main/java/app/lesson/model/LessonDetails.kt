/*
 * Describes one lesson in full: its skill scores, media and thumbnail URLs, linked types, topics
 * and asanas, timestamps, and the user's favorite, purchase, download and gift flags.
 */
package app.lesson.model

import app.contraindication.Asana
import app.lessons.model.LessonTopic
import app.lessons.model.LessonType
import time.Timestamp as n_2

/**
 * Only isFavorite and isGifted are var, so only those two flags can change on an existing
 * instance. isDownloaded and isGifted default to false when not passed, and every single URL
 * field, the music id and updatedAt may be null.
 */
data class LessonDetails(
    val id: Int,
    val description: String?,
    val durationMinutes: Int,
    val version: Int,
    val flexibility: Int,
    val endurance: Int,
    val concentration: Int,
    val power: Int,
    val agility: Int,
    val balance: Int,
    val total: Int,
    val complexity: String,
    val musicId: Int?,
    val lessonTypes: List<LessonType>,
    val calories: Int,
    val externalLinkUrl: String?,
    val externalLinkTitle: String?,
    val topics: List<LessonTopic>,
    val asanaOfLessons: List<Asana>,
    val title: String,
    val downloadHlsUrls: List<DownloadHlsUrl>,
    val hlsAdStartUrl: String?,
    val hlsAdEndUrl: String?,
    val hlsStreamUrl: String?,
    val hlsAudioUrl: String?,
    val thumbnailMediumUrl: String?,
    val thumbnailOriginalUrl: String?,
    val isFree: Boolean,
    val mivenoCounter: Int,
    val createdAt: n_2,
    val updatedAt: n_2?,
    var isFavorite: Boolean,
    val isPurchased: Boolean,
    val isDownloaded: Boolean = false,
    var isGifted: Boolean = false
)
