/*
 * Holds typed references to the views of the fragment_sign_in_by_email layout: email and password
 * inputs, a sign-in button, a password-visibility toggle, a toolbar and three text views. The
 * inflate overloads produce the tree and pass its root to bind. bind checks twelve ids in a fixed
 * order; the first absent one stops binding and is named in a NullPointerException. Both field
 * titles, the screen title and two separators must exist but are not stored. container and
 * rootView are the same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

public final class FragmentSignInByEmailBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final EditText emailField;

  @NonNull public final EditText passwordField;

  /**
   * Set from the root view itself, so it is identical to rootView.
   */
  @NonNull public final ConstraintLayout container;

  @NonNull public final MaterialButton signInButton;

  @NonNull public final ToggleButton seePasswordToggle;

  @NonNull public final Toolbar toolbar;

  @NonNull
  public final TextView createAccountText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView rejectPasswordText;

  /**
   * Arguments map one-to-one to the fields in declaration order; the three TextView parameters
   * share a type, so swapping them would compile without error.
   */
  public FragmentSignInByEmailBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull EditText emailField,
      @NonNull EditText passwordField,
      @NonNull ConstraintLayout container,
      @NonNull MaterialButton signInButton,
      @NonNull ToggleButton seePasswordToggle,
      @NonNull Toolbar toolbar,
      @NonNull TextView createAccountText,
      @NonNull TextView errorText,
      @NonNull TextView rejectPasswordText) {
    this.rootView = rootView;
    this.emailField = emailField;
    this.passwordField = passwordField;
    this.container = container;
    this.signInButton = signInButton;
    this.seePasswordToggle = seePasswordToggle;
    this.toolbar = toolbar;
    this.createAccountText = createAccountText;
    this.errorText = errorText;
    this.rejectPasswordText = rejectPasswordText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInByEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root instead of the
    // parent; attaching is done below when asked.
    View root = inflater.inflate(R.layout.fragment_sign_in_by_email, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInByEmailBinding bind(@NonNull View rootView) {
    // Because id is assigned before each lookup, a break leaves it holding the id that was not
    // found. A layout missing only tv_reject_password passes the first nine checks and then
    // reports that id.
    int id;
    missingId: {
      id = R.id.etEmail;
      EditText emailField = ViewUtils.findDescendantView(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText passwordField = ViewUtils.findDescendantView(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      // container is the root cast to ConstraintLayout, not a looked-up child, so this step cannot
      // cause a missing-view break.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.mbSignIn;
      MaterialButton signInButton = ViewUtils.findDescendantView(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.tbSeePassword;
      ToggleButton seePasswordToggle = ViewUtils.findDescendantView(rootView, id);
      if (seePasswordToggle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewUtils.findDescendantView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCreateNewAccount;
      TextView createAccountText = ViewUtils.findDescendantView(rootView, id);
      if (createAccountText == null) {
        break missingId;
      }

      // The email title is required for binding to succeed but is discarded once found.
      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewUtils.findDescendantView(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView errorText = ViewUtils.findDescendantView(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The password title, the screen title and both separators below are likewise checked only
      // for presence.
      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = ViewUtils.findDescendantView(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      // This id uses snake case while the others use camel case; it must match the layout's id
      // exactly for the lookup to succeed.
      id = R.id.tv_reject_password;
      TextView rejectPasswordText = ViewUtils.findDescendantView(rootView, id);
      if (rejectPasswordText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewUtils.findDescendantView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSeparatorEmailPassword;
      View vSeparatorEmailPassword = ViewUtils.findDescendantView(rootView, id);
      if (vSeparatorEmailPassword == null) {
        break missingId;
      }

      id = R.id.vSeparatorPasswordSignIn;
      View vSeparatorPasswordSignIn = ViewUtils.findDescendantView(rootView, id);
      if (vSeparatorPasswordSignIn == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root has a
      // different type.
      return new FragmentSignInByEmailBinding(
          (ConstraintLayout) rootView,
          emailField,
          passwordField,
          container,
          signInButton,
          seePasswordToggle,
          toolbar,
          createAccountText,
          errorText,
          rejectPasswordText);
    }
    // Reached when a required view is missing from the layout.
    String resourceName = rootView.getResources().getResourceName(id);
    // The error text ends with the full resource name of the missing id, in the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
