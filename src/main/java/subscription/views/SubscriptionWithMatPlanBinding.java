/*
 * Binds layout_subscription_with_mat_plan, a ConstraintLayout with the btnContinueByCard and
 * btnGpay buttons, monthly and twelve-month radio buttons and their price texts. bind checks
 * eleven views by id in a fixed order and returns a binding holding seven of them plus the root.
 * The first missing one ends the checks with an exception naming it, so no partly filled binding
 * is ever returned.
 */
package subscription.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

public final class SubscriptionWithMatPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinueByCard;

  @NonNull
  public final MaterialButton btnGpay;

  @NonNull
  public final RadioButton rb12Months;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final TextView textTerms;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvYearPrice;

  /**
   * Unlike the double-plan binding this one takes no title view, so its constructor ends with the
   * two price texts.
   */
  public SubscriptionWithMatPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinueByCard, @NonNull MaterialButton btnGpay,
      @NonNull RadioButton rb12Months, @NonNull RadioButton rbMonth, @NonNull TextView textTerms,
      @NonNull TextView tvMonthPrice, @NonNull TextView tvYearPrice) {
    this.rootView = rootView;
    this.btnContinueByCard = btnContinueByCard;
    this.btnGpay = btnGpay;
    this.rb12Months = rb12Months;
    this.rbMonth = rbMonth;
    this.textTerms = textTerms;
    this.tvMonthPrice = tvMonthPrice;
    this.tvYearPrice = tvYearPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionWithMatPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionWithMatPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_subscription_with_mat_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionWithMatPlanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_continue_by_card;
      MaterialButton btnContinueByCard = ViewUtils.findDescendantView(rootView, id);
      if (btnContinueByCard == null) {
        break missingId;
      }

      id = R.id.btn_gpay;
      MaterialButton btnGpay = ViewUtils.findDescendantView(rootView, id);
      if (btnGpay == null) {
        break missingId;
      }

      // image_view and ll_choose_rate, and tv_shipping and tv_title further down, are required but
      // not kept: removing any of them from the layout makes bind throw even though no field
      // refers to it.
      id = R.id.image_view;
      ImageView imageView = ViewUtils.findDescendantView(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_choose_rate;
      LinearLayout llChooseRate = ViewUtils.findDescendantView(rootView, id);
      if (llChooseRate == null) {
        break missingId;
      }

      id = R.id.rb12Months;
      RadioButton rb12Months = ViewUtils.findDescendantView(rootView, id);
      if (rb12Months == null) {
        break missingId;
      }

      id = R.id.rbMonth;
      RadioButton rbMonth = ViewUtils.findDescendantView(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.text_terms;
      TextView textTerms = ViewUtils.findDescendantView(rootView, id);
      if (textTerms == null) {
        break missingId;
      }

      id = R.id.tv_month_price;
      TextView tvMonthPrice = ViewUtils.findDescendantView(rootView, id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_shipping;
      TextView tvShipping = ViewUtils.findDescendantView(rootView, id);
      if (tvShipping == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewUtils.findDescendantView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year_price;
      TextView tvYearPrice = ViewUtils.findDescendantView(rootView, id);
      if (tvYearPrice == null) {
        break missingId;
      }

      // Only reached once all eleven lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new SubscriptionWithMatPlanBinding((ConstraintLayout) rootView, btnContinueByCard,
          btnGpay, rb12Months, rbMonth, textTerms, tvMonthPrice, tvYearPrice);
    }
    // id holds the first identifier whose lookup returned null, so with btn_gpay and tv_shipping
    // both absent the message names only btn_gpay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
