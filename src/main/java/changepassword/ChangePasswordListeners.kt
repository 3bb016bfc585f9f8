package changepassword

import android.view.KeyEvent
import android.view.View
import app.ui.binding.FragmentChangePasswordBinding

/** Enter in the repeat field closes the keyboard. */
class PasswordKeyListener(private val fragment: ChangePasswordFragment) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_ENTER) return false
        fragment.hideKeyboard()
        return true
    }
}

/** The toolbar's back arrow. */
class ToolbarNavigationListener(private val fragment: ChangePasswordFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.hideKeyboard()
        fragment.viewModel.onBackPressed()
    }
}

/** A tap outside the fields takes the focus and the keyboard away. */
class ContainerClickListener(
    private val binding: FragmentChangePasswordBinding,
    private val fragment: ChangePasswordFragment,
) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.passwordField.clearFocus()
        binding.repeatPasswordField.clearFocus()
        fragment.hideKeyboard()
    }
}
