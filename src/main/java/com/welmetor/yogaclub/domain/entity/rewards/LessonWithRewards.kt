/*
 * Serializable holder for an optional list of LessonWithRewardsView entries.
 */
package com.welmetor.yogaclub.domain.entity.rewards

import kotlinx.serialization.Serializable

@Serializable
internal data class LessonWithRewards(
    val views: List<LessonWithRewardsView>?
)
