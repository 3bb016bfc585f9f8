/*
 * Screen creator for the subscription plans screen, plus a helper that joins four strings into a
 * presized builder.
 */
package app.belrovio.factories;

import java.util.Objects;

import com.welmetor.yogaclub.feature.subscriptions.presentation.SubscriptionPlansFragment;

import navigation.ScreenCreator;

public final class SubscriptionScreenFactory implements ScreenCreator {
  public static final SubscriptionScreenFactory INSTANCE = new SubscriptionScreenFactory();

  @Override
  public Object create(Object obj) {
    SubscriptionPlansFragment.Companion companion = SubscriptionPlansFragment.Companion;
    Objects.requireNonNull(companion);
    return new SubscriptionPlansFragment();
  }

  /**
   * l only sets the starting capacity. For example, (8, "a", "b", "c", "d") yields a builder
   * holding "abcd", returned so callers can keep appending.
   */
  public static StringBuilder concatStrings(int l, String str, String s, String s1, String s2) {
    var rs = new StringBuilder(l).append(str).append(s).append(s1).append(s2);
    return rs;
  }
}
