/*
 * Pairs one Listener with an initially empty LinkedHashSet, which keeps insertion order and
 * ignores duplicate additions.
 */
package app.cast;

import java.util.LinkedHashSet;
import app.listeners.Listener;

public final class ListenerRegistry {
	
	/*------------------------------------------------------------*/
	public final Listener listener;
	public final LinkedHashSet listeners;
	
	/*------------------------------------------------------------*/
	public ListenerRegistry(Listener listener) {
		this.listener = listener;
		listeners = new LinkedHashSet<>();
	}
}
