package com.welmetor.yogaclub.library.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Use this class when you have to execute some actions on [Lifecycle.Event.ON_DESTROY] lifecycle event
 * and don't want to make specific observer for this event.
 */
class LifecycleListenersDoOnDestroyClosure(@JvmField val onDestroyCallback: (LifecycleOwner) -> Unit) : LifecycleEventObserver {

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroyCallback(lifecycleOwner)
        }
    }
}
