package com.welmetor.yogaclub.feature.main.challenges.details.presentation

import app.lesson.ui.ChallengeDayUiEntity
import app.lesson.ui.ChallengeDetailsUiEntity

import challenge.model.ChallengeTopic

/** The details' UI model under the names the challenge details' ViewModel makes it by. */
fun ChallengeDetailsUiEntity(
    id: Int, title: String, description: String?, popupTitle: String?, popupDescription: String?, topicType: ChallengeTopic,
    days: List<ChallengeDayUiEntity>, isFree: Boolean, daysCount: Int, daysCompletedCount: Int, degradation: Int?,
    finishedCount: Int?, finishedAt: String?, coverUrl: String?, rewardCoverUrl: String?, popupCoverIphoneUrl: String?,
    popupCoverIpadUrl: String?,
) = ChallengeDetailsUiEntity(id, title, description, popupTitle, popupDescription, topicType, days, isFree, daysCount,
    daysCompletedCount, degradation, finishedCount, finishedAt, coverUrl, rewardCoverUrl, popupCoverIphoneUrl, popupCoverIpadUrl)
