/*
 * Gives typed access to the views of the fragment_change_password layout: two password fields, a
 * save button, a toggle for showing the password, a toolbar and an error text. The inflate
 * overloads build the tree and hand its root to bind. bind walks a fixed list of eleven ids and
 * stops at the first one it cannot find, reporting it in a NullPointerException. Several of those
 * ids, including a Group, three titles and two separators, are required but not stored. The
 * container field is the root view itself, so it and rootView always refer to the same object.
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
import androidx.constraintlayout.widget.Group;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

public final class FragmentChangePasswordBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final EditText passwordField;

  @NonNull public final EditText repeatPasswordField;

  /**
   * Filled from the root view itself, not from a separate child.
   */
  @NonNull public final ConstraintLayout container;

  @NonNull public final MaterialButton savePasswordButton;

  @NonNull public final ToggleButton seePasswordToggle;

  @NonNull public final Toolbar toolbar;

  @NonNull
  public final TextView errorText;

  public FragmentChangePasswordBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull EditText passwordField,
      @NonNull EditText repeatPasswordField,
      @NonNull ConstraintLayout container,
      @NonNull MaterialButton savePasswordButton,
      @NonNull ToggleButton seePasswordToggle,
      @NonNull Toolbar toolbar,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.passwordField = passwordField;
    this.repeatPasswordField = repeatPasswordField;
    this.container = container;
    this.savePasswordButton = savePasswordButton;
    this.seePasswordToggle = seePasswordToggle;
    this.toolbar = toolbar;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate yields the layout root, which bind needs; attachment to parent is
    // done manually when asked.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // Attaching needs a non-null parent; a null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // The label block relies on id being set before each lookup: a break carries the id of the
    // missing view to the code that follows. For example, a layout without tvRepeatPasswordTitle
    // passes the first seven checks and then reports tvRepeatPasswordTitle.
    int id;
    missingId: {
      id = R.id.etPassword;
      EditText passwordField = ViewUtils.findDescendantView(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.etRepeatPassword;
      EditText repeatPasswordField = ViewUtils.findDescendantView(rootView, id);
      if (repeatPasswordField == null) {
        break missingId;
      }

      // This ConstraintLayout Group must be in the layout, but the binding does not keep it.
      id = R.id.grepeatPassword;
      Group grepeatPassword = ViewUtils.findDescendantView(rootView, id);
      if (grepeatPassword == null) {
        break missingId;
      }

      // The root is cast again here, so container is the same object as rootView. This step sits
      // between lookups but cannot trigger a missing-view break.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.mbSavePassword;
      MaterialButton savePasswordButton = ViewUtils.findDescendantView(rootView, id);
      if (savePasswordButton == null) {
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

      id = R.id.tvError;
      TextView errorText = ViewUtils.findDescendantView(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // From here, both title views, the screen title and the two separators are required purely
      // as a presence check; none of them reaches the constructor.
      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = ViewUtils.findDescendantView(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tvRepeatPasswordTitle;
      TextView tvRepeatPasswordTitle = ViewUtils.findDescendantView(rootView, id);
      if (tvRepeatPasswordTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewUtils.findDescendantView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSeparatorPasswordRepeat;
      View vSeparatorPasswordRepeat = ViewUtils.findDescendantView(rootView, id);
      if (vSeparatorPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.vSeparatorRepeatSignup;
      View vSeparatorRepeatSignup = ViewUtils.findDescendantView(rootView, id);
      if (vSeparatorRepeatSignup == null) {
        break missingId;
      }

      // The first argument casts the root to ConstraintLayout; a root of another type throws
      // ClassCastException instead.
      return new FragmentChangePasswordBinding(
          (ConstraintLayout) rootView,
          passwordField,
          repeatPasswordField,
          container,
          savePasswordButton,
          seePasswordToggle,
          toolbar,
          errorText);
    }
    // Reached when a required view is missing from the layout.
    String resourceName = rootView.getResources().getResourceName(id);
    // The thrown message carries the full resource name of the missing id, in the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
