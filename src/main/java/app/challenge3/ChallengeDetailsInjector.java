/*
 * Declares a single-method hook that receives a ChallengeDetailsFragment for injection.
 */
package app.challenge3;

public interface ChallengeDetailsInjector {
    void inject(ChallengeDetailsFragment fragment);
}
