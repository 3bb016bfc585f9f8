/*
 * Display model for a challenge lesson's playback and details; most fields are reassignable, while
 * rewards, rewardsProgress and miveno are fixed at construction. All four hls URL fields are
 * nullable, so a lesson may carry none of them.
 */
package app.lesson.ui

import ui.items.RewardProgressUiEntity
import ui.items.RewardUiEntity
import ui.lessondetails.LessonAsana

data class ChallengeLessonDetailsUiEntity(
    var id: Int,
    var description: String?,
    var duration: String,
    var realDuration: Int,
    var version: Int?,
    var total: String,
    var complexity: String,
    var musicId: Int?,
    var calories: String,
    var appleHealth: String?,
    val rewards: List<RewardUiEntity>,
    val rewardsProgress: RewardProgressUiEntity,
    var title: String,
    var thumbnailOriginalUrl: String?,
    var thumbnailMediumUrl: String?,
    var hlsAdStartUrl: String?,
    var hlsAdEndUrl:  String?,
    var hlsStreamUrl: String?,
    var hlsAudioUrl:  String?,
    var isFree: Boolean,
    var mivenoCounter: String,
    val miveno: List<LessonAsana>,
)
