/*
 * Binds the typed child views of the contraindications list layout whose root is a
 * CoordinatorLayout. Either inflate overload creates the tree and hands its root to bind. bind
 * checks six ids in order and stops at the first absent one, throwing a NullPointerException that
 * names it. When every id is present, bind returns a binding that keeps five of those views plus
 * the root. The app bar is required to exist but is not kept as a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.welmetor.yogaclub.R;
import com.welmetor.yogaclub.presentation.view.lottiepulltorefresh.SimplePullToRefreshLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentContraindicationsMivenoBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Bound to the id mivenoRv; declared first among the children, but in bind it is checked after
   * appBar.
   */
  @NonNull
  public final RecyclerView mivenoRv;

  @NonNull
  public final RecyclerView categoryFilterRv;

  @NonNull
  public final AppCompatImageView imgLoadingIndicator;

  /**
   * Typed as the project's own pull-to-refresh layout, so the view under root_pull_refresh must be
   * of that class for the assignment to succeed.
   */
  @NonNull
  public final SimplePullToRefreshLayout rootPullRefresh;

  @NonNull
  public final Toolbar toolbar;

  public FragmentContraindicationsMivenoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView mivenoRv, @NonNull RecyclerView categoryFilterRv,
      @NonNull AppCompatImageView imgLoadingIndicator,
      @NonNull SimplePullToRefreshLayout rootPullRefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mivenoRv = mivenoRv;
    this.categoryFilterRv = categoryFilterRv;
    this.imgLoadingIndicator = imgLoadingIndicator;
    this.rootPullRefresh = rootPullRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Hands back the CoordinatorLayout root, widened to View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContraindicationsMivenoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContraindicationsMivenoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, so root is the layout's own root and
    // not the parent that inflate would return if attached.
    View root = inflater.inflate(R.layout.fragment_contraindications_miveno, parent, false);
    // Callers that pass true must also pass a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContraindicationsMivenoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds exactly the id whose lookup returned
    // null.
    missingId: {
      // appBar must be present for bind to succeed, yet it is only checked and is not passed to
      // the constructor, so it has no field on the binding.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.mivenoRv;
      RecyclerView mivenoRv = ViewBindings.findChildViewById(rootView, id);
      if (mivenoRv == null) {
        break missingId;
      }

      id = R.id.categoryFilterRv;
      RecyclerView categoryFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryFilterRv == null) {
        break missingId;
      }

      // The id img_loading_indicator maps to the field imgLoadingIndicator.
      id = R.id.img_loading_indicator;
      AppCompatImageView imgLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.root_pull_refresh;
      SimplePullToRefreshLayout rootPullRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rootPullRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting needs the layout root to be a CoordinatorLayout, or a ClassCastException is
      // thrown.
      return new FragmentContraindicationsMivenoBinding((CoordinatorLayout) rootView, mivenoRv,
          categoryFilterRv, imgLoadingIndicator, rootPullRefresh, toolbar);
    }
    // Reports the first missing view by resource name; for example, a layout lacking both mivenoRv
    // and toolbar fails at mivenoRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
