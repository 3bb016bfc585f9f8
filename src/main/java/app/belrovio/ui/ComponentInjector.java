/*
 * Single hook that HiltBelroVioDialogFragment calls on its generated component to perform
 * injection.
 */
package app.belrovio.ui;

public interface ComponentInjector {
    void inject();
}
