/*
 * One click listener shared by three screens: the integer type picks how the target is cast and
 * which action the click is forwarded to.
 */
package app.raltator;

import android.view.View;

import com.welmetor.yogaclub.feature.main.view.datepicker.CustomDataPicker;

import picker.PickerEvent;
import app.subscriptions.management.SubscriptionManagementFragment;

public final class ClickDispatcher implements View.OnClickListener {
    // 0: happy end screen, 1: subscription management screen, otherwise: date picker
    public final int type;
    public final Object target;

    public ClickDispatcher(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Type and target must agree, or the cast throws ClassCastException on click; any type
        // other than 0 or 1, for example 5, takes the date-picker branch.
        switch (this.type) {
            case 0:
                ((RaltaTorFragment) this.target).getViewModel().onButtonClicked();
                return;
            case 1:
                ((SubscriptionManagementFragment) this.target).getViewModel().onButtonClicked();
                return;
            default:
                ((CustomDataPicker) this.target).onEvent(PickerEvent.Click.INSTANCE);
                return;
        }
    }
}
