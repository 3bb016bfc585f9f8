/*
 * Wraps the item_duration_infinite_filter layout, which is a single ImageView with no children.
 * inflate creates the view, and bind checks it for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmetor.yogaclub.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDurationInfiniteFilterBinding implements ViewBinding {

  @NonNull
  public final ImageView rootView;

  public ItemDurationInfiniteFilterBinding(@NonNull final ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDurationInfiniteFilterBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDurationInfiniteFilterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false the returned view is the ImageView itself; when attachToParent is
    // true, parent must be non-null.
    final View root = inflater.inflate(R.layout.item_duration_infinite_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDurationInfiniteFilterBinding bind(@NonNull final View rootView) {
    // A null root is the only failure case handled here, since the layout has no child ids.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    return new ItemDurationInfiniteFilterBinding((ImageView) rootView);
  }
}
