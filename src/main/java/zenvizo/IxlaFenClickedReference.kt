/*
 * Queues a ShowIxlaFen effect carrying the id of the current lesson.
 */
package zenvizo

class IxlaFenClickedReference(private val viewModel: ZenviZoViewModel) : () -> Unit {
    override fun invoke() {
        with(viewModel) {
            events.enqueue(ZenviZoEffect.ShowIxlaFen(getCurrentLesson().id))
        }
    }
}
