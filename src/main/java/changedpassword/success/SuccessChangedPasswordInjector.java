/*
 * Declares a single no-argument injection hook for the success-changed-password screen.
 */
package changedpassword.success;

public interface SuccessChangedPasswordInjector {
    void inject();
}
