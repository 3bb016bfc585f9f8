/*
 * Entry point called during injection of BaseSetEmailFragment.
 */
package email;

public interface SetEmailEntryPoint {
    void inject();
}
