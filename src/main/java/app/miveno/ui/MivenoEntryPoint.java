/*
 * Entry point that BaseMivenoFragment casts its component to before calling inject().
 */
package app.miveno.ui;

public interface MivenoEntryPoint {
    void inject();
}
