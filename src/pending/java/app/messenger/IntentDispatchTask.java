/*
 * Handles a broadcast intent after the receiver has returned, using the receiver's PendingResult
 * to keep the broadcast open. When the intent carries an Intent under wrapped_intent, the inner
 * intent goes to processWrappedIntent; otherwise the intent itself goes to processIntent. The
 * handler's result code is reported only when sendResult is set.
 */
package app.messenger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.util.Objects;

public final class IntentDispatchTask implements Runnable {
    public final Context context;
    public final IntentHandler handler;
    public final Intent intent;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final boolean sendResult;

    @Override // java.lang.Runnable
    public final void run() {
        int resultCode;
        IntentHandler intentHandler = this.handler;
        Intent intent = this.intent;
        Context context = this.context;
        boolean sendResult = this.sendResult;
        BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
        Objects.requireNonNull(intentHandler);
        try {
            Parcelable parcelableExtra = intent.getParcelableExtra("wrapped_intent");
            // instanceof also filters out a missing extra (null) and parcelables of other types.
            if (parcelableExtra instanceof Intent) {
                Intent wrappedIntent = (Intent) parcelableExtra;
                resultCode = intentHandler.processWrappedIntent(context, wrappedIntent);
            } else {
                resultCode = intentHandler.processIntent(context, intent);
            }
            if (sendResult) {
                pendingResult.setResultCode(resultCode);
            }
        } finally {
            // finish runs even when a handler throws, so the broadcast is always released while
            // the exception still propagates.
            pendingResult.finish();
        }
    }

    public IntentDispatchTask(IntentHandler intentHandler, Intent intent, Context context, boolean sendResult, BroadcastReceiver.PendingResult pendingResult) {
        this.handler = intentHandler;
        this.intent = intent;
        this.context = context;
        this.sendResult = sendResult;
        this.pendingResult = pendingResult;
    }
}
