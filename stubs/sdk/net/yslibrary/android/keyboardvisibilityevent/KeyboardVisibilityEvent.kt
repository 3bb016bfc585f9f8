// Plain stand-in for KeyboardVisibilityEvent (net.yslibrary.keyboardvisibilityevent), which no registry serves here.
// Here: tells the listener when the activity's visible area shrinks or grows by more than a sixth of its root view
// (the soft keyboard opening or closing), until the lifecycle owner is destroyed.
package net.yslibrary.android.keyboardvisibilityevent

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

fun interface KeyboardVisibilityEventListener {
    fun onVisibilityChanged(isOpen: Boolean)
}

object KeyboardVisibilityEvent {

    fun setEventListener(activity: Activity, lifecycleOwner: LifecycleOwner, listener: KeyboardVisibilityEventListener) {
        val root = activity.findViewById<android.view.View>(android.R.id.content).rootView
        var wasOpen = false
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
            val isOpen = root.height - visible.height() > root.height / 6
            if (isOpen != wasOpen) {
                wasOpen = isOpen
                listener.onVisibilityChanged(isOpen)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        })
    }
}
