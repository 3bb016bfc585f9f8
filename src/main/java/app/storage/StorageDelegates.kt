/*
 * Builds a property delegate that keeps each property's value in a ConcurrentStringMap, keyed by
 * the property's name.
 */
package app.storage

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun <T> ConcurrentStringMap.mapProperty(): ReadWriteProperty<Any?, T?> {
    return object : ReadWriteProperty<Any?, T?> {
        /**
         * The cast to T? is unchecked, so a value of the wrong type fails only where the caller
         * uses it.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): T? = this@mapProperty.get(property.name) as T?
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            // Assigning null removes the entry instead of storing it.
            if (value == null) {
                this@mapProperty.remove(property.name)
            } else {
                map.put(property.name, value)
            }
        }

    }
}
