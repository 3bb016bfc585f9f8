/*
 * Declares a parameterless injection entry point for the email-not-accepted screen.
 */
package app.email.notaccepted;

public interface EmailNotAcceptedInjector {
    void inject();
}
