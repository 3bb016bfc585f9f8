package home

import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.common.observers.BaseFragment
import com.welmetor.yogaclub.R

/** Home's base: its layout, the bottom navigation's set-up, back handling, dialogs and messages. */
abstract class BaseHomeFragment : BaseFragment(R.layout.fragment_home) {

    abstract fun setupBottomNavigation()

    abstract fun handleBackPress()

    override fun setupClickListeners() = setupBottomNavigation()

    override fun onBackPressed() = handleBackPress()

    override fun showDialog(dialog: DialogFragment) {
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }

    fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
