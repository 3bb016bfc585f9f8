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

import b2.a_2;
import app.util.g_2;

public final class LessonsGroupSkeletonBinding implements a_2 {
  @NonNull
  public final CardView rootView;

  public LessonsGroupSkeletonBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static LessonsGroupSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonsGroupSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
    missingId: {
      id = R.ViewIds.img_skeleton_lesson_durations;
      ImageView imgSkeletonLessonDurations = (ImageView) g_2.a(rootView, id);
      if (imgSkeletonLessonDurations == null) {
        break missingId;
      }

      id = R.ViewIds.img_skeleton_lesson_name;
      ImageView imgSkeletonLessonName = (ImageView) g_2.a(rootView, id);
      if (imgSkeletonLessonName == null) {
        break missingId;
      }

      id = R.ViewIds.img_skeleton_lesson_preview;
      ImageView imgSkeletonLessonPreview = (ImageView) g_2.a(rootView, id);
      if (imgSkeletonLessonPreview == null) {
        break missingId;
      }

      id = R.ViewIds.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) g_2.a(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      return new LessonsGroupSkeletonBinding((CardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
