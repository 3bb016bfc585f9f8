/*
 * Function object that returns the same Fragment it was built with.
 */
package zenvizo

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val owner: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return owner
    }
}
