/*
 * Contract that updates the stored challenge day with the given id; the lesson argument may be
 * null.
 */
package app.domain

import app.challenge2.LessonOfChallenge

interface ChallengeDayStorage {

    suspend fun updateChallengeDay(id: Int, detailedLesson: LessonOfChallenge?)
}
