/*
 * Holds one challenge day as it arrives from the network, with each JSON key bound by SerialName,
 * and turns it into the app's ChallengeDay model through provide(). The conversion passes the
 * fields through in order, puts null in the second constructor argument, converts the nested
 * lesson into its own model, and rescales the finish time into a Timestamp2.
 */
package com.welmetor.yogaclub.feature.main.challenges.details.data.network.responses

import app.challenge2.ChallengeDay
import either.Provider
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import time.TimeZone
import time.Timestamp2
import java.util.concurrent.TimeUnit

@Serializable
data class ChallengeDayNetworkEntity(
    @SerialName("id") var id: Int,
    @SerialName("position") var position: Int,
    @SerialName("kind") var kind: String,
    @SerialName("finished") var finished: Boolean,
    @SerialName("finished_at") var finishedAt: Long?,
    @SerialName("available") var available: Boolean,
    @SerialName("canceled_dates") var canceledDates: List<String>,
    @SerialName("lesson") var lesson: ChallengeLessonDetailsNetworkEntity
) : Provider<ChallengeDay> {
    override fun provide(): ChallengeDay {
        return ChallengeDay(
            id,
            null,
            position,
            kind,
            finished,
            finishedAt?.let {
                // finished_at counts seconds and is scaled to milliseconds, so 90 becomes 90000; a
                // missing value stays null and is not turned into a timestamp.
                Timestamp2(
                    epochMilliseconds = TimeUnit.SECONDS.toMillis(it),
                    timeZone = TimeZone.DEFAULT,
                )
            },
            available,
            canceledDates,
            lesson.provide()
        )
    }

    companion object
}
