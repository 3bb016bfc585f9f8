/*
 * Wraps the item_slim_separator layout, a FrameLayout root with no children bound. inflate builds
 * it and bind only null-checks the root and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welmetor.yogaclub.R;

import viewbinding.ViewBinding;

public final class ItemSlimSeparatorBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  public ItemSlimSeparatorBinding(@NonNull final FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSlimSeparatorBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSlimSeparatorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false returns the layout root instead of the parent; a true attachToParent then
    // needs a non-null parent for addView.
    final View root = inflater.inflate(R.layout.item_slim_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSlimSeparatorBinding bind(@NonNull final View rootView) {
    // A null root is the only failure bind checks for, since no child views are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    return new ItemSlimSeparatorBinding((FrameLayout) rootView);
  }
}
