/*
 * Binds the fragment_subsriptions_with_mat screen, a ConstraintLayout with a PlayerView, an image,
 * a close ImageButton, two payment MaterialButtons, two plan RadioButtons and many text views for
 * prices and plan details. bind looks up twenty-eight views by id in a fixed order and stores
 * twenty of them plus the root. The eight it drops, such as scroll_view and shadow_line, still
 * have to be present. Inflating always ends in bind, so a layout missing any of these ids fails at
 * inflation time, naming the first missing one.
 */
package subscription.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

public final class SubscriptionsWithMatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final MaterialButton btnContinueByCard;

  @NonNull
  public final MaterialButton btnGpay;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llMat;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RadioButton rb12Months;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final TextView textTerms;

  /**
   * Filled from the view with id tv_12month, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView tvTwelveMonth;

  /**
   * Filled from the view with id tv_12month_with_mat.
   */
  @NonNull
  public final TextView tvTwelveMonthWithMat;

  @NonNull
  public final TextView tvEconomy;

  @NonNull
  public final TextView tvMat;

  @NonNull
  public final TextView tvMonthPrice;

  @NonNull
  public final TextView tvNoAds;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvSendToRussia;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearPrice;

  /**
   * Twenty-one arguments in a fixed order, eleven of them consecutive TextViews; the types cannot
   * catch a swap, so any new parameter must keep the order in which bind passes them.
   */
  public SubscriptionsWithMatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull MaterialButton btnContinueByCard,
      @NonNull MaterialButton btnGpay, @NonNull ImageView imageView, @NonNull LinearLayout llMat,
      @NonNull LinearLayout llText, @NonNull PlayerView playerView, @NonNull RadioButton rb12Months,
      @NonNull RadioButton rbMonth, @NonNull TextView textTerms, @NonNull TextView tvTwelveMonth,
      @NonNull TextView tvTwelveMonthWithMat, @NonNull TextView tvEconomy,
      @NonNull TextView tvMat, @NonNull TextView tvMonthPrice, @NonNull TextView tvNoAds,
      @NonNull TextView tvPromo, @NonNull TextView tvSendToRussia, @NonNull TextView tvTitle,
      @NonNull TextView tvYearPrice) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnContinueByCard = btnContinueByCard;
    this.btnGpay = btnGpay;
    this.imageView = imageView;
    this.llMat = llMat;
    this.llText = llText;
    this.playerView = playerView;
    this.rb12Months = rb12Months;
    this.rbMonth = rbMonth;
    this.textTerms = textTerms;
    this.tvTwelveMonth = tvTwelveMonth;
    this.tvTwelveMonthWithMat = tvTwelveMonthWithMat;
    this.tvEconomy = tvEconomy;
    this.tvMat = tvMat;
    this.tvMonthPrice = tvMonthPrice;
    this.tvNoAds = tvNoAds;
    this.tvPromo = tvPromo;
    this.tvSendToRussia = tvSendToRussia;
    this.tvTitle = tvTitle;
    this.tvYearPrice = tvYearPrice;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsWithMatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionsWithMatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; adding the view when attachToParent is true
    // relies on parent being non-null.
    View root = inflater.inflate(R.layout.fragment_subsriptions_with_mat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsWithMatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewUtils.findDescendantView(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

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

      // cl_rate through green_rectangle are checked only for presence and then dropped; the same
      // holds for ll_choose_rate, ll_scroll, scroll_view and shadow_line below.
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

      id = R.id.ll_mat;
      LinearLayout llMat = ViewUtils.findDescendantView(rootView, id);
      if (llMat == null) {
        break missingId;
      }

      id = R.id.ll_scroll;
      LinearLayout llScroll = ViewUtils.findDescendantView(rootView, id);
      if (llScroll == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewUtils.findDescendantView(rootView, id);
      if (llText == null) {
        break missingId;
      }

      // The PlayerView is checked after the layout containers, so when a container and the player
      // are both missing the message names the container.
      id = R.id.player_view;
      PlayerView playerView = ViewUtils.findDescendantView(rootView, id);
      if (playerView == null) {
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

      id = R.id.scroll_view;
      ScrollView scrollView = ViewUtils.findDescendantView(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shadow_line;
      View shadowLine = ViewUtils.findDescendantView(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.text_terms;
      TextView textTerms = ViewUtils.findDescendantView(rootView, id);
      if (textTerms == null) {
        break missingId;
      }

      // The local tv12month becomes the tvTwelveMonth field through the constructor call below.
      id = R.id.tv_12month;
      TextView tv12month = ViewUtils.findDescendantView(rootView, id);
      if (tv12month == null) {
        break missingId;
      }

      id = R.id.tv_12month_with_mat;
      TextView tv12monthWithMat = ViewUtils.findDescendantView(rootView, id);
      if (tv12monthWithMat == null) {
        break missingId;
      }

      id = R.id.tv_economy;
      TextView tvEconomy = ViewUtils.findDescendantView(rootView, id);
      if (tvEconomy == null) {
        break missingId;
      }

      id = R.id.tv_mat;
      TextView tvMat = ViewUtils.findDescendantView(rootView, id);
      if (tvMat == null) {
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

      id = R.id.tv_promo;
      TextView tvPromo = ViewUtils.findDescendantView(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tv_send_to_russia;
      TextView tvSendToRussia = ViewUtils.findDescendantView(rootView, id);
      if (tvSendToRussia == null) {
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

      // Reached only when all twenty-eight lookups are non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new SubscriptionsWithMatBinding((ConstraintLayout) rootView, btnClose,
          btnContinueByCard, btnGpay, imageView, llMat, llText, playerView, rb12Months, rbMonth,
          textTerms, tv12month, tv12monthWithMat, tvEconomy, tvMat, tvMonthPrice, tvNoAds, tvPromo,
          tvSendToRussia, tvTitle, tvYearPrice);
    }
    // id still holds the failing lookup's identifier; getResourceName turns it into
    // package:type/name, so a missing tv_promo yields a message ending in id/tv_promo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
