/*
 * Binds the fragment_full_reward layout: a reward button, a counter card and its text, date,
 * description and title texts, two images and a toolbar, all held as final non-null fields.
 * Callers either inflate through this class or pass an existing root to bind. bind resolves the
 * nine ids in order and feeds each result straight into the constructor, so every stored field
 * corresponds to exactly one id check. A missing id stops binding and throws, so a binding
 * returned by bind has no null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

import app.util.ViewUtils;

public final class FullRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.btn_get_reward.
   */
  @NonNull
  public final MaterialButton rewardButton;

  /**
   * Filled from R.id.counterCV. counterText is found separately from R.id.counterTV, searched from
   * the root, not from inside this card.
   */
  @NonNull
  public final CardView counterCard;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageView patternImage;

  @NonNull
  public final TextView titleText;

  /**
   * This is the androidx.appcompat Toolbar, so the layout's view with id toolbar must be that
   * class; the platform android.widget.Toolbar would fail the assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  public FullRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton rewardButton, @NonNull CardView counterCard,
      @NonNull TextView counterText, @NonNull TextView dateText, @NonNull TextView descriptionText,
      @NonNull ImageView mainImage, @NonNull ImageView patternImage, @NonNull TextView titleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rewardButton = rewardButton;
    this.counterCard = counterCard;
    this.counterText = counterText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.mainImage = mainImage;
    this.patternImage = patternImage;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FullRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_full_reward, parent, false);
    // attachToParent true requires a non-null parent. addView(root) appends the root as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullRewardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // With nine lookups, a layout missing both dateTV and toolbar reports dateTV, the earlier one.
    // Toolbar then surfaces only on the next run, once dateTV is present.
    missingId: {
      id = R.id.btn_get_reward;
      MaterialButton rewardButton = ViewUtils.findDescendantView(rootView, id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.counterCV;
      CardView counterCard = ViewUtils.findDescendantView(rootView, id);
      if (counterCard == null) {
        break missingId;
      }

      id = R.id.counterTV;
      TextView counterText = ViewUtils.findDescendantView(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.dateTV;
      TextView dateText = ViewUtils.findDescendantView(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      TextView descriptionText = ViewUtils.findDescendantView(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.mainIV;
      ImageView mainImage = ViewUtils.findDescendantView(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.patternIV;
      ImageView patternImage = ViewUtils.findDescendantView(rootView, id);
      if (patternImage == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleText = ViewUtils.findDescendantView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewUtils.findDescendantView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here. The constructor arguments follow the lookup order, so adding a
      // view means updating both the constructor and this call.
      return new FullRewardBinding((ConstraintLayout) rootView, rewardButton, counterCard,
          counterText, dateText, descriptionText, mainImage, patternImage, titleText, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
