/*
 * Reads the checked entry of the view model's sound list, stores it as the selected index when it
 * differs, saves it in a coroutine on the view model's scope, then closes the popup.
 */
package app.player.flow

import android.view.View
import android.widget.PopupWindow
import app.util.JsonExceptions
import com.welmetor.yogaclub.feature.player.presentation.PlayerFragment
import kotlinx.coroutines.launch

/**
 * Handles click on select popup; updates selectedSoundIndex and saves chosen.
 */
class LessonSelectPopupClick(private val fragment: PlayerFragment, private val popup: PopupWindow) : (@ParameterName(name = "it") View) -> Unit {
    override fun invoke(view: View) {
        val vm = fragment.getViewModel()
        val soundList = vm.getViewState().soundsList
        val raw = soundList.indexOfFirst { it.isChecked }
        // indexOfFirst yields -1 when no entry is checked, so an empty or unchecked list selects
        // index 0.
        val index = Math.max(raw, 0)
        val changed = vm.selectedSoundIndex != index
        vm.isSoundSelectionChanged = changed
        if (changed) {
            vm.selectedSoundIndex = index
            vm.isSoundSelectionChanged = true
            JsonExceptions.getViewModelScope(vm).launch { soundsDialogSave(vm, index) }
        }
        popup.dismiss()
    }
}
