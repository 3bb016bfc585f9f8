/*
 * Iterator that yields its one value exactly once and then reports that no elements remain.
 */
package app.cast;

import java.util.NoSuchElementException;

public final class SingletonIterator extends BaseIterator {
    public final Object value;
    public boolean consumed;

    public SingletonIterator(Object value) {
        super(0);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {

        return !consumed;
    }

    @Override
    public final Object next() {

        // A second call to next() throws NoSuchElementException; a null value is still returned
        // once.
        if (consumed) {
            throw new NoSuchElementException();
        }
        consumed = true;
        return value;
    }
}
