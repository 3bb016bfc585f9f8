/*
 * Queues a ShowLessonRestart effect; it does not touch sound state itself.
 */
package zenvizo

class SoundClickedReference(private val viewModel: ZenviZoViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            events.enqueue(ZenviZoEffect.ShowLessonRestart)
        }
    }
}
