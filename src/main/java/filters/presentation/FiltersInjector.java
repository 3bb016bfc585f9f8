/*
 * Declares the injection call FiltersBaseFragment uses to populate a FiltersFragment.
 */
package filters.presentation;

public interface FiltersInjector {
    void inject(FiltersFragment fragment);
}
