/*
 * Holds typed references to the views of the fragment_filters layout, so callers need no id
 * lookups. inflate builds the view tree and hands its root to bind. bind finds each required view
 * under that root and returns a binding, or throws an error that names the first id it could not
 * find. Every field is final and set once in the constructor, so a binding keeps referring to the
 * tree it was built from, and getRoot returns that tree's top ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmetor.yogaclub.R;

import app.util.ViewUtils;

public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnApplyFilters;

  @NonNull
  public final TextView applyFiltersText;

  @NonNull
  public final ImageButton btnClearFilters;

  @NonNull
  public final RecyclerView durationsFilterRecycler;

  @NonNull
  public final TextView editSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView topicsFilterRecycler;

  public FragmentFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnApplyFilters, @NonNull TextView applyFiltersText,
      @NonNull ImageButton btnClearFilters, @NonNull RecyclerView durationsFilterRecycler,
      @NonNull TextView editSearch, @NonNull Toolbar toolbar, @NonNull RecyclerView topicsFilterRecycler) {
    this.rootView = rootView;
    this.btnApplyFilters = btnApplyFilters;
    this.applyFiltersText = applyFiltersText;
    this.btnClearFilters = btnClearFilters;
    this.durationsFilterRecycler = durationsFilterRecycler;
    this.editSearch = editSearch;
    this.toolbar = toolbar;
    this.topicsFilterRecycler = topicsFilterRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent only resolves the root's layout params for it; attaching is done by
    // addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // A break leaves this block and skips the return, so control falls past its end only when a
    // lookup failed. For example, with btn_apply_filters present but btnApplyFiltersTV absent, id
    // ends as R.id.btnApplyFiltersTV.
    missingId: {
      id = R.id.btn_apply_filters;
      // The result is assigned to a LinearLayout through an unchecked generic cast, so a view of
      // another type under this id fails here with a ClassCastException.
      LinearLayout btnApplyFilters = ViewUtils.findDescendantView(rootView, id);
      if (btnApplyFilters == null) {
        break missingId;
      }

      id = R.id.btnApplyFiltersTV;
      TextView applyFiltersText = ViewUtils.findDescendantView(rootView, id);
      if (applyFiltersText == null) {
        break missingId;
      }

      id = R.id.btn_clear_filters;
      ImageButton btnClearFilters = ViewUtils.findDescendantView(rootView, id);
      if (btnClearFilters == null) {
        break missingId;
      }

      id = R.id.durations_filter_recycler;
      RecyclerView durationsFilterRecycler = ViewUtils.findDescendantView(rootView, id);
      if (durationsFilterRecycler == null) {
        break missingId;
      }

      id = R.id.edit_search;
      TextView editSearch = ViewUtils.findDescendantView(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewUtils.findDescendantView(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_goal;
      TextView textGoal = ViewUtils.findDescendantView(rootView, id);
      if (textGoal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewUtils.findDescendantView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topics_filter_recycler;
      RecyclerView topicsFilterRecycler = ViewUtils.findDescendantView(rootView, id);
      if (topicsFilterRecycler == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only accepts a tree whose top view is one.
      return new FragmentFiltersBinding((ConstraintLayout) rootView, btnApplyFilters, applyFiltersText,
          btnClearFilters, durationsFilterRecycler, editSearch, toolbar, topicsFilterRecycler);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name such as id/toolbar rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
