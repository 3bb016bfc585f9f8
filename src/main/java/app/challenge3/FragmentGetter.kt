/*
 * Supplies the same fragment it was built with on every call.
 */
package app.challenge3

import androidx.fragment.app.Fragment

class FragmentGetter(private val fragment: Fragment) : Function0<Fragment> {
  override fun invoke(): Fragment {
    return fragment
  }
}
