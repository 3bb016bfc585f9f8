/*
 * Wraps the inflated fragment_list_content layout, whose root is a CoordinatorLayout, and holds
 * typed references to ten of its descendant views, so callers reach them as fields instead of by
 * repeated ID lookups. Control flows from either inflate overload into bind. bind looks up each
 * required view in a fixed order and hands them all to the constructor at once. Every field is
 * final and set once in the constructor, so the object carries no mutable state. A missing
 * required view, or a root of another type, makes bind throw instead of returning a partial
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welmetor.yogaclub.R;
import com.welmetor.yogaclub.presentation.view.lottiepulltorefresh.SimplePullToRefreshLayout;

public final class FragmentListContentBinding implements ViewBinding {
    /**
     * The same object bind received, so getRoot hands back exactly the view that was inflated or
     * passed in.
     */
    @NonNull
    public final CoordinatorLayout rootView;
    
    @NonNull
    public final AppBarLayout appBar;
    
    /**
     * Filled from the durations_filter_recycler ID. Several field names here differ from their
     * layout IDs: edit_search becomes searchEdit, root_recycler becomes rootList and ivProfile
     * becomes profileImage. Search the layout by the ID used in bind, not by the field name.
     */
    @NonNull
    public final RecyclerView durationsFilterList;
    
    @NonNull
    public final TextView searchEdit;
    
    @NonNull
    public final AppCompatImageView loadingIndicator;
    
    @NonNull
    public final ImageView profileImage;
    
    @NonNull
    public final ImageView menuFiltersIcon;
    
    /**
     * Comes from root_pull_refresh and must be a SimplePullToRefreshLayout in the layout, or the
     * typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final SimplePullToRefreshLayout pullRefreshLayout;
    
    @NonNull
    public final RecyclerView rootList;
    
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final RecyclerView topicsFilterList;
    
    /**
     * Only stores references and does no lookup or checking. A caller using it directly must
     * supply views from one inflated layout; bind is the path that looks them up together.
     */
    public FragmentListContentBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final AppBarLayout appBar, @NonNull final RecyclerView durationsFilterList,
            @NonNull final TextView searchEdit, @NonNull final AppCompatImageView loadingIndicator,
            @NonNull final ImageView profileImage, @NonNull final ImageView menuFiltersIcon,
            @NonNull final SimplePullToRefreshLayout pullRefreshLayout,
            @NonNull final RecyclerView rootList, @NonNull final Toolbar toolbar,
            @NonNull final RecyclerView topicsFilterList) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.durationsFilterList = durationsFilterList;
        this.searchEdit = searchEdit;
        this.loadingIndicator = loadingIndicator;
        this.profileImage = profileImage;
        this.menuFiltersIcon = menuFiltersIcon;
        this.pullRefreshLayout = pullRefreshLayout;
        this.rootList = rootList;
        this.toolbar = toolbar;
        this.topicsFilterList = topicsFilterList;
    }
    
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
    
    /**
     * Inflates with no parent, so the root gets no layout params from a container; use the
     * three-argument form when the view will sit inside a ViewGroup.
     */
    @NonNull
    public static FragmentListContentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }
    
    @NonNull
    public static FragmentListContentBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand below. Passing parent
        // still lets the inflater build layout params for the root that match the parent's type.
        View root = inflater.inflate(R.layout.fragment_list_content, parent, false);
        // When attachToParent is true, parent must be non-null, despite the @Nullable annotation.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so the same root is bound whether or not it was
        // added to parent.
        return bind(root);
    }
    
    @NonNull
    public static FragmentListContentBinding bind(@NonNull final View rootView) {
        // Before each lookup, the ID about to be searched is stored here. When any lookup returns
        // null, control drops out of the nested ifs with this variable still naming the first
        // missing view.
        int id;
        id = R.id.app_bar;
        final AppBarLayout appBar;
        appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
        if (appBar != null) {
            id = R.id.durations_filter_recycler;
            final RecyclerView durationsFilterRecycler;
            durationsFilterRecycler = ViewBindings.findChildViewById(rootView, R.id.durations_filter_recycler);
            if (durationsFilterRecycler != null) {
                id = R.id.edit_search;
                final TextView editSearch = ViewBindings.findChildViewById(rootView, R.id.edit_search);
                if (editSearch != null) {
                    id = R.id.filters_divider;
                    // Only the presence of this divider is checked. If it is removed from the
                    // layout, the whole bind throws, just as for a field-backed view.
                    final View viewfiltersDivider = ViewBindings.findChildViewById(rootView, R.id.filters_divider);
                    if (viewfiltersDivider != null) {
                        id = R.id.img_loading_indicator;
                        final AppCompatImageView imgLoadingIndicator = ViewBindings.findChildViewById(rootView, R.id.img_loading_indicator);
                        if (imgLoadingIndicator != null) {
                            id = R.id.ivProfile;
                            final ImageView ivProfile = ViewBindings.findChildViewById(rootView, R.id.ivProfile);
                            if (ivProfile != null) {
                                id = R.id.menu_filters;
                                final ImageView menuFilters = ViewBindings.findChildViewById(rootView, R.id.menu_filters);
                                if (menuFilters != null) {
                                    id = R.id.root_pull_refresh;
                                    final SimplePullToRefreshLayout rootPullRefresh;
                                    rootPullRefresh = ViewBindings.findChildViewById(rootView, R.id.root_pull_refresh);
                                    if (rootPullRefresh != null) {
                                        id = R.id.root_recycler;
                                        final RecyclerView rootRecycler = ViewBindings.findChildViewById(rootView, R.id.root_recycler);
                                        if (rootRecycler != null) {
                                            id = R.id.toolbar;
                                            final Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                            if (toolbar != null) {
                                                id = R.id.topics_filter_recycler;
                                                final RecyclerView topicsFilterRecycler = ViewBindings.findChildViewById(rootView, R.id.topics_filter_recycler);
                                                if (topicsFilterRecycler != null) {
                                                    // The cast assumes the layout root is a
                                                    // CoordinatorLayout; a different root type throws
                                                    // ClassCastException here, even after every child
                                                    // was found.
                                                    return new FragmentListContentBinding((CoordinatorLayout) rootView, appBar,
                                                            durationsFilterRecycler, editSearch, imgLoadingIndicator, ivProfile, menuFilters, rootPullRefresh, rootRecycler, toolbar, topicsFilterRecycler);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if app_bar and durations_filter_recycler are found but edit_search returns
        // null, id still holds edit_search, so the message ends with that ID's full resource name
        // in package:id/edit_search form.
        String missingId;
        missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying the resource name, so a mismatch between
        // layout and binding fails at bind time rather than at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
}
