/*
 * Registry mapping integer keys to sets of weak references; the map starts empty and is public for
 * callers to fill.
 */
package app.util2;

import android.util.SparseIntArray;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;

public final class WeakReferenceRegistry {
    public HashMap<Integer, HashSet<WeakReference<Object>>> observers;

    public WeakReferenceRegistry() {
        // The array is created but not kept.
        new SparseIntArray();
        observers = new HashMap<>();
    }
}
