/*
 * Gives typed access to the single text view of the item_day layout. inflate builds the tree and
 * passes the root to bind, which finds the child under dayTV or throws a NullPointerException
 * naming that ID.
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

/**
 * View binding class.
 */
public final class ItemDayBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * TextView found under dayTV, the only child bind checks.
     */
    @NonNull
    public final TextView day;

    public ItemDayBinding(@NonNull ConstraintLayout root, @NonNull TextView day) {
        this.root = root;
        this.day = day;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDayBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // No cast, because findChildViewById is generic and infers TextView from the
            // variable's type.
            TextView day = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.dayTV);
            if (day != null) {
                // The cast requires the layout root to be a ConstraintLayout.
                return new ItemDayBinding((ConstraintLayout) rootView, day);
            }
            // Reached only when dayTV is not found, and the exception then names dayTV.
            id = R.id.dayTV;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
