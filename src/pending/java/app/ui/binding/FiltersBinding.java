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

public final class FiltersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout applyFiltersButton;

  @NonNull
  public final TextView applyFiltersText;

  @NonNull
  public final ImageButton clearFiltersButton;

  @NonNull
  public final RecyclerView durationsList;

  @NonNull
  public final TextView searchEdit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView topicsList;

  public FiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout applyFiltersButton, @NonNull TextView applyFiltersText,
      @NonNull ImageButton clearFiltersButton, @NonNull RecyclerView durationsList,
      @NonNull TextView searchEdit, @NonNull Toolbar toolbar, @NonNull RecyclerView topicsList) {
    this.rootView = rootView;
    this.applyFiltersButton = applyFiltersButton;
    this.applyFiltersText = applyFiltersText;
    this.clearFiltersButton = clearFiltersButton;
    this.durationsList = durationsList;
    this.searchEdit = searchEdit;
    this.toolbar = toolbar;
    this.topicsList = topicsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltersBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.btn_apply_filters;
      LinearLayout applyFiltersButton = ViewUtils.findDescendantView(rootView, id);
      if (applyFiltersButton == null) {
        break missingId;
      }

      id = R.id.btnApplyFiltersTV;
      TextView applyFiltersText = ViewUtils.findDescendantView(rootView, id);
      if (applyFiltersText == null) {
        break missingId;
      }

      id = R.id.btn_clear_filters;
      ImageButton clearFiltersButton = ViewUtils.findDescendantView(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = R.id.durations_filter_recycler;
      RecyclerView durationsList = ViewUtils.findDescendantView(rootView, id);
      if (durationsList == null) {
        break missingId;
      }

      id = R.id.edit_search;
      TextView searchEdit = ViewUtils.findDescendantView(rootView, id);
      if (searchEdit == null) {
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
      RecyclerView topicsList = ViewUtils.findDescendantView(rootView, id);
      if (topicsList == null) {
        break missingId;
      }

      return new FiltersBinding((ConstraintLayout) rootView, applyFiltersButton, applyFiltersText,
          clearFiltersButton, durationsList, searchEdit, toolbar, topicsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
