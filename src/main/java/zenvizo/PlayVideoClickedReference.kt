/*
 * Starts video playback only while a connection is present; offline, it instead queues an error
 * message event with the offline-video string.
 */
package zenvizo

import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.R
import kotlinx.coroutines.launch
import ui.events.ErrorMessageEvent

class PlayVideoClickedReference(private val viewModel: ZenviZoViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            if (connectivityService.isConnected()) {
                viewModelScope.launch { onPlayVideoClicked(this@with) }
            } else {
                events.enqueue(
                    ErrorMessageEvent(R.string.error_offline_video_playing))
            }
        }
    }
}
