/*
 * Abstract MutableMap with String keys that forwards every read and write to one
 * ConcurrentHashMap, so subclasses get a map whose storage tolerates concurrent access.
 */
package app.storage

import java.util.concurrent.ConcurrentHashMap

abstract class ConcurrentStringMap : MutableMap<String, Any?> {

    /**
     * Internal, so code in the same module can reach the backing map directly.
     */
    internal val map: ConcurrentHashMap<String, Any?> = ConcurrentHashMap()

    override val size: Int
        get() = map.size

    /**
     * Entries, keys and values are live views of the backing map, so removing through them removes
     * from the map.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
        get() = map.entries

    override val keys: MutableSet<String>
        get() = map.keys

    override val values: MutableCollection<Any?>
        get() = map.values

    override fun containsKey(key: String): Boolean =
        map.containsKey(key)

    override fun containsValue(value: Any?): Boolean =
        map.containsValue(value)

    override fun get(key: String): Any? =
        map[key]

    override fun isEmpty(): Boolean =
        map.isEmpty()

    override fun clear() {
        map.clear()
    }

    /**
     * ConcurrentHashMap rejects null, so a null value throws NullPointerException here despite the
     * Any? type.
     */
    override fun put(key: String, value: Any?): Any? =
        map.put(key, value)

    override fun putAll(from: Map<out String, Any?>) {
        map.putAll(from)
    }

    override fun remove(key: String): Any? =
        map.remove(key)
}
