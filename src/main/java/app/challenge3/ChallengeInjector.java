/*
 * Declares a single-method hook that receives a ChallengeDayFragment for injection.
 */
package app.challenge3;

public interface ChallengeInjector {
    void inject(ChallengeDayFragment fragment);
}
