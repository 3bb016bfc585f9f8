/*
 * Holds the views of the reject-password screen: the email field, the submit button, the toolbar
 * and the error text. Either inflate method creates the layout and hands its root to bind. bind
 * checks six ids in order, throws naming the first one absent, then builds the instance. The root
 * ConstraintLayout is exposed twice, as rootView and as container.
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

public final class RejectPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText email;

  /**
   * Same object as rootView: bind assigns it by casting the root with no id lookup, so it is never
   * the subject of the missing-view message.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialButton rejectPasswordButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView errorText;

  public RejectPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull EditText email,
      @NonNull ConstraintLayout container, @NonNull MaterialButton rejectPasswordButton,
      @NonNull Toolbar toolbar, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.email = email;
    this.container = container;
    this.rejectPasswordButton = rejectPasswordButton;
    this.toolbar = toolbar;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RejectPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RejectPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the root is attached by hand below so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_reject_password, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RejectPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.etEmail;
      EditText email = ViewUtils.findDescendantView(rootView, R.id.etEmail);
      if (email == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself serves as the container. It is cast here and
      // again at the constructor call.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.mbRejectPassword;
      MaterialButton rejectPasswordButton = ViewUtils.findDescendantView(rootView, R.id.mbRejectPassword);
      if (rejectPasswordButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewUtils.findDescendantView(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      // tvEmailTitle, tvTitle and vSeparatorEmailSend are checked for presence only and are not
      // stored. The layout must still contain all three for bind to return.
      TextView emailTitle = ViewUtils.findDescendantView(rootView, R.id.tvEmailTitle);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView errorText = ViewUtils.findDescendantView(rootView, R.id.tvError);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewUtils.findDescendantView(rootView, R.id.tvTitle);
      if (title == null) {
        break missingId;
      }

      id = R.id.vSeparatorEmailSend;
      View vSeparatorEmailSend = ViewUtils.findDescendantView(rootView, R.id.vSeparatorEmailSend);
      if (vSeparatorEmailSend == null) {
        break missingId;
      }

      // Positional arguments: email, container, button, toolbar, then the error text from tvError.
      // This must match the constructor's parameter order.
      return new RejectPasswordBinding((ConstraintLayout) rootView, email, container,
          rejectPasswordButton, toolbar, errorText);
    }
    // getResourceName gives the full name of the id that failed, for example ending in id/tvError
    // when only the error text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
