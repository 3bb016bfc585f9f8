/*
 * Android Handler that runs on whichever Looper the caller passes in.
 */
package app.cast;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHandler extends Handler {
    public MainThreadHandler(final Looper looper) {
        super(looper);
        final Looper mainLooper = Looper.getMainLooper();
    }
}
