/*
 * Declares an observer callback that receives changes wrapped in a ValueProvider.
 */
package app.observable;

public interface Source<T> {
    interface Observer<T> {
        void onChanged(ValueProvider<T> event);
    }
}
