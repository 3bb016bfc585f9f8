package zenvizo

import android.content.Context
import androidx.fragment.app.DialogFragment
import app.injection.BaseApplication
import app.injection.zenviZoViewModelFactory

/**
 * The guided lesson's base (missing from the first commit): the app's base fragment, handed the ViewModel factory
 * as Hilt's field injection did; back is the lesson's exit.
 */
abstract class BaseFragment : app.common.observers.BaseFragment() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (this as ZenviZoFragment).zenviZoVmFactory =
            (context.applicationContext as BaseApplication).component.zenviZoViewModelFactory()
    }

    override fun setupClickListeners() = setUpClickListeners()

    open fun setUpClickListeners() {}

    /** Asks for the options menu. */
    fun x0() = setHasOptionsMenu(true)

    override fun onBackPressed() = onExit()

    /** Back on the lesson. */
    abstract fun onExit()

    fun showDialogFragment(dialog: DialogFragment) = showDialog(dialog)
}
