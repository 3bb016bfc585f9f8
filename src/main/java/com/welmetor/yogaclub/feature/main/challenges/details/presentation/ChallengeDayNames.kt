package com.welmetor.yogaclub.feature.main.challenges.details.presentation

import app.challenge2.LessonOfChallenge
import app.challenge2.toLessonDetails
import app.domain.StoreLessonUseCase
import feature.subscriptions.domain.SubscriptionsRemoteSource

// The names the challenge day's ViewModel calls its use cases by.

/** Stores the day's lesson for the player, as a lesson's details. */
suspend operator fun StoreLessonUseCase.invoke(lesson: LessonOfChallenge) = invoke(lesson.toLessonDetails())

/** The paywall's kind the server names ("double", "triple" or "gift"). */
suspend fun SubscriptionsRemoteSource.getPopupKind(): String = fetchUserId()
