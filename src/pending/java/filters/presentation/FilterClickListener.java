/*
 * One click handler class serves three screens, choosing its behavior from kind and casting owner
 * to the matching type.
 */
package filters.presentation;

import android.view.View;

import com.welmetor.yogaclub.feature.main.view.datepicker.CustomDataPicker;

import ui.events2.UiEvent;
import app.gender.ChangeGenderFragment;

import runtime.Intrinsics;

public final class FilterClickListener implements android.view.View.OnClickListener {
    // 0: filters screen, 1: gender screen, anything else: the date picker
    public final int kind;
    /**
     * Must match kind: FiltersFragment for 0, ChangeGenderFragment for 1, CustomDataPicker
     * otherwise; a mismatch fails the cast on click.
     */
    public final Object owner;

    /**
     * Takes owner before kind, the reverse of the field order.
     */
    public FilterClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0:
                FiltersFragment fragment = (FiltersFragment)this.owner;
                FiltersFragment.Companion filtersCompanion = FiltersFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // H0 runs before the view model receives the close click.
                fragment.H0();
                fragment.getViewModel().onCloseClicked();
                break;
            case 1:
                ChangeGenderFragment genderFragment = (ChangeGenderFragment)this.owner;
                ChangeGenderFragment.Companion genderCompanion = ChangeGenderFragment.Companion;
                Intrinsics.checkNotNullParameter(genderFragment, "this$0");
                // Forwards the click to the back handler of the gender view model.
                genderFragment.getViewModel().onBackClicked();
                break;
            default:
                CustomDataPicker customDataPicker = (CustomDataPicker)this.owner;
                int marker = CustomDataPicker.COMPANION_MARKER;
                Intrinsics.checkNotNullParameter(customDataPicker, "this$0");
                // Switches the picker to the tab identified by the secondary event.
                customDataPicker.selectTab(UiEvent.SecondaryEvent.INSTANCE);
        }
    }
}
