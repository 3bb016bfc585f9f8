/*
 * Small view helpers. inflateBinding finds a binding class's public inflate(LayoutInflater,
 * ViewGroup, boolean) by reflection and calls it with no receiver, so it works only where that
 * method is static.
 */
package extensions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import browser.openCustomTab as openTab
import kotlin.reflect.KClass
import utils.setDebouncedClickListener

/** Opens [url] in a custom tab in [lang]; [onError] gets what went wrong. */
fun Context.openCustomTab(url: String, lang: String, onError: (Exception) -> Unit) = openTab(this, url, lang, onError)

/** Inflates the view binding [bindingClass] into [parent]. */
fun <T : Any> inflateBinding(bindingClass: KClass<T>, inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): T {
    val inflate = bindingClass.java.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    // cast throws ClassCastException if inflate returned some other type.
    return bindingClass.java.cast(inflate.invoke(null, inflater, parent, attachToParent))!!
}

fun TextView.setTextOrGone(value: CharSequence?) {
    text = value
    // Null or empty text hides the view, and any other text shows it.
    isVisible = !value.isNullOrEmpty()
}

fun View.debounceClick(debounceTime: Long, onClick: () -> Unit) = setDebouncedClickListener(onClick, debounceTime)
