package binder

import android.app.Activity
import app.host.ActivityHostBinding

/** Sets the host activity's content: a frame holding the fragment container. */
object ScreenBinder {
    fun bind(activity: Activity) {
        activity.setContentView(ActivityHostBinding.inflate(activity.layoutInflater).root)
    }
}
