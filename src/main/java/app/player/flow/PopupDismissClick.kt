package app.player.flow

import android.view.View
import android.widget.PopupWindow

/**
 * Closes generic popup window on click.
 */
class PopupDismissClick(private val popup: PopupWindow) : (@ParameterName(name = "it") View) -> Unit {
    override fun invoke(view: View) = popup.dismiss()
}
