package com.welmetor.yogaclub.feature.main.challenges.details.presentation

import app.challenge2.ChallengeDetails

// The names the challenge details' ViewModel reads the details by.

val ChallengeDetails.finishedDate get() = finishedAt
val ChallengeDetails.coverUrl get() = imageUrl
val ChallengeDetails.rewardCoverUrl get() = rewardUrl
val ChallengeDetails.popupCoverIphoneUrl get() = popupBgIphoneUrl
val ChallengeDetails.popupCoverIpadUrl get() = popupBgIpad
