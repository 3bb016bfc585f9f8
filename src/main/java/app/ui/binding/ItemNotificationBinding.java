/*
 * Binds the item_notification layout, whose ConstraintLayout root holds two TextViews and a
 * SwitchCompat, into final fields. bind checks four IDs in order and throws with the first absent
 * one. The lessonRemaindersDivider view is required only to exist. The container field is not
 * looked up by ID: bind passes the root itself for it, so container and root are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetor.yogaclub.R;

public final class ItemNotificationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final TextView daysText;
    
    /**
     * Always the same instance as root, so padding, listeners or visibility set on one apply to
     * the other.
     */
    @NonNull
    public final ConstraintLayout container;
    
    @NonNull
    public final SwitchCompat reminderSwitch;
    
    @NonNull
    public final TextView timeText;
    
    /**
     * Accepts any ConstraintLayout for container, but bind always passes the root here.
     */
    public ItemNotificationBinding(@NonNull final ConstraintLayout root,
            @NonNull final TextView daysText, @NonNull final ConstraintLayout container,
            @NonNull final SwitchCompat reminderSwitch, @NonNull final TextView timeText) {
        this.root = root;
        this.daysText = daysText;
        this.container = container;
        this.reminderSwitch = reminderSwitch;
        this.timeText = timeText;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    
    @NonNull
    public static ItemNotificationBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }
    
    @NonNull
    public static ItemNotificationBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static ItemNotificationBinding bind(@NonNull final View rootView) {
        int id;
        id = R.id.daysTV;
        final TextView daysTV;
        daysTV = ViewBindings.findChildViewById(rootView, R.id.daysTV);
        if (daysTV != null) {
            id = R.id.lessonRemaindersDivider;
            final View viewlessonRemaindersDivider = ViewBindings.findChildViewById(rootView, R.id.lessonRemaindersDivider);
            if (viewlessonRemaindersDivider != null) {
                // The cast runs only after the first two lookups succeed. A root of the wrong type
                // with a missing daysTV or divider therefore reports the missing view, not a
                // ClassCastException.
                final ConstraintLayout root = (ConstraintLayout) rootView;
                id = R.id.switchSC;
                final SwitchCompat switchSC = ViewBindings.findChildViewById(rootView, R.id.switchSC);
                if (switchSC != null) {
                    id = R.id.timeTV;
                    final TextView timeTV = ViewBindings.findChildViewById(rootView, R.id.timeTV);
                    if (timeTV != null) {
                        // root is passed twice: once as the binding root and once as container.
                        return new ItemNotificationBinding(root, daysTV, root,
                                switchSC, timeTV);
                    }
                }
            }
        }
        // Example: with daysTV and the divider found but switchSC missing, id holds switchSC and
        // the message names it.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}
