/*
 * Switches Home's visible tab when an item of the bottom navigation is chosen.
 */
package navigation

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welmetor.yogaclub.R
import home.HomeFragment
import home.HomeFragment.BottomTabs

/** Shows the tab of the bottom navigation's selected item. */
@Suppress("DEPRECATION")
class BottomNavigationListener(private val fragment: HomeFragment) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Four menu ids map to tabs; any other id returns false, so the view does not mark that
        // item as selected and no tab changes.
        val tab = when (item.itemId) {
            R.id.lessons -> BottomTabs.LESSONS
            R.id.meditations -> BottomTabs.MEDITATIONS
            R.id.miveno -> BottomTabs.MIVENO
            R.id.challenges -> BottomTabs.CHALLENGES
            else -> return false
        }
        fragment.showTab(tab)
        return true
    }
}
