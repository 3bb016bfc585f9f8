package player

import android.view.View
import android.widget.PopupWindow
import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment

/** A popup over the video closed: the video shows again and the popup's button is no longer marked. */
class VolumePopupDismissListener(private val fragment: PlayerFragment) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        fragment.view ?: return
        fragment.binding.blurView.visibility = View.INVISIBLE
        fragment.lastVolumeClickTime = System.currentTimeMillis()
        fragment.lastSoundsClickTime = fragment.lastVolumeClickTime
        fragment.viewModel.onPopupsClosed()
    }
}

/** The volume popup's save: the levels were kept as the bars moved; the popup closes. */
class SaveVoiceSettingsClick(private val popup: PopupWindow) : (View) -> Unit {
    override fun invoke(view: View) = popup.dismiss()
}

/** The "don't give up" popup closed without exit: the lesson plays on. */
class DontGiveUpDismissListener(private val fragment: PlayerFragment) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        if (fragment.isResumed) fragment.viewModel.onPopupDismissed()
    }
}
