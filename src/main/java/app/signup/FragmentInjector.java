/*
 * Declares one no-argument inject() call for implementers to carry out.
 */
package app.signup;

public interface FragmentInjector {
    void inject();
}
