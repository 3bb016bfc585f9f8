/*
 * Entry point that injects a given SearchChallengeFragment instance.
 */
package search.challenge.presentation;

public interface SearchLessonEntryPoint {
    void inject(SearchChallengeFragment searchChallengeFragment);
}
