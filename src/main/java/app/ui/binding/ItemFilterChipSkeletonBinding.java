/*
 * Wraps the root of the filter chip skeleton layout, which binds no child views. Both inflate
 * overloads funnel into bind, and bind only null-checks and casts the root it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welmetor.yogaclub.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFilterChipSkeletonBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  /**
   * Keeps the one view this layout binds; there are no child fields.
   */
  public ItemFilterChipSkeletonBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterChipSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterChipSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_filter_chip_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterChipSkeletonBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with the message rootView instead of passing the
    // cast silently, since casting null succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ShimmerFrameLayout, or this cast throws ClassCastException.
    return new ItemFilterChipSkeletonBinding((ShimmerFrameLayout) rootView);
  }
}
