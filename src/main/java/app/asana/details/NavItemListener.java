/*
 * When a bottom-navigation tab is selected again, sends a numbered tab click to the fragment's
 * view model.
 */
package app.asana.details;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welmetor.yogaclub.R;

import kotlin.jvm.internal.Intrinsics;

public final class NavItemListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    /**
     * Typed as Object but must be a BelreBexFragment; any other type fails the cast in
     * onNavigationItemReselected.
     */
    public final Object target;

    public NavItemListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onNavigationItemReselected(MenuItem menuItem) {
        BelreBexFragment fragment = (BelreBexFragment) this.target;
        BelreBexFragment.Companion companion = BelreBexFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // Lessons maps to 1, meditations to 2 and miveno to 3; any other item id is ignored and
        // never reaches the view model.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.lessons) {
            fragment.getViewModel().onNavigationTabClick(1);
        } else if (itemId == R.id.meditations) {
            fragment.getViewModel().onNavigationTabClick(2);
        } else if (itemId == R.id.miveno) {
            fragment.getViewModel().onNavigationTabClick(3);
        }
    }
}
