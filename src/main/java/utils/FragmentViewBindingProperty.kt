/*
 * Inflates a fragment's layout through the binding class's static inflate method when used by a
 * BaseFragment. On first read it binds the fragment's view through the static bind method, and
 * caches that binding until the view lifecycle is destroyed.
 */
package utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.common.observers.BaseFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/** The fragment's view binding, bound to its view on first use and dropped when the view is destroyed. */
class FragmentViewBindingProperty<T : Any>(fragment: Fragment, private val bindingClass: KClass<T>) :
    ReadOnlyProperty<Fragment, T> {

    /**
     * The binding of the current view; it is null between views.
     */
    private var binding: T? = null

    init {
        // Only fills in an inflater the fragment does not already have.
        if (fragment is BaseFragment && fragment.viewInflater == null) {
            fragment.viewInflater = { inflater, container -> inflate(inflater, container) }
        }
    }

    private fun inflate(inflater: LayoutInflater, container: ViewGroup?): View {
        // The binding class needs a static inflate(LayoutInflater, ViewGroup, boolean). Passing
        // false leaves attaching the view to the fragment.
        val inflate = bindingClass.java.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        return (inflate.invoke(null, inflater, container, false) as androidx.viewbinding.ViewBinding).root
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Repeated reads for the same view reuse the cached binding.
        binding?.let { return it }
        val view = thisRef.requireView()
        @Suppress("UNCHECKED_CAST")
        val bound = bindingClass.java.getMethod("bind", View::class.java).invoke(null, view) as T
        // Asked for while the view is being destroyed (in onDestroyView): not kept for the next view
        if (thisRef.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return bound
        // Cleared when the view is destroyed, so the fragment's next view gets a new binding
        // rather than the old views.
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding = null
            }
        })
        binding = bound
        return bound
    }
}
