/*
 * Restarts the session, pauses playback, then stops, in that order, once invoked.
 */
package zenvizo

class RefreshAfterTick(private val viewModel: ZenviZoViewModel) : Function0<kotlin.Unit> {
   

    override fun invoke() {
        viewModel.startSession();
        viewModel.pausePlayback();
        viewModel.onStopClick();
       
    }
}
