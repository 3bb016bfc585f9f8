/*
 * Binds the view_recent_lesson layout and exposes only the TextView with id text_recent_date.
 * inflate builds the tree and hands its root to bind, which also requires img_checked to be
 * present and throws naming whichever of the two it cannot find first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welmetor.yogaclub.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewRecentLessonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the view with id text_recent_date.
     */
    @NonNull
    public final TextView recentDate;

    public ViewRecentLessonBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView recentDate) {
        this.rootView = rootView;
        this.recentDate = recentDate;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRecentLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRecentLessonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the layout root; attaching with a null
        // parent would throw at addView.
        View root = inflater.inflate(R.layout.view_recent_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRecentLessonBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId: {
            // img_checked must exist for bind to succeed, yet it is not kept; being first, it is
            // the one reported when both views are absent.
            id = R.id.img_checked;
            ImageView imgChecked = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgChecked == null) {
                break missingId;
            }

            id = R.id.text_recent_date;
            TextView recentDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (recentDate == null) {
                break missingId;
            }

            // Only recentDate is passed on; the cast requires the layout root to be a
            // ConstraintLayout.
            return new ViewRecentLessonBinding((ConstraintLayout) rootView, recentDate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
