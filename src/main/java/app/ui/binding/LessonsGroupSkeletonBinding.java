/*
 * Binds the item_lessons_group_skeleton layout, whose root is a CardView, and exposes only that
 * root. inflate builds the tree and passes it to bind. bind checks that four child views exist
 * before wrapping the root and keeps none of them as fields. These checks make a layout that lacks
 * any of the four fail at once with a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welmetor.yogaclub.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LessonsGroupSkeletonBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public LessonsGroupSkeletonBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonsGroupSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonsGroupSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the CardView itself. A given parent only shapes
    // its LayoutParams, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_lessons_group_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonsGroupSkeletonBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing id is reported below.
    int id;
    // Checks run in the order shown, so if several ids are missing, the earliest one in this list
    // is the one named in the exception.
    missingId: {
      id = R.id.img_skeleton_lesson_durations;
      ImageView imgSkeletonLessonDurations = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSkeletonLessonDurations == null) {
        break missingId;
      }

      id = R.id.img_skeleton_lesson_name;
      ImageView imgSkeletonLessonName = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSkeletonLessonName == null) {
        break missingId;
      }

      id = R.id.img_skeleton_lesson_preview;
      ImageView imgSkeletonLessonPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSkeletonLessonPreview == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a view that is not a CardView, even
      // when all four ids are found.
      return new LessonsGroupSkeletonBinding((CardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
