/*
 * Holds typed references to the switch, two images and two texts of the item_profile layout, whose
 * root must be a FrameLayout. It is used on its own through inflate and bind.
 * FragmentProfileBinding also calls bind directly on an included row. bind checks five child IDs
 * in order and throws naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetor.yogaclub.R;

/**
* View binding for the item_profile layout.
*/
public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwitchCompat addSwitch;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Filled from the local iconImage in bind, which holds the view with ID R.id.ivIcon.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView titleText;

  public ItemProfileBinding(@NonNull final FrameLayout rootView,
      @NonNull final SwitchCompat addSwitch, @NonNull final ImageView arrowIcon,
      @NonNull final ImageView icon, @NonNull final TextView counterText,
      @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.addSwitch = addSwitch;
    this.arrowIcon = arrowIcon;
    this.icon = icon;
    this.counterText = counterText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, leaving the row unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is done after inflation so that root stays the row's FrameLayout; parent must be
    // non-null whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.item_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull final View rootView) {
    int id;
    // A null lookup breaks out with id still set to the ID tried; if ivArrow is missing, for
    // example, the message names ivArrow even if later views are also absent.
    missingId: {
      id = R.id.addSwitcher;
      SwitchCompat addSwitch = ViewBindings.findChildViewById(rootView, id);
      if (addSwitch == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException for any other root type, including when
      // a parent binding passes in an included view.
      return new ItemProfileBinding((FrameLayout) rootView, addSwitch, arrowIcon, iconImage,
          counterText, titleText);
    }
    // Reached only after a break, with id naming the first child that was not found.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
