/*
 * Wraps a ChallengeDayViewModel as a Throwable-to-Unit function, so callers holding only a
 * function can report errors to it.
 */
package app.challenge3

import com.welmetor.yogaclub.feature.main.challenges.details.presentation.ChallengeDayViewModel

class ZenviZoErrorHandler(private val model: ChallengeDayViewModel) : Function1<Throwable, Unit> {
  override fun invoke(e: Throwable) {
    model.onError(e)
  }
}
