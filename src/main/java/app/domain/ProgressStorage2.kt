/*
 * Suspending lookup of a challenge banner by lesson id; the result may be null.
 */
package app.domain

import challenge.model.ChallengeBanner

interface ProgressStorage2 {

    suspend fun getProgress(lessonId: Int): ChallengeBanner?
}
