/*
 * Wraps a placeholder list item whose root is a ShimmerFrameLayout. bind confirms that three image
 * placeholders exist and throws if one is missing. The binding exposes only the root, so callers
 * reach the children through rootView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welmetor.yogaclub.R;

public final class ItemAsanaSkeletonBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The only reference kept; the shimmer layout is the root itself, not a looked-up child.
   */
  public final ShimmerFrameLayout rootView;

  public ItemAsanaSkeletonBinding(ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  // Root view of this binding.
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemAsanaSkeletonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAsanaSkeletonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_asana_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAsanaSkeletonBinding bind(View rootView) {
    int id;
    missingId: {
      // Checks follow a fixed order, so a layout lacking both img_asana_preview and
      // img_skeleton_lesson_name reports img_asana_preview.
      id = R.id.img_asana_preview;
      ImageView imgAsanaPreview = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgAsanaPreview == null) {
        break missingId;
      }

      id = R.id.img_skeleton_lesson_description;
      ImageView imgSkeletonLessonDescription = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgSkeletonLessonDescription == null) {
        break missingId;
      }

      id = R.id.img_skeleton_lesson_name;
      ImageView imgSkeletonLessonName = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgSkeletonLessonName == null) {
        break missingId;
      }

      // The three placeholder views are validated but not stored; only the cast root is passed on,
      // and a root of another type throws ClassCastException.
      return new ItemAsanaSkeletonBinding((ShimmerFrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
