package miveno.search;

// Entry point that injects the search asana fragment.
public interface SearchAsanaInjector {
    void inject();
}
