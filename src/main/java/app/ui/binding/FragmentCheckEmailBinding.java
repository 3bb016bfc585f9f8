/*
 * Wraps the check-email fragment layout so callers reach its root, shapes image, return button and
 * subtitle through typed final fields instead of repeated lookups. Both inflate overloads inflate
 * R.layout.fragment_check_email and pass the root to bind. bind searches for each required child
 * in a fixed order and builds the instance only when all of them are found; otherwise it throws a
 * NullPointerException naming the first missing ID. The constructor sets every field once, and
 * none can change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.welmetor.yogaclub.R;

import app.util.ViewUtils;
import androidx.viewbinding.ViewBinding;

public final class FragmentCheckEmailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView shapesImage;

  public final MaterialButton returnButton;

  public final TextView subtitleText;

  public FragmentCheckEmailBinding(final ConstraintLayout rootView,
      final ImageView shapesImage, final MaterialButton returnButton,
      final TextView subtitleText) {
    this.rootView = rootView;
    this.shapesImage = shapesImage;
    this.returnButton = returnButton;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Five IDs are required, but only three of those views are kept. ivAsana and tvTitle are looked
   * up only so that a layout lacking them fails here, not later.
   */
  public static FragmentCheckEmailBinding bind(final View view) {
    // id always holds the ID of the lookup in progress, so the code after the nested ifs reports
    // the view that failed. Example: if ivAsana and ivShapes are found but mbReturn is not, id
    // equals R.id.mbReturn at the throw.
    int id = R.id.ivAsana;
    final ImageView ivAsana = (ImageView) ViewUtils.findDescendantView(view, id);
    if (ivAsana != null) {
      id = R.id.ivShapes;
      final ImageView shapesImage = (ImageView) ViewUtils.findDescendantView(view, id);
      if (shapesImage != null) {
        id = R.id.mbReturn;
        final MaterialButton returnButton = (MaterialButton) ViewUtils.findDescendantView(view, id);
        if (returnButton != null) {
          id = R.id.tvSubtitle;
          final TextView subtitleText = (TextView) ViewUtils.findDescendantView(view, id);
          if (subtitleText != null) {
            id = R.id.tvTitle;
            final TextView tvTitle = (TextView) ViewUtils.findDescendantView(view, id);
            if (tvTitle != null) {
              // The root itself is cast to ConstraintLayout, so a layout whose top element has
              // another type fails here with a ClassCastException instead of the missing-view
              // exception.
              return new FragmentCheckEmailBinding((ConstraintLayout) view,
                  shapesImage, returnButton, subtitleText);
            }
          }
        }
      }
    }
    // Reached only after a null lookup. getResourceName turns the numeric ID into its resource
    // name for the message.
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * With no parent, the root is neither attached nor given layout parameters from a container.
   */
  public static FragmentCheckEmailBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCheckEmailBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout parameters, while attaching
    // is left to addView below. A null parent with attachToParent true fails at addView.
    final View root = inflater.inflate(R.layout.fragment_check_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
