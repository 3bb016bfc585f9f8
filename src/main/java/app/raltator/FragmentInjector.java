/*
 * Injection entry point: the fragment's generated component is cast to this to inject a
 * RaltaTorFragment.
 */
package app.raltator;

public interface FragmentInjector {
    void inject(RaltaTorFragment raltaTorFragment);
}
