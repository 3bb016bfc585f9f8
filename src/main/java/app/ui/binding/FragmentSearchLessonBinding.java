/*
 * Gives typed access to the views of the fragment_search_lesson layout. inflate builds the tree
 * from that layout, and bind looks up seven children by ID, all of which it keeps as fields. If
 * any lookup returns null, bind throws a NullPointerException naming that ID's resource.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetor.yogaclub.R;

/**
 * View binding class.
 */
public final class FragmentSearchLessonBinding implements ViewBinding {

    /**
     * The layout's root is cast to ConstraintLayout in bind and returned from getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView btnClearFilter;

    /**
     * Typed EditText here, whereas the challenges binding reads the same edit_search ID as a
     * TextView.
     */
    @NonNull
    public final EditText editSearch;

    /**
     * imgEmpty and textEmpty are both required, so a layout change that drops either of them makes
     * bind throw.
     */
    @NonNull
    public final ImageView imgEmpty;

    @NonNull
    public final RecyclerView searchResultRecycler;

    @NonNull
    public final TextView textEmpty;

    /**
     * TextView found under text_popular. The field name does not follow the ID.
     */
    @NonNull
    public final TextView popularText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the views without checks, in the order bind passes them.
     */
    public FragmentSearchLessonBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnClearFilter, @NonNull EditText editSearch, @NonNull ImageView imgEmpty, @NonNull RecyclerView searchResultRecycler, @NonNull TextView textEmpty, @NonNull TextView popularText, @NonNull Toolbar toolbar) {
        this.root = root;
        this.btnClearFilter = btnClearFilter;
        this.editSearch = editSearch;
        this.imgEmpty = imgEmpty;
        this.searchResultRecycler = searchResultRecycler;
        this.textEmpty = textEmpty;
        this.popularText = popularText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSearchLessonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static FragmentSearchLessonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search_lesson, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order from btn_clear_filter to toolbar. The first null result decides
     * which ID the exception names.
     */
    @NonNull
    public static FragmentSearchLessonBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            ImageView btnClearFilter = (ImageView) ViewBindings.findChildViewById(rootView, R.id.btn_clear_filter);
            if (btnClearFilter != null) {
                EditText editSearch = (EditText) ViewBindings.findChildViewById(rootView, R.id.edit_search);
                if (editSearch != null) {
                    ImageView imgEmpty = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_empty);
                    if (imgEmpty != null) {
                        RecyclerView searchResultRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.search_result_recycler);
                        if (searchResultRecycler != null) {
                            TextView textEmpty = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_empty);
                            if (textEmpty != null) {
                                TextView popularText = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_popular);
                                if (popularText != null) {
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                    if (toolbar != null) {
                                        // The cast requires the layout root to be a
                                        // ConstraintLayout and throws ClassCastException
                                        // otherwise.
                                        return new FragmentSearchLessonBinding((ConstraintLayout) rootView, btnClearFilter, editSearch, imgEmpty, searchResultRecycler, textEmpty, popularText, toolbar);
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
                        id = R.id.search_result_recycler;
                        break missingId;
                    }
                    id = R.id.img_empty;
                    break missingId;
                }
                id = R.id.edit_search;
                break missingId;
            }
            // Only a missing btn_clear_filter gets here without a break.
            id = R.id.btn_clear_filter;
        }
        // Builds the message from the full resource name of the failed ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
