/*
 * Declares a single no-argument injection hook for the Google Fit connect screen.
 */
package googlefit.state;

public interface ConnectGoogleFitInjector {
    void inject();
}
