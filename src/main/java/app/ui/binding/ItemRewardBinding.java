/*
 * Wraps one reward row from R.layout.item_reward: a counter card with its text, a date text, a
 * main image and a main text, all under a ConstraintLayout root. inflate builds the row and passes
 * its root to bind. bind checks five ids in order and either returns the binding or throws, naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmetor.yogaclub.R;

import app.util.ViewUtils;

public final class ItemRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView counterCV;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final ImageView mainIV;

  @NonNull
  public final TextView mainText;

  /**
   * Parameter names differ from the fields: counterCard is stored in counterCV, dateText in dateTV
   * and mainImage in mainIV.
   */
  public ItemRewardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView counterCard,
      @NonNull TextView counterText, @NonNull TextView dateText, @NonNull ImageView mainImage,
      @NonNull TextView mainText) {
    this.rootView = rootView;
    this.counterCV = counterCard;
    this.counterText = counterText;
    this.dateTV = dateText;
    this.mainIV = mainImage;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so bind always gets the row
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.counterCV;
      CardView counterCard = ViewUtils.findDescendantView(rootView, id);
      if (counterCard == null) {
        break missingId;
      }

      // The id counterTV fills the field counterText, and mainTV fills mainText.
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

      id = R.id.mainIV;
      ImageView mainImage = ViewUtils.findDescendantView(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.mainTV;
      TextView mainText = ViewUtils.findDescendantView(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // Three constructor parameters are TextView, so their order here must match the constructor
      // exactly. The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemRewardBinding((ConstraintLayout) rootView, counterCard, counterText, dateText,
          mainImage, mainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
