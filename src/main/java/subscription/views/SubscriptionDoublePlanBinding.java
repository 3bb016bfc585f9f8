/*
 * Binds the layout_subscription_double_plan screen, a ConstraintLayout holding the
 * btnContinueByCard and btnGpay buttons, two plan radio buttons and their price, title and terms
 * texts. Both inflate overloads go through bind, which looks up sixteen views by id and builds the
 * binding only if all are present, keeping eight of them as fields. A layout change that drops any
 * checked view therefore makes bind throw before any caller can touch the fields.
 */
package subscription.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class SubscriptionDoublePlanBinding implements ViewBinding {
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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearPrice;

  /**
   * Receives only the views kept as fields, in declaration order; four of the arguments are
   * TextViews side by side, so swapping two of them compiles and silently binds the wrong text.
   */
  public SubscriptionDoublePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinueByCard, @NonNull MaterialButton btnGpay,
      @NonNull RadioButton rb12Months, @NonNull RadioButton rbMonth, @NonNull TextView textTerms,
      @NonNull TextView tvMonthPrice, @NonNull TextView tvTitle, @NonNull TextView tvYearPrice) {
    this.rootView = rootView;
    this.btnContinueByCard = btnContinueByCard;
    this.btnGpay = btnGpay;
    this.rb12Months = rb12Months;
    this.rbMonth = rbMonth;
    this.textTerms = textTerms;
    this.tvMonthPrice = tvMonthPrice;
    this.tvTitle = tvTitle;
    this.tvYearPrice = tvYearPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDoublePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDoublePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent just lends layout parameters; with attachToParent true the
    // view is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_subscription_double_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDoublePlanBinding bind(@NonNull View rootView) {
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

      // cl_rate, and the lines, rectangle, layouts and texts after it that are not stored, are
      // still required: a null result for any of them aborts binding just as a missing field view
      // does.
      id = R.id.cl_rate;
      ConstraintLayout clRate = ViewUtils.findDescendantView(rootView, id);
      if (clRate == null) {
        break missingId;
      }

      id = R.id.gray_line;
      View grayLine = ViewUtils.findDescendantView(rootView, id);
      if (grayLine == null) {
        break missingId;
      }

      id = R.id.gray_line2;
      View grayLine2 = ViewUtils.findDescendantView(rootView, id);
      if (grayLine2 == null) {
        break missingId;
      }

      id = R.id.green_rectangle;
      View greenRectangle = ViewUtils.findDescendantView(rootView, id);
      if (greenRectangle == null) {
        break missingId;
      }

      id = R.id.ll_choose_rate;
      LinearLayout llChooseRate = ViewUtils.findDescendantView(rootView, id);
      if (llChooseRate == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewUtils.findDescendantView(rootView, id);
      if (llText == null) {
        break missingId;
      }

      // Lookup order fixes which id is reported: if both rbMonth and tv_title were absent, the
      // chain would stop at rbMonth and only that name would appear in the message.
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

      id = R.id.tv_economy;
      TextView tvEconomy = ViewUtils.findDescendantView(rootView, id);
      if (tvEconomy == null) {
        break missingId;
      }

      id = R.id.tv_month_price;
      TextView tvMonthPrice = ViewUtils.findDescendantView(rootView, id);
      if (tvMonthPrice == null) {
        break missingId;
      }

      id = R.id.tv_no_ads;
      TextView tvNoAds = ViewUtils.findDescendantView(rootView, id);
      if (tvNoAds == null) {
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

      // Reached only when all sixteen lookups returned non-null; the root is cast to
      // ConstraintLayout, so a different root type throws ClassCastException here.
      return new SubscriptionDoublePlanBinding((ConstraintLayout) rootView, btnContinueByCard,
          btnGpay, rb12Months, rbMonth, textTerms, tvMonthPrice, tvTitle, tvYearPrice);
    }
    // id still holds the identifier of the lookup that failed; getResourceName turns it into the
    // package:type/name form, so a missing tv_title is reported with a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
