/*
 * Wraps a layout whose root is a ConstraintLayout with no child views referenced, giving callers a
 * ViewBinding for it. Both inflate overloads inflate R.layout.item_empty_active_challenges and
 * pass the root to bind. bind performs no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welmetor.yogaclub.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ItemEmptyActiveChallengesBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ItemEmptyActiveChallengesBinding(final ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemEmptyActiveChallengesBinding bind(final View view) {
    // The only check is that the view is non-null. A null view throws NullPointerException with
    // the message rootView, unlike the missing-ID message used by bindings that look up children.
    Objects.requireNonNull(view, "rootView");
    // A root of a type other than ConstraintLayout fails here with ClassCastException.
    return new ItemEmptyActiveChallengesBinding((ConstraintLayout) view);
  }

  public static ItemEmptyActiveChallengesBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEmptyActiveChallengesBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // A non-null parent only contributes layout parameters. Attaching is done below, and only when
    // requested.
    final View root = inflater.inflate(R.layout.item_empty_active_challenges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
