/*
 * Declares a single no-argument inject hook with no return value.
 */
package app.challenges2;

public interface ChallengesInjector {
  void inject();
}
