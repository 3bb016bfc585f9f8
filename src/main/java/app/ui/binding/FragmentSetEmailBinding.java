/*
 * Binds the fragment_set_email layout to typed fields for an email input, a button, a toolbar and
 * an error text, with the ConstraintLayout root exposed both as rootView and as container. The
 * inflate overloads create the tree and call bind. bind checks six ids in order and throws on the
 * first one it cannot find. The email title and one separator must exist but are not kept.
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

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

public final class FragmentSetEmailBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final EditText etEmail;

  /**
   * Holds the same root view as rootView.
   */
  @NonNull public final ConstraintLayout container;

  @NonNull public final MaterialButton mbRejectEmail;

  @NonNull public final Toolbar toolbar;

  @NonNull
  public final TextView tvError;

  public FragmentSetEmailBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull EditText etEmail,
      @NonNull ConstraintLayout container,
      @NonNull MaterialButton mbRejectEmail,
      @NonNull Toolbar toolbar,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.container = container;
    this.mbRejectEmail = mbRejectEmail;
    this.toolbar = toolbar;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetEmailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which is what bind expects;
    // attachment is handled next.
    View root = inflater.inflate(R.layout.fragment_set_email, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetEmailBinding bind(@NonNull View rootView) {
    // Before each lookup id is set to that lookup's id, so after a break it names the missing
    // view. If etEmail exists but mbRejectEmail does not, the error names mbRejectEmail.
    int id;
    missingId: {
      id = R.id.etEmail;
      EditText etEmail = ViewUtils.findDescendantView(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // container is simply the root cast to ConstraintLayout, so it always equals rootView.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.mbRejectEmail;
      MaterialButton mbRejectEmail = ViewUtils.findDescendantView(rootView, id);
      if (mbRejectEmail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewUtils.findDescendantView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The email title is checked only for presence and is not passed to the constructor.
      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewUtils.findDescendantView(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewUtils.findDescendantView(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The separator is required in the same way, checked but not stored.
      id = R.id.vSeparatorEmailSend;
      View vSeparatorEmailSend = ViewUtils.findDescendantView(rootView, id);
      if (vSeparatorEmailSend == null) {
        break missingId;
      }

      return new FragmentSetEmailBinding(
          (ConstraintLayout) rootView,
          etEmail,
          container,
          mbRejectEmail,
          toolbar,
          tvError);
    }
    // Reached when a required view is missing from the layout.
    String resourceName = rootView.getResources().getResourceName(id);
    // The message is suffixed with the missing id's full resource name, package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
