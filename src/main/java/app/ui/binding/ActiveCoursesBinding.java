/*
 * Holds typed references to the views of the item_active_courses layout so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required id under the root in a fixed order and returns a binding only when
 * every lookup succeeds. The root must be a ConstraintLayout, because bind casts it to one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmetor.yogaclub.R;

import app.util.ViewUtils;

public final class ActiveCoursesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.challenges_recycler.
   */
  @NonNull
  public final RecyclerView challengesList;

  /**
   * Filled from R.id.title, not from R.id.challenges_title, which bind checks for presence but
   * does not store.
   */
  @NonNull
  public final TextView titleText;

  public ActiveCoursesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView challengesList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.challengesList = challengesList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, yet the parent still supplies the layout params. Attaching
    // happens only in the branch below, so calling with attachToParent true and a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_active_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveCoursesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // For example, if both challenges_recycler and title are absent, the message names only
    // challenges_recycler, because it is looked up first.
    missingId: {
      id = R.id.challenges_recycler;
      RecyclerView challengesList = ViewUtils.findDescendantView(rootView, id);
      if (challengesList == null) {
        break missingId;
      }

      id = R.id.challenges_title;
      TextView challengesTitle = ViewUtils.findDescendantView(rootView, id);
      if (challengesTitle == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewUtils.findDescendantView(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewUtils.findDescendantView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after all four lookups have
      // already succeeded.
      return new ActiveCoursesBinding((ConstraintLayout) rootView, challengesList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
