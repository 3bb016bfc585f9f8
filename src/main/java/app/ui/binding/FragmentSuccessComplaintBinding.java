/*
 * Binds the success screen layout shown after a complaint and keeps only its continue button and
 * title. Both inflate overloads delegate to bind, which checks five ids in order. If any id is
 * absent, bind throws naming the first one. Three of the checked views must exist but are not
 * stored, so the binding exposes two children and the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentSuccessComplaintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the id mbContinue, so the field name does not match the layout id.
   */
  @NonNull
  public final MaterialButton continueButton;

  /**
   * Filled from the id tvTitle; the field name drops the tv prefix.
   */
  @NonNull
  public final TextView title;

  public FragmentSuccessComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind can cast.
    View root = inflater.inflate(R.layout.fragment_success_complaint, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessComplaintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivAsana, ivShapes and tvSubtitle are checked only to confirm they exist; a layout without
      // them fails here even though the binding never uses them.
      id = R.id.ivAsana;
      ImageView ivAsana = ViewBindings.findChildViewById(rootView, id);
      if (ivAsana == null) {
        break missingId;
      }

      id = R.id.ivShapes;
      ImageView ivShapes = ViewBindings.findChildViewById(rootView, id);
      if (ivShapes == null) {
        break missingId;
      }

      id = R.id.mbContinue;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSuccessComplaintBinding((ConstraintLayout) rootView, continueButton, title);
    }
    // Names the first id whose lookup failed, since id was assigned just before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
