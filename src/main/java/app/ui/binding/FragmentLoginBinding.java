/*
 * Binds the fragment_login layout, exposing a FrameLayout found under login_google_btn and
 * privacy, email and problem text views. inflate inflates the layout and passes its root to bind,
 * which verifies each required id in order and throws, naming the first one missing, before any
 * binding exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welmetor.yogaclub.R;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, not as a button widget; it is found under login_google_btn.
   */
  @NonNull
  public final FrameLayout googleLoginButton;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView problemText;

  public FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout googleLoginButton, @NonNull TextView privacyText,
      @NonNull TextView emailText, @NonNull TextView problemText) {
    this.rootView = rootView;
    this.googleLoginButton = googleLoginButton;
    this.privacyText = privacyText;
    this.emailText = emailText;
    this.problemText = problemText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root; attaching, when asked for,
    // happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so a break from this block leaves the id of the failed
    // view.
    missingId: {
      id = R.id.login_google_btn;
      FrameLayout googleLoginButton = ViewUtils.findDescendantView(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      id = R.id.login_privacy_tv;
      TextView privacyText = ViewUtils.findDescendantView(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      // login_title_iv only has to be present; no field keeps it.
      id = R.id.login_title_iv;
      ImageView loginTitleIv = ViewUtils.findDescendantView(rootView, id);
      if (loginTitleIv == null) {
        break missingId;
      }

      // tvEmail fills emailText and tvHaveProblem fills problemText.
      id = R.id.tvEmail;
      TextView emailText = ViewUtils.findDescendantView(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tvHaveProblem;
      TextView problemText = ViewUtils.findDescendantView(rootView, id);
      if (problemText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all
      // lookups have passed.
      return new FragmentLoginBinding((ConstraintLayout) rootView, googleLoginButton, privacyText,
          emailText, problemText);
    }
    // Builds the message from the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
