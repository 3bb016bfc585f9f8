/*
 * Builds Home as the Cicerone root screen and ignores the fragment factory it is given.
 */
package mainscreen

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import home.HomeFragment

/** The app's root screen: Home. */
object RootScreenCreator : Creator<FragmentFactory, Fragment> {
    override fun create(argument: FragmentFactory): Fragment = HomeFragment()
}
