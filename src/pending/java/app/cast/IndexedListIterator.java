/*
 * Moves a cursor index bounded by size over the list held by a ListViewIterator, and rejects set
 * and add.
 */
package app.cast;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public abstract class IndexedListIterator extends BaseListIterator implements ListIterator {
	
	public final int size;
	public int index;
	
	public IndexedListIterator(int size, int index) {
		super(0);
		Preconditions.checkPosition(index, size);
		this.size = size;
		this.index = index;
	}
	
	@Override
	public final Object next() {
		if(!hasNext()) {
			throw new NoSuchElementException();
		}
		// elements are read from the list held by the concrete iterator
		return ((ListViewIterator) this).list.get(index++);
	}
	
	@Override
	public final boolean hasPrevious() {
		return index > 0;
	}
	
	@Override
	public final Object previous() {
		if(!hasPrevious()) {
			throw new NoSuchElementException();
		}
		// Decrementing before the read mirrors next: after next returns element 2 and leaves index
		// 3, previous returns element 2 again and leaves index 2.
		return ((ListViewIterator) this).list.get(--index);
	}
	
	@Override
	public final int nextIndex() {
		return index;
	}
	
	@Override
	public final int previousIndex() {
		// At index 0 this yields -1, the ListIterator value for no previous element.
		return index - 1;
	}
	
	@Override
	public final void set(Object e) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final void add(Object e) {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final boolean hasNext() {
		return index < size;
	}
}
