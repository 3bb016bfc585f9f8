/*
 * Generic supplier interface that hands back a T from each get call.
 */
package app.di.provider;

public interface Provider<T> {
    T get();
}
