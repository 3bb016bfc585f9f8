/*
 * Binds the item_popular_lessons layout, a LinearLayout root that contains a lessons RecyclerView.
 * inflate passes the inflated root to bind, which requires lessons_recycler and throws with that
 * id's resource name if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.welmetor.yogaclub.R;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class ItemPopularLessonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView lessonsRecycler;

  public ItemPopularLessonsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lessonsRecycler) {
    this.rootView = rootView;
    this.lessonsRecycler = lessonsRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the root view; the parent only
    // supplies layout params unless it is attached below.
    View root = inflater.inflate(R.layout.item_popular_lessons, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularLessonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required view; the recycler itself still needs an adapter and layout manager set
      // elsewhere before it shows items.
      id = R.id.lessons_recycler;
      RecyclerView lessonsRecycler = ViewUtils.findDescendantView(rootView, id);
      if (lessonsRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemPopularLessonsBinding((LinearLayout) rootView, lessonsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
