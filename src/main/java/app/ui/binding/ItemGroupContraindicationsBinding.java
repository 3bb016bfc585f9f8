/*
 * Binds the item_group_contraindications layout, whose ConstraintLayout root holds a RecyclerView
 * and a title TextView. inflate builds the view tree and passes its root to bind, which requires
 * mainRV, titleRL and titleTV and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.yogaclub.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGroupContraindicationsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the RecyclerView found under id mainRV; field name and id differ, so search the layout
     * for mainRV.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleTV;

    public ItemGroupContraindicationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupContraindicationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupContraindicationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is done separately below so the
        // returned view is this item's own root.
        View root = inflater.inflate(R.layout.item_group_contraindications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupContraindicationsBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first view that is missing.
        missingId: {
            // Checked first, so a layout lacking every one of these views reports mainRV.
            id = R.id.mainRV;
            RecyclerView mainRV = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mainRV == null) {
                break missingId;
            }

            // titleRL must exist for bind to succeed, but it is not kept as a field.
            id = R.id.titleRL;
            RelativeLayout titleRL = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleRL == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            // The view found as mainRV becomes recyclerView; titleTV keeps its name.
            return new ItemGroupContraindicationsBinding((ConstraintLayout) rootView, mainRV,
                    titleTV);
        }
        // Resolves the int id of the first absent view into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
