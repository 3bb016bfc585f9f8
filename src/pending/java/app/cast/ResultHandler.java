/*
 * Listener that stores each incoming Result on its CastController and then notifies the
 * controller's update callback, if one is set.
 */
package app.cast;

import callbacks.ResultListener;
import results.Result;
import presentation.ui.UpdateCallback;

public final class ResultHandler implements ResultListener {

    public final CastController holder;

    public ResultHandler(CastController holder) {
        this.holder = holder;
    }

    @Override
    public final void accept(Object obj) {

        CastController holder = this.holder;
        Result result = (Result) obj;
        // The result is stored before the callback runs; an argument that is not a Result throws
        // ClassCastException.
        holder.result = result;
        UpdateCallback adapter = holder.updateCallback;
        if (adapter != null) {
            adapter.onUpdate();
        }
    }
}
