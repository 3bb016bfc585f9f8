/*
 * Wraps the item_duration_filter_skeleton layout, whose root is a ShimmerFrameLayout with no child
 * views bound. inflate builds the view and bind only checks the root for null and casts it.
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

public final class ItemDurationFilterSkeletonBinding implements ViewBinding {

  @NonNull
  public final ShimmerFrameLayout rootView;

  public ItemDurationFilterSkeletonBinding(@NonNull final ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDurationFilterSkeletonBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDurationFilterSkeletonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent; a true
    // attachToParent then needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_duration_filter_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDurationFilterSkeletonBinding bind(@NonNull final View rootView) {
    // This is the only check bind makes: there are no child ids to look up, so a null root is the
    // only missing-view case.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a ShimmerFrameLayout.
    return new ItemDurationFilterSkeletonBinding((ShimmerFrameLayout) rootView);
  }
}
