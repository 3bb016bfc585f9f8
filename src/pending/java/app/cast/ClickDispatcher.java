/*
 * Click listener that forwards any click to every action listener registered on its DeviceDialog.
 */
package app.cast;

import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ClickDispatcher implements View.OnClickListener {

    public final DeviceDialog dialog;

    public ClickDispatcher(DeviceDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        // The cast means actionListeners must be a CopyOnWriteArrayList. Its iterator reads a
        // snapshot, so listeners added or removed during dispatch cannot cause
        // ConcurrentModificationException.
        for (DialogActionListener listener : (CopyOnWriteArrayList<DialogActionListener>) dialog.actionListeners) {
            listener.onAction();
        }
    }
}
