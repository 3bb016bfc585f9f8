/*
 * Binds the sign-up form layout, exposing the name, email, password and repeat-password inputs, a
 * group for the repeat field, the submit button, a password-visibility toggle, toolbar, error text
 * and sign-in text. Both inflate overloads inflate R.layout.fragment_sign_up and pass the root to
 * bind. bind checks nineteen child IDs in a fixed order and builds the binding only if all are
 * found. The first missing one is reported in a NullPointerException. The root is stored both as
 * rootView and as container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class SignUpBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EditText emailInput;

  public final EditText nameInput;

  public final EditText passwordInput;

  public final EditText repeatPasswordInput;

  /**
   * A ConstraintLayout Group refers to other views in the same layout rather than containing them.
   * Changing this group's visibility therefore affects all of its referenced views at once.
   */
  public final Group repeatPasswordGroup;

  /**
   * Set to the root view itself, so container == rootView for every instance created by bind.
   */
  public final ConstraintLayout container;

  public final MaterialButton signUpButton;

  public final ToggleButton seePasswordToggle;

  public final Toolbar toolbar;

  public final TextView errorText;

  public final TextView signInText;

  public SignUpBinding(final ConstraintLayout rootView, final EditText emailInput,
      final EditText nameInput, final EditText passwordInput, final EditText repeatPasswordInput,
      final Group repeatPasswordGroup, final ConstraintLayout container,
      final MaterialButton signUpButton, final ToggleButton seePasswordToggle,
      final Toolbar toolbar, final TextView errorText, final TextView signInText) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
    this.repeatPasswordInput = repeatPasswordInput;
    this.repeatPasswordGroup = repeatPasswordGroup;
    this.container = container;
    this.signUpButton = signUpButton;
    this.seePasswordToggle = seePasswordToggle;
    this.toolbar = toolbar;
    this.errorText = errorText;
    this.signInText = signInText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Several required views are checked but not kept: the title texts and the four separators. A
   * layout missing any of them fails here, yet callers have no field for them.
   */
  public static SignUpBinding bind(final View view) {
    // id holds the ID of the lookup in progress. Example: if every view up to tbSeePassword is
    // found but toolbar is not, the exception names toolbar.
    int id = R.id.etEmail;
    final EditText emailInput = (EditText) ViewUtils.findDescendantView(view, id);
    if (emailInput != null) {
      id = R.id.etName;
      final EditText nameInput = (EditText) ViewUtils.findDescendantView(view, id);
      if (nameInput != null) {
        id = R.id.etPassword;
        final EditText passwordInput = (EditText) ViewUtils.findDescendantView(view, id);
        if (passwordInput != null) {
          id = R.id.etRepeatPassword;
          final EditText repeatPasswordInput = (EditText) ViewUtils.findDescendantView(view, id);
          if (repeatPasswordInput != null) {
            // The group is located and cast like any other view. Any view at this ID that is not a
            // Group causes a ClassCastException instead of the missing-view error.
            id = R.id.grepeatPassword;
            final Group repeatPasswordGroup = (Group) ViewUtils.findDescendantView(view, id);
            if (repeatPasswordGroup != null) {
              // This cast of the root happens midway through the chain. A root that is not a
              // ConstraintLayout throws ClassCastException here, before the later IDs are checked.
              final ConstraintLayout container = (ConstraintLayout) view;
              id = R.id.mbSignUp;
              final MaterialButton signUpButton = (MaterialButton) ViewUtils.findDescendantView(view, id);
              if (signUpButton != null) {
                id = R.id.tbSeePassword;
                final ToggleButton seePasswordToggle = (ToggleButton) ViewUtils.findDescendantView(view, id);
                if (seePasswordToggle != null) {
                  id = R.id.toolbar;
                  final Toolbar toolbar = (Toolbar) ViewUtils.findDescendantView(view, id);
                  if (toolbar != null) {
                    // The title texts are required only as proof that the layout is complete. None
                    // of them reaches the constructor.
                    id = R.id.tvEmailTitle;
                    final TextView tvEmailTitle = (TextView) ViewUtils.findDescendantView(view, id);
                    if (tvEmailTitle != null) {
                      id = R.id.tvError;
                      final TextView errorText = (TextView) ViewUtils.findDescendantView(view, id);
                      if (errorText != null) {
                        id = R.id.tvNameTitle;
                        final TextView tvNameTitle = (TextView) ViewUtils.findDescendantView(view, id);
                        if (tvNameTitle != null) {
                          id = R.id.tvPasswordTitle;
                          final TextView tvPasswordTitle = (TextView) ViewUtils.findDescendantView(view, id);
                          if (tvPasswordTitle != null) {
                            id = R.id.tvRepeatPasswordTitle;
                            final TextView tvRepeatPasswordTitle = (TextView) ViewUtils.findDescendantView(view, id);
                            if (tvRepeatPasswordTitle != null) {
                              id = R.id.tvSignIn;
                              final TextView signInText = (TextView) ViewUtils.findDescendantView(view, id);
                              if (signInText != null) {
                                id = R.id.tvTitle;
                                final TextView tvTitle = (TextView) ViewUtils.findDescendantView(view, id);
                                if (tvTitle != null) {
                                  // The separators are fetched as plain View with no cast, so
                                  // their concrete type is unconstrained.
                                  id = R.id.vSeparatorEmailPassword;
                                  final View vSeparatorEmailPassword = ViewUtils.findDescendantView(view, id);
                                  if (vSeparatorEmailPassword != null) {
                                    id = R.id.vSeparatorNameEmail;
                                    final View vSeparatorNameEmail = ViewUtils.findDescendantView(view, id);
                                    if (vSeparatorNameEmail != null) {
                                      id = R.id.vSeparatorPasswordRepeat;
                                      final View vSeparatorPasswordRepeat = ViewUtils.findDescendantView(view, id);
                                      if (vSeparatorPasswordRepeat != null) {
                                        id = R.id.vSeparatorRepeatSignup;
                                        final View vSeparatorRepeatSignup = ViewUtils.findDescendantView(view, id);
                                        if (vSeparatorRepeatSignup != null) {
                                          // The root is cast again here. It is the same object as
                                          // container, so both fields point to one view.
                                          return new SignUpBinding((ConstraintLayout) view, emailInput,
                                              nameInput, passwordInput, repeatPasswordInput,
                                              repeatPasswordGroup, container, signUpButton,
                                              seePasswordToggle, toolbar, errorText, signInText);
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Runs only after a null lookup. The message uses that lookup's resource name, taken from id.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflates without a parent, giving a detached root with no container layout parameters.
   */
  public static SignUpBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SignUpBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // This inflates R.layout.fragment_sign_up. attachToRoot false keeps attachment under the flag
    // below.
    final View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
