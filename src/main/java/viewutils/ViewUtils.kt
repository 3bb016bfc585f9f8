package viewutils

import android.view.View
import kotlin.reflect.KClass
import utils.setDebouncedClickListener

/** Runs [action] on a click, ignoring clicks within [delayMillis] of the last one. */
fun View.setThrottledClickAction(action: () -> Unit, delayMillis: Long) = setDebouncedClickListener(action, delayMillis)

/** Hands the clicked view to [listener], ignoring clicks within [delayMillis] of the last one. */
fun View.setThrottledClickListener(delayMillis: Long, listener: (View) -> Unit) =
    setDebouncedClickListener({ listener(this) }, delayMillis)

/** The view binding of the class [bindingClass] over [view] (its generated `bind`). */
fun <T : Any> createViewBinding(bindingClass: KClass<T>, view: View): T =
    bindingClass.java.cast(bindingClass.java.getMethod("bind", View::class.java).invoke(null, view))!!

/** The view binding of the class [bindingClass] over [view]. */
fun <T : Any> bindView(bindingClass: KClass<T>, view: View): T = createViewBinding(bindingClass, view)

/** Hands the clicked view to [listener], ignoring clicks within [delayMillis] of the last one. */
fun View.debounceClicks(delayMillis: Long, listener: (View) -> Unit) = setThrottledClickListener(delayMillis, listener)
