/*
 * Binds layout_thanks_for_subscription, a ConstraintLayout with a done button, a background image
 * and title and subtitle texts. bind checks all four ids but keeps only btnDone and tvTitle, and
 * both inflate overloads pass through that check.
 */
package subscription.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

public final class ThanksForSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes only the two views that are kept; iv_bg and tv_subtitle never reach the instance.
   */
  public ThanksForSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ThanksForSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThanksForSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the later addView for attachToParent true needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_thanks_for_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThanksForSubscriptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_done;
      MaterialButton btnDone = ViewUtils.findDescendantView(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // iv_bg and tv_subtitle are required for binding to succeed even though no field keeps them.
      id = R.id.iv_bg;
      ImageView ivBg = ViewUtils.findDescendantView(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewUtils.findDescendantView(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewUtils.findDescendantView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ThanksForSubscriptionBinding((ConstraintLayout) rootView, btnDone, tvTitle);
    }
    // With btn_done present but iv_bg absent, id equals R.id.iv_bg here and the message ends in
    // id/iv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
