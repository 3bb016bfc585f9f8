/*
 * Wraps a chip layout whose root is a LinearLayout and exposes its image and name text. inflate
 * builds the layout and passes its root to bind. bind checks both children and throws with the
 * missing ID's name before any instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmetor.yogaclub.R;


public final class ItemFilterChipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView filterNameText;

  public ItemFilterChipBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftImage,
      @NonNull TextView filterNameText) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.filterNameText = filterNameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the root. The following addView then runs only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterChipBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.img_gift;
      // The lookup is generic, so if img_gift exists but is not an ImageView, the assignment
      // throws ClassCastException before the null check is reached.
      ImageView imgGift = ViewBindings.findChildViewById(rootView, id);
      if (imgGift == null) {
        break missingId;
      }

      id = R.id.text_filter_name;
      TextView textFilterName = ViewBindings.findChildViewById(rootView, id);
      if (textFilterName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the two children are stored under field names that
      // differ from their local names.
      return new ItemFilterChipBinding((LinearLayout) rootView, imgGift, textFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
