/*
 * Stateless screen creator, shared through INSTANCE, that builds the subscriptions screen.
 */
package app.belrovio.factories;

import java.util.Objects;

import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionsFragment;

import navigation.ScreenCreator;

public final class ScreenFactory implements ScreenCreator {
  public static final ScreenFactory INSTANCE = new ScreenFactory();

  @Override
  public final Object create(Object obj) {
    SubscriptionsFragment.Companion companion = SubscriptionsFragment.Companion;
    Objects.requireNonNull(companion);
    // The argument is ignored, and each call returns a new SubscriptionsFragment, so callers never
    // share a fragment.
    return new SubscriptionsFragment();
  }

}
