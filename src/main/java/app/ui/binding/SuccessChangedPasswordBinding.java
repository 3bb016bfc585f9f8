/*
 * Wraps a confirmation layout and exposes only its continue button and root. inflate builds the
 * tree and hands it to bind, which checks five children, including two images and two texts,
 * before constructing the instance. A missing one stops binding with an exception that names its
 * ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

public final class SuccessChangedPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton mbContinue;

  public SuccessChangedPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton mbContinue) {
    this.rootView = rootView;
    this.mbContinue = mbContinue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessChangedPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessChangedPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView does that afterwards, and only works when a
    // parent was supplied.
    View root = inflater.inflate(R.layout.fragment_success_changed_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessChangedPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      // ivAsana, ivShapes, tvSubtitle and tvTitle must all be present, but only mbContinue is kept
      // as a field.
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

      // mbContinue is the third lookup, so it is reached only after both images are found. If an
      // image is missing, its ID is reported instead.
      id = R.id.mbContinue;
      MaterialButton mbContinue = ViewBindings.findChildViewById(rootView, id);
      if (mbContinue == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // lookups have succeeded.
      return new SuccessChangedPasswordBinding((ConstraintLayout) rootView, mbContinue);
    }
    // id holds the last attempted ID here, so the resource name reported matches the view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
