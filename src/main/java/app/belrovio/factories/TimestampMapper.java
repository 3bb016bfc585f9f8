/*
 * Screen creator that binds a time in milliseconds at construction and passes it to
 * BelreBexFragment's factory on every create call. It ignores create's argument.
 */
package app.belrovio.factories;

import app.asana.details.BelreBexFragment;
import navigation.ScreenCreator;

public final class TimestampMapper implements ScreenCreator {
  public final long timeMillis;

  public TimestampMapper(long timeMillis) {
    this.timeMillis = timeMillis;
  }

  @Override
  public final Object create(Object obj) {
    BelreBexFragment.Companion companion = BelreBexFragment.Companion;
    return companion.newInstance(timeMillis);
  }
}
