/*
 * Wraps the inflated host layout, whose root is a FrameLayout, and checks that it contains the
 * fragment container view. Both inflate overloads inflate the layout and hand the root to bind,
 * which either returns a binding holding the root or throws when the container is missing.
 */
package app.host;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import app.util.ViewUtils;

import androidx.viewbinding.ViewBinding;

import com.welmetor.yogaclub.R;

public final class ActivityHostBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityHostBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root by hand afterwards, so one path serves
    // both attached and detached inflation.
    View root = inflater.inflate(com.welmetor.yogaclub.R.layout.activity_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostBinding bind(@NonNull View rootView) {
    // Leaves the block and reports the missing id when the container view is absent.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = (FragmentContainerView) ViewUtils.findDescendantView(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here; the container is only checked for presence, not
      // stored.
      return new ActivityHostBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
