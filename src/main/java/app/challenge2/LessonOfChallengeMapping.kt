package app.challenge2

import app.lesson.model.LessonDetails

/** A challenge day's lesson as the lesson the player and the guided lesson are handed. */
fun LessonOfChallenge.toLessonDetails() = LessonDetails(
    id = id, description = description, durationMinutes = duration / 60, version = version ?: 0,
    flexibility = flexibility, endurance = endurance, concentration = concentration, power = power, agility = agility,
    balance = balance, total = total, complexity = complexity, musicId = musicId, lessonTypes = showIn, calories = calories,
    externalLinkUrl = null, externalLinkTitle = null, topics = emptyList(), asanaOfLessons = miveno, title = title,
    downloadHlsUrls = emptyList(), hlsAdStartUrl = hlsAdStartUrl, hlsAdEndUrl = hlsAdEndUrl, hlsStreamUrl = hlsStreamUrl,
    hlsAudioUrl = hlsAudioUrl, thumbnailMediumUrl = thumbnailMediumUrl, thumbnailOriginalUrl = thumbnailOriginalUrl,
    isFree = isFree, mivenoCounter = mivenoCounter, createdAt = createdAt, updatedAt = updatedAt, isFavorite = false,
    isPurchased = false,
)
