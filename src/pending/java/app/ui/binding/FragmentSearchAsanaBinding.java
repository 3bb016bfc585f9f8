package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.yogaclub.R;

/**
 * View binding class.
 */
public final class FragmentSearchAsanaBinding implements b2.a_2 {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView clearFilterButton;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final RecyclerView asanaSearchRecycler;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView popularText;

    @NonNull
    public final Toolbar toolbar;

    public FragmentSearchAsanaBinding(@NonNull ConstraintLayout root, @NonNull ImageView clearFilterButton, @NonNull EditText searchEdit, @NonNull ImageView emptyImage, @NonNull RecyclerView asanaSearchRecycler, @NonNull TextView emptyText, @NonNull TextView popularText, @NonNull Toolbar toolbar) {
        this.root = root;
        this.clearFilterButton = clearFilterButton;
        this.searchEdit = searchEdit;
        this.emptyImage = emptyImage;
        this.asanaSearchRecycler = asanaSearchRecycler;
        this.emptyText = emptyText;
        this.popularText = popularText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View b() {
        return root;
    }

    @NonNull
    public static FragmentSearchAsanaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchAsanaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_asana, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchAsanaBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            ImageView clearFilterButton = (ImageView) d.g_2.a(rootView, R.id.btn_clear_filter);
            if (clearFilterButton != null) {
                EditText searchEdit = (EditText) d.g_2.a(rootView, R.id.edit_search);
                if (searchEdit != null) {
                    ImageView emptyImage = (ImageView) d.g_2.a(rootView, R.id.img_empty);
                    if (emptyImage != null) {
                        RecyclerView asanaSearchRecycler = (RecyclerView) d.g_2.a(rootView, R.id.recycler_asana_search);
                        if (asanaSearchRecycler != null) {
                            TextView emptyText = (TextView) d.g_2.a(rootView, R.id.text_empty);
                            if (emptyText != null) {
                                TextView popularText = (TextView) d.g_2.a(rootView, R.id.text_popular);
                                if (popularText != null) {
                                    Toolbar toolbar = (Toolbar) d.g_2.a(rootView, R.id.toolbar);
                                    if (toolbar != null) {
                                        return new FragmentSearchAsanaBinding((ConstraintLayout) rootView, clearFilterButton, searchEdit, emptyImage, asanaSearchRecycler, emptyText, popularText, toolbar);
                                    }
                                    id = R.id.toolbar;
                                    break missingId;
                                }
                                id = R.id.text_popular;
                                break missingId;
                            }
                            id = R.id.text_empty;
                            break missingId;
                        }
                        id = R.id.recycler_asana_search;
                        break missingId;
                    }
                    id = R.id.img_empty;
                    break missingId;
                }
                id = R.id.edit_search;
                break missingId;
            }
            id = R.id.btn_clear_filter;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
