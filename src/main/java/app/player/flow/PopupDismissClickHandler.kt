/*
 * Click handler that dismisses the popup window, then tells the fragment's view model it was
 * dismissed.
 */
package app.player.flow

import android.view.View
import android.widget.PopupWindow
import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment

class PopupDismissClickHandler(
    private val popupWindow: PopupWindow,
    private val fragment: PlayerFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        popupWindow.dismiss()
        fragment.viewModel.onPopupDismissed()
    }
}
