package home

import android.widget.Toast
import app.common.observers.BaseFragment
import com.welmetor.yogaclub.R

/** Home's base: its layout, the bottom navigation's set-up, back handling and messages. */
abstract class BaseHomeFragment : BaseFragment(R.layout.fragment_home) {

    abstract fun setupBottomNavigation()

    abstract fun handleBackPress()

    override fun setupClickListeners() = setupBottomNavigation()

    override fun onBackPressed() = handleBackPress()

    fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
