package app.di;

/**
 * Contract of an injector for a fragment.
 */
public interface ComponentInjector {
    /**
     * Injects the fragment.
     */
    void inject();
}
