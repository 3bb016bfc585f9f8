/*
 * Wraps the root of the item_delete_notification layout, which has no child views referenced here.
 * inflate builds the tree and passes it to bind, which only checks for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welmetor.yogaclub.R;

import java.util.Objects;

/**
 * View binding class.
 */
public final class ItemDeleteNotificationBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    public ItemDeleteNotificationBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemDeleteNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeleteNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_delete_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Does no child lookups. A null rootView fails the requireNonNull check with a
     * NullPointerException whose message is rootView.
     */
    @NonNull
    public static ItemDeleteNotificationBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
        return new ItemDeleteNotificationBinding((ConstraintLayout) rootView);
    }
}
