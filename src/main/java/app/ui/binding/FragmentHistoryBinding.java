/*
 * Wraps the history screen layout in typed view references. Callers either call inflate, which
 * builds the layout and hands its root to bind, or call bind on a root they inflated themselves.
 * bind fails fast when a required id is absent, so every returned instance holds non-null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.yogaclub.R;

public final class FragmentHistoryBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  /**
   * Bound to the view with layout id rvHistory; the field name differs from that id.
   */
  public final RecyclerView historyList;

  public final Toolbar toolbar;

  public FragmentHistoryBinding(ConstraintLayout rootView,
      ProgressBar progressBar, RecyclerView rvHistory, Toolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.historyList = rvHistory;
    this.toolbar = toolbar;
  }

  // Root view of this binding.
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps root as the layout's own root,
    // which bind expects; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHistoryBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that failed, for
    // example toolbar when progressBar and rvHistory were both found.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, progressBar, rvHistory,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
