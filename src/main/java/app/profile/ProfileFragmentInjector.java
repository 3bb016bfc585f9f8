/*
 * Declares a single no-argument injection hook for the profile fragment.
 */
package app.profile;

public interface ProfileFragmentInjector {
    void injectProfileFragment();
}
