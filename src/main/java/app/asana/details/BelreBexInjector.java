/*
 * Declares a single call that injects dependencies into a BelreBexFragment.
 */
package app.asana.details;

public interface BelreBexInjector {
    void inject(BelreBexFragment fragment);
}
