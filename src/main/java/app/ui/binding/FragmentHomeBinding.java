/*
 * Wraps the home screen layout, whose root is a drawer, in typed view references. inflate builds
 * the layout and passes its root to bind. bind requires the bottom navigation, a container layout
 * and a tab container to exist and throws otherwise, but keeps only the navigation view and the
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmetor.yogaclub.R;

public final class FragmentHomeBinding implements ViewBinding {
  public final DrawerLayout rootView;

  public final BottomNavigationView bottomNavigation;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child.
   */
  public final DrawerLayout drawer;

  public FragmentHomeBinding(DrawerLayout rootView,
      BottomNavigationView bottomNavigation, DrawerLayout drawer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.drawer = drawer;
  }

  // Root view of this binding.
  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so root stays the layout root; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentHomeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // This cast runs after the navigation check but before the remaining checks, so a root that
      // is not a DrawerLayout throws ClassCastException even if the other children are present.
      DrawerLayout drawer = (DrawerLayout) rootView;

      // Must be present for bind to succeed, though the binding keeps no reference to it; the same
      // holds for tabContainer below.
      id = R.id.homeContainerLl;
      LinearLayoutCompat homeContainerLl = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (homeContainerLl == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      FragmentContainerView tabContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      return new FragmentHomeBinding((DrawerLayout) rootView, bottomNavigation, drawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
