/*
 * Read-only list iterator over the values of a StringList. It forwards every move to that
 * collection's own iterator and refuses add, set and remove.
 */
package app.cast;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator<String> {
	
	public final ListIterator<String> delegate;
	
	public StringListIterator(StringList strings, int index) {
		// All cursor state lives in the delegate, created at index, so a first next returns the
		// element at that position.
		delegate = strings.values.listIterator(index);
	}
	
	@Override
	public final void add(String e) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final void set(String e) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final boolean hasNext() {
		return delegate.hasNext();
	}
	
	@Override
	public final boolean hasPrevious() {
		return delegate.hasPrevious();
	}
	
	@Override
	public final String next() {
		return delegate.next();
	}
	
	@Override
	public final int nextIndex() {
		return delegate.nextIndex();
	}
	
	@Override
	public final String previous() {
		return delegate.previous();
	}
	
	@Override
	public final int previousIndex() {
		return delegate.previousIndex();
	}
	
	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}
}
