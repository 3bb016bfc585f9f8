/*
 * Writes throwables to Logcat at error level, all under one tag.
 */
package logging

import android.util.Log

object Logger {
    private const val TAG = "YogaClub"

    fun error(t: Throwable) {
        Log.e(TAG, t.message, t)
    }
}
