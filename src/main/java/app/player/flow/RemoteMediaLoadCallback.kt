/*
 * Logs the outcome of a Cast remote media load: either success, or whether it was canceled plus
 * the media error reason and detailed code, each printed as null when there is no media error.
 */
package app.player.flow

import android.util.Log
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.ResultCallback

val RemoteMediaLoadCallback = ResultCallback<RemoteMediaClient.MediaChannelResult> {
    if (it.status.isSuccess) {
        Log.d("loadRemoteMedia", "loadRemoteMedia success")
    } else {
        // 16 is the canceled status code
        Log.d("loadRemoteMedia", "loadRemoteMedia isCanceled = ${it.status.statusCode == 16} " +
                " mediaError = ${it.mediaError?.reason} code = ${it.mediaError?.detailedErrorCode}")
    }
}
