/*
 * Wraps the fragment_email_not_accepted layout in a binding that exposes a back button, a
 * send-email button, an email text and a separator image as final fields. The one-argument inflate
 * delegates with no parent. The three-argument inflate inflates, optionally attaches, and then
 * calls bind, which can also be used on a tree inflated elsewhere. bind requires eight ids but
 * passes only four views plus the root to the constructor, and it reports the first absent id
 * through a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

import app.util.ViewUtils;

public final class EmailNotAcceptedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final MaterialButton mbSendEmail;

  /**
   * Filled from R.id.tvEmail; the field name differs from the id.
   */
  @NonNull
  public final TextView emailText;

  /**
   * Looked up and stored as an ImageView, so the view with id vSeparatorEmailPassword must be an
   * ImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView vSeparatorEmailPassword;

  public EmailNotAcceptedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibBack,
      @NonNull MaterialButton mbSendEmail, @NonNull TextView emailText,
      @NonNull ImageView vSeparatorEmailPassword) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.mbSendEmail = mbSendEmail;
    this.emailText = emailText;
    this.vSeparatorEmailPassword = vSeparatorEmailPassword;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailNotAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailNotAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it. Attachment happens only in the branch below.
    View root = inflater.inflate(R.layout.fragment_email_not_accepted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailNotAcceptedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.ibBack;
      ImageButton ibBack = ViewUtils.findDescendantView(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // ivAsana, tvEmailTitle, tvSubtitle and tvTitle are required like the stored views. A layout
      // lacking any of them makes bind throw, even though the binding keeps none of them.
      id = R.id.ivAsana;
      ImageView ivAsana = ViewUtils.findDescendantView(rootView, id);
      if (ivAsana == null) {
        break missingId;
      }

      id = R.id.mbSendEmail;
      MaterialButton mbSendEmail = ViewUtils.findDescendantView(rootView, id);
      if (mbSendEmail == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView emailText = ViewUtils.findDescendantView(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewUtils.findDescendantView(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewUtils.findDescendantView(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewUtils.findDescendantView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSeparatorEmailPassword;
      ImageView vSeparatorEmailPassword = ViewUtils.findDescendantView(rootView, id);
      if (vSeparatorEmailPassword == null) {
        break missingId;
      }

      return new EmailNotAcceptedBinding((ConstraintLayout) rootView, ibBack, mbSendEmail,
          emailText, vSeparatorEmailPassword);
    }
    // getResourceName turns the int id back into its full package:type/name string, so the message
    // names the exact missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
