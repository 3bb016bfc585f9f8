/*
 * Binds the fragment_location layout into one object with a final field per view: a
 * ConstraintLayout root holding an EditText, an ImageButton, an ImageView, a RecyclerView, a
 * Toolbar and a TextView. Both inflate overloads funnel into bind. bind looks up the six views in
 * turn and either builds the binding or throws, naming the first absent ID. Nothing is shared or
 * changed after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetor.yogaclub.R;

public final class FragmentLocationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final EditText etFilter;
    
    @NonNull
    public final ImageButton ivClear;
    
    @NonNull
    public final ImageView ivEmpty;
    
    /**
     * Filled from the rvCities ID; it is the only field whose name differs from its layout ID.
     */
    @NonNull
    public final RecyclerView citiesList;
    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final TextView tvEmpty;
    
    /**
     * Arguments are positional and several share a view type, so their order must match the
     * constructor call in bind.
     */
    public FragmentLocationBinding(@NonNull final ConstraintLayout root,
            @NonNull final EditText etFilter, @NonNull final ImageButton ivClear,
            @NonNull final ImageView ivEmpty, @NonNull final RecyclerView citiesList,
            @NonNull final Toolbar toolbar, @NonNull final TextView tvEmpty) {
        this.root = root;
        this.etFilter = etFilter;
        this.ivClear = ivClear;
        this.ivEmpty = ivEmpty;
        this.citiesList = citiesList;
        this.toolbar = toolbar;
        this.tvEmpty = tvEmpty;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
    
    /**
     * Shorthand for inflating with no parent and no attaching.
     */
    @NonNull
    public static FragmentLocationBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }
    
    @NonNull
    public static FragmentLocationBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflates without attaching, so parent only supplies layout params. The manual addView
        // below then attaches when asked, and parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentLocationBinding bind(@NonNull final View rootView) {
        // Holds the ID of the lookup in progress; after a null result, it names the view that is
        // missing.
        int id;
        id = R.id.etFilter;
        final EditText etFilter;
        etFilter = ViewBindings.findChildViewById(rootView, R.id.etFilter);
        if (etFilter != null) {
            id = R.id.ivClear;
            final ImageButton ivClear;
            ivClear = ViewBindings.findChildViewById(rootView, R.id.ivClear);
            if (ivClear != null) {
                id = R.id.ivEmpty;
                final ImageView ivEmpty = ViewBindings.findChildViewById(rootView, R.id.ivEmpty);
                if (ivEmpty != null) {
                    id = R.id.rvCities;
                    final RecyclerView rvCities = ViewBindings.findChildViewById(rootView, R.id.rvCities);
                    if (rvCities != null) {
                        id = R.id.toolbar;
                        final Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                        if (toolbar != null) {
                            id = R.id.tvEmpty;
                            final TextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tvEmpty);
                            if (tvEmpty != null) {
                                // The cast requires the layout root to be a ConstraintLayout, or
                                // it throws ClassCastException.
                                return new FragmentLocationBinding((ConstraintLayout) rootView, etFilter,
                                        ivClear, ivEmpty, rvCities, toolbar, tvEmpty);
                            }
                        }
                    }
                }
            }
        }
        // Example: with etFilter and ivClear present but ivEmpty absent, the third check fails, id
        // still holds ivEmpty, and the exception text ends with that ID's resource name.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}
