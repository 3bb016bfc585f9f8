/*
 * Binds the view_date_picker layout, exposing four TextViews for month, week, year and total time.
 * inflate builds the tree and passes its root to bind, which requires monthTV, totalTimeTV, weekTV
 * and yearTV and throws naming the first one absent. Every required view is kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welmetor.yogaclub.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDatePickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Fields drop the TV suffix of their ids: monthTV becomes monthText, totalTimeTV becomes
     * totalTimeText, weekTV becomes weekText and yearTV becomes yearText.
     */
    @NonNull
    public final TextView monthText;

    @NonNull
    public final TextView totalTimeText;

    @NonNull
    public final TextView weekText;

    @NonNull
    public final TextView yearText;

    public ViewDatePickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView monthText, @NonNull TextView totalTimeText,
            @NonNull TextView weekText, @NonNull TextView yearText) {
        this.rootView = rootView;
        this.monthText = monthText;
        this.totalTimeText = totalTimeText;
        this.weekText = weekText;
        this.yearText = yearText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDatePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root; parent, if given, only
        // supplies layout params unless attachToParent adds it.
        View root = inflater.inflate(R.layout.view_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDatePickerBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId: {
            // Lookup order is month, total time, week, year; the first null stops the search and
            // decides which id the exception reports.
            id = R.id.monthTV;
            TextView monthTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (monthTV == null) {
                break missingId;
            }

            id = R.id.totalTimeTV;
            TextView totalTimeTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalTimeTV == null) {
                break missingId;
            }

            id = R.id.weekTV;
            TextView weekTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (weekTV == null) {
                break missingId;
            }

            id = R.id.yearTV;
            TextView yearTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (yearTV == null) {
                break missingId;
            }

            // Every required view is passed on, in the constructor's month, total time, week, year
            // order.
            return new ViewDatePickerBinding((ConstraintLayout) rootView, monthTV, totalTimeTV,
                    weekTV, yearTV);
        }
        // Resolves the int id of the absent view to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
