/*
 * Wraps one row of R.layout.item_contraindication_radio_button: a divider, a RadioButton and a
 * TextView under a ConstraintLayout root. inflate builds the row and passes its root to bind. bind
 * checks those three ids in order and either builds the binding or throws, naming the first
 * missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmetor.yogaclub.R;

import app.util.ViewUtils;

public final class ItemContraindicationRadioButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerV;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView mainText;

  /**
   * Stores the views without checks; a binding is known to be complete only when it comes from
   * bind.
   */
  public ItemContraindicationRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerV, @NonNull RadioButton radioButton, @NonNull TextView mainText) {
    this.rootView = rootView;
    this.dividerV = dividerV;
    this.radioButton = radioButton;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContraindicationRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContraindicationRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent to get layout params but attached only below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_contraindication_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContraindicationRadioButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dividerV;
      View dividerV = ViewUtils.findDescendantView(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      // The id mainRB fills the field radioButton, and mainTV fills mainText.
      id = R.id.mainRB;
      RadioButton radioButton = ViewUtils.findDescendantView(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.mainTV;
      TextView mainText = ViewUtils.findDescendantView(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // The view passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemContraindicationRadioButtonBinding((ConstraintLayout) rootView, dividerV,
          radioButton, mainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
