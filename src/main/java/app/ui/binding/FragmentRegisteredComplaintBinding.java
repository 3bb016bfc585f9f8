/*
 * Wraps the views of R.layout.fragment_registered_complaint in a binding: two EditText inputs, a
 * MaterialButton, a toolbar and an error TextView. inflate builds the tree and passes its root to
 * bind. bind checks the required ids in order and either returns the binding or throws, naming the
 * first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

import app.util.ViewUtils;

public final class FragmentRegisteredComplaintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etBody;

  @NonNull
  public final EditText etTitle;

  /**
   * Not a separate child view. bind passes the root itself here, so contentLayout and rootView
   * always refer to the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Found under the id mbSignIn; errorText likewise comes from tvError.
   */
  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView errorText;

  public FragmentRegisteredComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etBody, @NonNull EditText etTitle,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton signInButton,
      @NonNull Toolbar toolbar, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.etBody = etBody;
    this.etTitle = etTitle;
    this.contentLayout = contentLayout;
    this.signInButton = signInButton;
    this.toolbar = toolbar;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisteredComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisteredComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_registered_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisteredComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etBody;
      EditText etBody = ViewUtils.findDescendantView(rootView, id);
      if (etBody == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewUtils.findDescendantView(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here, before the later ids are checked.
      ConstraintLayout registeredComplaintContent = (ConstraintLayout) rootView;

      id = R.id.mbSignIn;
      MaterialButton signInButton = ViewUtils.findDescendantView(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewUtils.findDescendantView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView errorText = ViewUtils.findDescendantView(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // tvTitle and the two separator views are required, so bind throws if any of them is
      // missing, but the binding has no field for them.
      id = R.id.tvTitle;
      TextView tvTitle = ViewUtils.findDescendantView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSeparatorBodyOk;
      View vSeparatorBodyOk = ViewUtils.findDescendantView(rootView, id);
      if (vSeparatorBodyOk == null) {
        break missingId;
      }

      id = R.id.vSeparatorTitle;
      View vSeparatorTitle = ViewUtils.findDescendantView(rootView, id);
      if (vSeparatorTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. etBody and etTitle are both
      // EditText, so swapping them here would still compile.
      return new FragmentRegisteredComplaintBinding((ConstraintLayout) rootView, etBody, etTitle,
          registeredComplaintContent, signInButton, toolbar, errorText);
    }
    // Reached only after a break. If the layout lacked mbSignIn, the message would end in
    // ':id/mbSignIn'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
