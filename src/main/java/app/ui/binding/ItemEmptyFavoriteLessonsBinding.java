/*
 * Wraps a layout whose root is a LinearLayout, without referencing any of its children, so it can
 * be used wherever a ViewBinding is expected. Both inflate overloads inflate
 * R.layout.item_empty_favorite_lessons and pass the root to bind, which only checks the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welmetor.yogaclub.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ItemEmptyFavoriteLessonsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public ItemEmptyFavoriteLessonsBinding(final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemEmptyFavoriteLessonsBinding bind(final View view) {
    // Null input throws NullPointerException with the message rootView. There are no child IDs to
    // report.
    Objects.requireNonNull(view, "rootView");
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new ItemEmptyFavoriteLessonsBinding((LinearLayout) view);
  }

  public static ItemEmptyFavoriteLessonsBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEmptyFavoriteLessonsBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching, so that attaching happens only via addView when attachToParent
    // is true. That path needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_empty_favorite_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
