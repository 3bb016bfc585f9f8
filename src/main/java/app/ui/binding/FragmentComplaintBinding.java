/*
 * Binds the complaint form layout, exposing its three text inputs, submit button, toolbar and
 * error text as final fields. Both inflate overloads inflate R.layout.fragment_complaint and hand
 * the root to bind. bind walks eleven child IDs in a fixed order, stops at the first one that is
 * not found, and throws a NullPointerException naming it. A binding is therefore only ever
 * returned for a layout that contains all of them. The root is stored twice, as rootView and as
 * container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentComplaintBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final EditText bodyInput;

  public final EditText emailInput;

  public final EditText nameInput;

  public final ConstraintLayout container;

  public final MaterialButton signInButton;

  public final Toolbar toolbar;

  public final TextView errorText;

  public FragmentComplaintBinding(final ConstraintLayout rootView, final EditText bodyInput,
      final EditText emailInput, final EditText nameInput, final ConstraintLayout container,
      final MaterialButton signInButton, final Toolbar toolbar, final TextView errorText) {
    this.rootView = rootView;
    this.bodyInput = bodyInput;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.container = container;
    this.signInButton = signInButton;
    this.toolbar = toolbar;
    this.errorText = errorText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Views required but not stored (tvTitle and the three separators) make the layout fail fast
   * when absent, even though callers cannot reach them through this class.
   */
  public static FragmentComplaintBinding bind(final View view) {
    // id is reassigned just before each lookup, so at the throw it names the lookup that returned
    // null. Example: with etBody, etEmail and etName present but mbSignIn absent, the message
    // names mbSignIn.
    int id = R.id.etBody;
    final EditText bodyInput = (EditText) ViewUtils.findDescendantView(view, id);
    if (bodyInput != null) {
      id = R.id.etEmail;
      final EditText emailInput = (EditText) ViewUtils.findDescendantView(view, id);
      if (emailInput != null) {
        id = R.id.etName;
        final EditText nameInput = (EditText) ViewUtils.findDescendantView(view, id);
        if (nameInput != null) {
          // container is the root view itself, not a child lookup, so it can never be the missing
          // view. This cast happens before the remaining checks, so a root of the wrong type
          // throws ClassCastException even if later children are missing.
          final ConstraintLayout container = (ConstraintLayout) view;
          id = R.id.mbSignIn;
          final MaterialButton signInButton = (MaterialButton) ViewUtils.findDescendantView(view, id);
          if (signInButton != null) {
            id = R.id.toolbar;
            final Toolbar toolbar = (Toolbar) ViewUtils.findDescendantView(view, id);
            if (toolbar != null) {
              id = R.id.tvError;
              final TextView errorText = (TextView) ViewUtils.findDescendantView(view, id);
              if (errorText != null) {
                id = R.id.tvTitle;
                final TextView tvTitle = (TextView) ViewUtils.findDescendantView(view, id);
                if (tvTitle != null) {
                  // The separators are plain View lookups with no cast, so any view type with
                  // these IDs satisfies the check.
                  id = R.id.vSeparatorBodyOk;
                  final View vSeparatorBodyOk = ViewUtils.findDescendantView(view, id);
                  if (vSeparatorBodyOk != null) {
                    id = R.id.vSeparatorEmailName;
                    final View vSeparatorEmailName = ViewUtils.findDescendantView(view, id);
                    if (vSeparatorEmailName != null) {
                      id = R.id.vSeparatorNameBody;
                      final View vSeparatorNameBody = ViewUtils.findDescendantView(view, id);
                      if (vSeparatorNameBody != null) {
                        // rootView and container receive the same object.
                        return new FragmentComplaintBinding((ConstraintLayout) view, bodyInput,
                            emailInput, nameInput, container, signInButton, toolbar, errorText);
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
    // Only the last assigned id is used here, which is the first lookup that came back null.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static FragmentComplaintBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentComplaintBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // A non-null parent lends its layout parameters without attaching. Attaching happens only
    // through addView when attachToParent is true, which then needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
