/*
 * Wraps a subscription details layout, exposing thirteen child views plus the root for status
 * texts, action rows, a progress bar and a toolbar. inflate creates the view tree and passes it to
 * bind. bind resolves twenty-one child IDs in a fixed order and builds the instance only if all
 * are found. Several decorative or container views are checked during bind but never stored, so
 * the layout must keep them even though no caller can reach them through this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetor.yogaclub.R;

public final class SubscriptionManagementBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivDeliveryInfoArrow;

  @NonNull
  public final LinearLayout llDeliveryInfo;

  @NonNull
  public final LinearLayout llGoogleWeb;

  @NonNull
  public final LinearLayout llSendGift;

  @NonNull
  public final ProgressBar subscribeProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDaysLeft;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvIsActive;

  @NonNull
  public final TextView tvPayment;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTotalDays;

  /**
   * Receives thirteen child views besides the root and stores them without checks; callers
   * bypassing bind must pass views from the same tree.
   */
  public SubscriptionManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCard, @NonNull ImageView ivDeliveryInfoArrow,
      @NonNull LinearLayout llDeliveryInfo, @NonNull LinearLayout llGoogleWeb,
      @NonNull LinearLayout llSendGift, @NonNull ProgressBar subscribeProgress,
      @NonNull Toolbar toolbar, @NonNull TextView tvDaysLeft,
      @NonNull TextView tvExpireDate, @NonNull TextView tvIsActive, @NonNull TextView tvPayment,
      @NonNull TextView tvTerms, @NonNull TextView tvTotalDays) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivDeliveryInfoArrow = ivDeliveryInfoArrow;
    this.llDeliveryInfo = llDeliveryInfo;
    this.llGoogleWeb = llGoogleWeb;
    this.llSendGift = llSendGift;
    this.subscribeProgress = subscribeProgress;
    this.toolbar = toolbar;
    this.tvDaysLeft = tvDaysLeft;
    this.tvExpireDate = tvExpireDate;
    this.tvIsActive = tvIsActive;
    this.tvPayment = tvPayment;
    this.tvTerms = tvTerms;
    this.tvTotalDays = tvTotalDays;
  }

  /**
   * Returns the same ConstraintLayout that bind cast, typed as View to fit the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only provides layout parameters, and addView, which
    // requires a non-null parent, attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_subscription_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionManagementBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // A failed lookup breaks past the constructor with id still set to the ID just tried, so the
    // code below always reports the first missing view.
    missingId: {
      // The three FrameLayout delimiters are checked first, so a layout missing both fm_delimiter
      // and tv_terms reports fm_delimiter. None of the three is stored.
      id = R.id.fm_delimiter;
      FrameLayout fmDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (fmDelimiter == null) {
        break missingId;
      }

      id = R.id.fm_delimiter_2;
      FrameLayout fmDelimiter2 = ViewBindings.findChildViewById(rootView, id);
      if (fmDelimiter2 == null) {
        break missingId;
      }

      id = R.id.fm_slim_delimiter;
      FrameLayout fmSlimDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (fmSlimDelimiter == null) {
        break missingId;
      }

      // grayLine and greenRectangle are typed as plain View, so any view class with these IDs
      // passes. The typed lookups fail with ClassCastException on a class mismatch.
      id = R.id.gray_line;
      View grayLine = ViewBindings.findChildViewById(rootView, id);
      if (grayLine == null) {
        break missingId;
      }

      id = R.id.green_rectangle;
      View greenRectangle = ViewBindings.findChildViewById(rootView, id);
      if (greenRectangle == null) {
        break missingId;
      }

      // This arrow must be present but has no field, unlike ivDeliveryInfoArrow below.
      id = R.id.ivArrowManageGoogle;
      ImageView ivArrowManageGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowManageGoogle == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_delivery_info_arrow;
      ImageView ivDeliveryInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryInfoArrow == null) {
        break missingId;
      }

      id = R.id.ll_delivery_info;
      LinearLayout llDeliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryInfo == null) {
        break missingId;
      }

      id = R.id.ll_google_web;
      LinearLayout llGoogleWeb = ViewBindings.findChildViewById(rootView, id);
      if (llGoogleWeb == null) {
        break missingId;
      }

      // ll_payment and ll_text are checked for presence only; the payment row is reached through
      // tvPayment instead.
      id = R.id.ll_payment;
      LinearLayout llPayment = ViewBindings.findChildViewById(rootView, id);
      if (llPayment == null) {
        break missingId;
      }

      id = R.id.ll_send_gift;
      LinearLayout llSendGift = ViewBindings.findChildViewById(rootView, id);
      if (llSendGift == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.subscribe_progress;
      ProgressBar subscribeProgress = ViewBindings.findChildViewById(rootView, id);
      if (subscribeProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // toolbar_title must exist, yet only the Toolbar itself is exposed, so a caller cannot set
      // this text through the binding.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_days_left;
      TextView tvDaysLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_is_active;
      TextView tvIsActive = ViewBindings.findChildViewById(rootView, id);
      if (tvIsActive == null) {
        break missingId;
      }

      id = R.id.tvPayment;
      TextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tv_total_days;
      TextView tvTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDays == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. The thirteen stored views are passed in the
      // same order as the constructor parameters.
      return new SubscriptionManagementBinding((ConstraintLayout) rootView, ivCard,
          ivDeliveryInfoArrow, llDeliveryInfo, llGoogleWeb, llSendGift,
          subscribeProgress, toolbar, tvDaysLeft, tvExpireDate, tvIsActive, tvPayment,
          tvTerms, tvTotalDays);
    }
    // The name comes from whichever lookup broke out last; for example, a missing tv_total_days
    // yields a message ending in ":id/tv_total_days".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
