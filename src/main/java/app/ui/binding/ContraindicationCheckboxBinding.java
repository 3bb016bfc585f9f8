/*
 * Holds typed references to the divider, switch and text views of the
 * item_contraindication_checkbox layout, whose root must be a ConstraintLayout. Both inflate
 * overloads load the layout and pass its root to bind. bind looks up each child by ID in a fixed
 * order and either builds the binding or throws, naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetor.yogaclub.R;

/**
* View binding for the item_contraindication_checkbox layout.
*/
public final class ContraindicationCheckboxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerV;

  @NonNull
  public final SwitchCompat mainSwitch;

  @NonNull
  public final TextView mainText;

  public ContraindicationCheckboxBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View dividerV, @NonNull final SwitchCompat mainSwitch,
      @NonNull final TextView mainText) {
    this.rootView = rootView;
    this.dividerV = dividerV;
    this.mainSwitch = mainSwitch;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContraindicationCheckboxBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContraindicationCheckboxBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root as the layout
    // itself, which bind needs; with attach true, LayoutInflater would return the parent instead.
    // If attachToParent is true, parent must be non-null or addView throws.
    final View root = inflater.inflate(R.layout.item_contraindication_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContraindicationCheckboxBinding bind(@NonNull final View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // message below names that view; a missing switch, for example, leaves id at R.id.mainSC.
    missingId: {
      id = R.id.dividerV;
      View dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      id = R.id.mainSC;
      SwitchCompat mainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mainSwitch == null) {
        break missingId;
      }

      id = R.id.mainTV;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a ConstraintLayout.
      return new ContraindicationCheckboxBinding((ConstraintLayout) rootView, dividerV, mainSwitch,
          mainText);
    }
    // getResourceName yields the full "package:id/name" form, so a missing divider produces
    // "Missing required view with ID: <package>:id/dividerV".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
