/*
 * Gives typed access to the views of the fragment_challenges layout. inflate builds the tree and
 * can attach it to a parent, then both inflate methods end in bind, which runs eleven child
 * lookups through ViewBindings.findChildViewById. bind stops at the first null result and reports
 * that view's resource name in a NullPointerException. Ten of the eleven views are kept as fields
 * next to the root, and the filters divider is only required to exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welmetor.yogaclub.R;
import com.welmetor.yogaclub.presentation.view.lottiepulltorefresh.SimplePullToRefreshLayout;

/**
 * View binding class.
 */
public final class FragmentChallengesBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Root returned by getRoot. bind casts the given view to CoordinatorLayout to fill it.
     */
    @NonNull
    public final CoordinatorLayout root;

    /**
     * Unlike the challenge details binding, this one keeps the app bar it finds under app_bar as a
     * field.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * RecyclerView found under durations_filter_recycler. topicsFilterRecycler and rootRecycler
     * are separate lists in the same tree.
     */
    @NonNull
    public final RecyclerView durationsFilterRecycler;

    /**
     * Found under edit_search but typed as TextView, so only TextView methods are available
     * without a cast.
     */
    @NonNull
    public final TextView searchEdit;

    /**
     * Found under img_loading_indicator and typed as AppCompatImageView, so the layout must use
     * that class or a subclass of it.
     */
    @NonNull
    public final AppCompatImageView loadingIndicator;

    /**
     * ImageView found under ivProfile. The field name does not follow the ID.
     */
    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final ImageView menuFilters;

    /**
     * Project pull-to-refresh container found under root_pull_refresh.
     */
    @NonNull
    public final SimplePullToRefreshLayout pullToRefresh;

    /**
     * RecyclerView found under root_recycler.
     */
    @NonNull
    public final RecyclerView rootRecycler;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RecyclerView topicsFilterRecycler;

    /**
     * Plain assignment with no checks. Only bind guarantees the arguments came from a complete
     * layout.
     */
    public FragmentChallengesBinding(@NonNull CoordinatorLayout root, @NonNull AppBarLayout appBar, @NonNull RecyclerView durationsFilterRecycler, @NonNull TextView searchEdit, @NonNull AppCompatImageView loadingIndicator, @NonNull ImageView profileImage, @NonNull ImageView menuFilters, @NonNull SimplePullToRefreshLayout pullToRefresh, @NonNull RecyclerView rootRecycler, @NonNull Toolbar toolbar, @NonNull RecyclerView topicsFilterRecycler) {
        this.root = root;
        this.appBar = appBar;
        this.durationsFilterRecycler = durationsFilterRecycler;
        this.searchEdit = searchEdit;
        this.loadingIndicator = loadingIndicator;
        this.profileImage = profileImage;
        this.menuFilters = menuFilters;
        this.pullToRefresh = pullToRefresh;
        this.rootRecycler = rootRecycler;
        this.toolbar = toolbar;
        this.topicsFilterRecycler = topicsFilterRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentChallengesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params while false keeps the inflater from attaching. A true
     * attachToParent with a null parent throws on addView.
     */
    @NonNull
    public static FragmentChallengesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_challenges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each nested if continues only when its lookup found the view. The first miss sets id and
     * breaks out to the error code.
     */
    @NonNull
    public static FragmentChallengesBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block separates the lookups from the error code, which runs only after a
        // break or when the first lookup fails.
        missingId:
        {
            AppBarLayout appBar = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.app_bar);
            if (appBar != null) {
                RecyclerView durationsFilterRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.durations_filter_recycler);
                if (durationsFilterRecycler != null) {
                    TextView searchEdit = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.edit_search);
                    if (searchEdit != null) {
                        // filters_divider must exist for bind to succeed, but no field keeps it.
                        View filtersDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.filters_divider);
                        if (filtersDivider != null) {
                            AppCompatImageView loadingIndicator = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.img_loading_indicator);
                            if (loadingIndicator != null) {
                                ImageView profileImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivProfile);
                                if (profileImage != null) {
                                    ImageView menuFilters = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.menu_filters);
                                    if (menuFilters != null) {
                                        SimplePullToRefreshLayout pullToRefresh = (SimplePullToRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.root_pull_refresh);
                                        if (pullToRefresh != null) {
                                            RecyclerView rootRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.root_recycler);
                                            if (rootRecycler != null) {
                                                Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                if (toolbar != null) {
                                                    RecyclerView topicsFilterRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.topics_filter_recycler);
                                                    if (topicsFilterRecycler != null) {
                                                        // The root must be a CoordinatorLayout, otherwise
                                                        // this cast throws ClassCastException after all
                                                        // lookups have passed.
                                                        return new FragmentChallengesBinding((CoordinatorLayout) rootView, appBar, durationsFilterRecycler, searchEdit, loadingIndicator, profileImage, menuFilters, pullToRefresh, rootRecycler, toolbar, topicsFilterRecycler);
                                                    }
                                                    id = R.id.topics_filter_recycler;
                                                    break missingId;
                                                }
                                                id = R.id.toolbar;
                                                break missingId;
                                            }
                                            id = R.id.root_recycler;
                                            break missingId;
                                        }
                                        id = R.id.root_pull_refresh;
                                        break missingId;
                                    }
                                    id = R.id.menu_filters;
                                    break missingId;
                                }
                                id = R.id.ivProfile;
                                break missingId;
                            }
                            id = R.id.img_loading_indicator;
                            break missingId;
                        }
                        id = R.id.filters_divider;
                        break missingId;
                    }
                    id = R.id.edit_search;
                    break missingId;
                }
                id = R.id.durations_filter_recycler;
                break missingId;
            }
            // Only a missing app_bar reaches this line, because every later failure assigns id and
            // breaks before it.
            id = R.id.app_bar;
        }
        // The resource name, for example one ending in :id/root_recycler, becomes the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
