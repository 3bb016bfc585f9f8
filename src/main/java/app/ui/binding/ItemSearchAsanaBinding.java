/*
 * Gives typed access to the two text views of the item_search_asana layout. inflate builds the
 * tree and passes it to bind, which finds both children by ID. If either lookup returns null, bind
 * throws a NullPointerException with that ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetor.yogaclub.R;

/**
 * View binding class.
 */
public final class ItemSearchAsanaBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * TextView found under asana_category_name_tv. The field drops the prefix and suffix of the
     * ID.
     */
    @NonNull
    public final TextView categoryName;

    /**
     * TextView found under asana_name_tv.
     */
    @NonNull
    public final TextView name;

    public ItemSearchAsanaBinding(@NonNull ConstraintLayout root, @NonNull TextView categoryName, @NonNull TextView name) {
        this.root = root;
        this.categoryName = categoryName;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemSearchAsanaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchAsanaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_asana, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The category lookup runs first, so if both views are missing, the exception names
     * asana_category_name_tv.
     */
    @NonNull
    public static ItemSearchAsanaBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // A null result here skips the second lookup entirely.
            TextView categoryName = (TextView) ViewBindings.findChildViewById(rootView, R.id.asana_category_name_tv);
            if (categoryName != null) {
                TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.asana_name_tv);
                if (name != null) {
                    return new ItemSearchAsanaBinding((ConstraintLayout) rootView, categoryName, name);
                }
                id = R.id.asana_name_tv;
                break missingId;
            }
            // Reached only when the first lookup fails. A missing name view breaks out with its
            // own ID instead.
            id = R.id.asana_category_name_tv;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
