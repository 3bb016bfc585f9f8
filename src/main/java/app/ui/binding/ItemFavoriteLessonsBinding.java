/*
 * Wraps a list item layout and exposes its RecyclerView as a field; the root is exposed through
 * getRoot. Creation goes through inflate, which delegates to bind, or through bind directly; bind
 * first confirms that both required children exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.welmetor.yogaclub.R;


public final class ItemFavoriteLessonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView lessonsRecycler;

  public ItemFavoriteLessonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView lessonsRecycler) {
    this.rootView = rootView;
    this.lessonsRecycler = lessonsRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteLessonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteLessonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; attachment is a separate addView
    // call that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_favorite_lessons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteLessonsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = R.id.lessons_recycler;
      // The recycler is checked first, so if it is missing the label is never looked up and the
      // error names lessons_recycler.
      RecyclerView lessonsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (lessonsRecycler == null) {
        break missingId;
      }

      // The label must exist for binding to succeed, although no field keeps it.
      id = R.id.text_favorite_label;
      MaterialTextView textFavoriteLabel = ViewBindings.findChildViewById(rootView, id);
      if (textFavoriteLabel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated tree is not a ConstraintLayout.
      return new ItemFavoriteLessonsBinding((ConstraintLayout) rootView, lessonsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
