/*
 * Reads and writes a property straight through a MutableLiveData, so each write reaches the
 * LiveData's observers.
 */
package viewstate

import androidx.lifecycle.MutableLiveData
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ViewStateDelegate<T : Any>(private val liveData: MutableLiveData<T>) : ReadWriteProperty<Any, T> {

    /**
     * Throws while the LiveData holds no value, so a first value must be set before reading.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T = liveData.value!!

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        // LiveData's setValue must run on the main thread.
        liveData.value = value
    }
}
