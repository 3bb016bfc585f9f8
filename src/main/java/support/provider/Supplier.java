package support.provider;

/** Gives its component (a Hilt-style fragment's). */
public interface Supplier {
    Object get();
}
