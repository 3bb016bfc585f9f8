/*
 * Click listener that dismisses its DeviceDialog on any click, whichever view was clicked.
 */
package app.cast;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final DeviceDialog dialog;

    public DismissClickListener(DeviceDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
