/*
 * Declares a single no-argument injection hook for the success registration fragment.
 */
package app.registration.success;

public interface RegistrationFragmentInjector {
    void injectSuccessRegistrationFragment();
}
