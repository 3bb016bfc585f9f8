/*
 * Binds the dialog_shame_dont_give_up layout: continue and exit buttons, a radio button with a
 * separate clickable layer, and title and description texts. inflate builds the view tree and
 * hands its root to bind. bind checks each id in turn and constructs the binding only when all of
 * them are present; otherwise it throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class DialogShameBelroVioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialButton exitButton;

  /**
   * Filled from clickableLayerRB but typed only as View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View clickableLayer;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final RadioButton mainRadioButton;

  @NonNull
  public final TextView titleText;

  public DialogShameBelroVioBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton continueButton, @NonNull MaterialButton exitButton,
      @NonNull View clickableLayer, @NonNull TextView descriptionText,
      @NonNull RadioButton mainRadioButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.exitButton = exitButton;
    this.clickableLayer = clickableLayer;
    this.descriptionText = descriptionText;
    this.mainRadioButton = mainRadioButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShameBelroVioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShameBelroVioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the parent is passed only
    // for layout params and is attached by hand below.
    View root = inflater.inflate(R.layout.dialog_shame_dont_give_up, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShameBelroVioBinding bind(@NonNull View rootView) {
    int id;
    // The id is reassigned before every lookup, so leaving this block early carries the failed id
    // to the error path.
    missingId: {
      id = R.id.btnContinue;
      MaterialButton continueButton = ViewUtils.findDescendantView(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.btnExit;
      MaterialButton exitButton = ViewUtils.findDescendantView(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.clickableLayerRB;
      View clickableLayer = ViewUtils.findDescendantView(rootView, id);
      if (clickableLayer == null) {
        break missingId;
      }

      id = R.id.descriptionTV;
      TextView descriptionText = ViewUtils.findDescendantView(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.mainRB;
      RadioButton mainRadioButton = ViewUtils.findDescendantView(rootView, id);
      if (mainRadioButton == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleText = ViewUtils.findDescendantView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // topDividerCV is required to exist, but the binding stores no reference to it.
      id = R.id.topDividerCV;
      CardView topDividerCv = ViewUtils.findDescendantView(rootView, id);
      if (topDividerCv == null) {
        break missingId;
      }

      // continueButton and exitButton are adjacent parameters of the same type, so their order
      // here decides which view each field gets.
      return new DialogShameBelroVioBinding((ConstraintLayout) rootView, continueButton,
          exitButton, clickableLayer, descriptionText, mainRadioButton, titleText);
    }
    // Reports the first missing id in lookup order, for example btnContinue even if btnExit is
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
