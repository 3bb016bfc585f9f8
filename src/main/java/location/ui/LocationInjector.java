/*
 * Declares a single no-argument injection hook for the location screen.
 */
package location.ui;

public interface LocationInjector {
    void inject();
}
