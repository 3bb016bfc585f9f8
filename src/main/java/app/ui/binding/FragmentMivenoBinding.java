/*
 * Wraps the views of R.layout.fragment_miveno, whose root is a CoordinatorLayout, in a binding
 * with one typed field per exposed view. inflate builds the tree, can attach it to a parent, and
 * passes the root to bind. bind checks a fixed list of ids in order and either returns the binding
 * or throws, naming the first missing id.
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

import com.google.android.material.appbar.AppBarLayout;
import com.welmetor.yogaclub.R;
import com.welmetor.yogaclub.presentation.view.lottiepulltorefresh.SimplePullToRefreshLayout;

import app.util.ViewUtils;

public final class FragmentMivenoBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView asanaSearchButton;

  @NonNull
  public final RecyclerView mivenoRecycler;

  @NonNull
  public final RecyclerView categoryFilterRecycler;

  @NonNull
  public final AppCompatImageView loadingIndicator;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final SimplePullToRefreshLayout pullToRefreshLayout;

  /**
   * Stores each argument as given. Both RecyclerView parameters share a type, so swapping
   * mivenoRecycler and categoryFilterRecycler, here or in the call inside bind, would compile but
   * bind the wrong lists.
   */
  public FragmentMivenoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView asanaSearchButton, @NonNull RecyclerView mivenoRecycler,
      @NonNull RecyclerView categoryFilterRecycler, @NonNull AppCompatImageView loadingIndicator,
      @NonNull ImageView profileImage, @NonNull SimplePullToRefreshLayout pullToRefreshLayout) {
    this.rootView = rootView;
    this.asanaSearchButton = asanaSearchButton;
    this.mivenoRecycler = mivenoRecycler;
    this.categoryFilterRecycler = categoryFilterRecycler;
    this.loadingIndicator = loadingIndicator;
    this.profileImage = profileImage;
    this.pullToRefreshLayout = pullToRefreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMivenoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMivenoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_miveno, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMivenoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // appBar and toolbar are looked up and must exist, or bind throws, yet no field of the
      // binding holds them.
      id = R.id.appBar;
      AppBarLayout appBar = ViewUtils.findDescendantView(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.asanaSearchBtn;
      TextView asanaSearchButton = ViewUtils.findDescendantView(rootView, id);
      if (asanaSearchButton == null) {
        break missingId;
      }

      // Field names differ from the ids: mivenoRv is stored as mivenoRecycler, categoryFilterRv as
      // categoryFilterRecycler, ivProfile as profileImage and root_pull_refresh as
      // pullToRefreshLayout.
      id = R.id.mivenoRv;
      RecyclerView mivenoRecycler = ViewUtils.findDescendantView(rootView, id);
      if (mivenoRecycler == null) {
        break missingId;
      }

      id = R.id.categoryFilterRv;
      RecyclerView categoryFilterRecycler = ViewUtils.findDescendantView(rootView, id);
      if (categoryFilterRecycler == null) {
        break missingId;
      }

      id = R.id.img_loading_indicator;
      AppCompatImageView loadingIndicator = ViewUtils.findDescendantView(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView profileImage = ViewUtils.findDescendantView(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.root_pull_refresh;
      SimplePullToRefreshLayout pullToRefreshLayout = ViewUtils.findDescendantView(rootView, id);
      if (pullToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewUtils.findDescendantView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the view passed to bind to be a CoordinatorLayout; any other root type fails with
      // ClassCastException.
      return new FragmentMivenoBinding((CoordinatorLayout) rootView, asanaSearchButton,
          mivenoRecycler, categoryFilterRecycler, loadingIndicator, profileImage,
          pullToRefreshLayout);
    }
    // Reached only after a break. If ivProfile is the first id not found, the message ends in
    // ':id/ivProfile'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
