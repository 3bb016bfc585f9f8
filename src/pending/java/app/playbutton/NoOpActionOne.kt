/*
 * Callable object that does nothing when it is invoked.
 */
package app.playbutton

object NoOpActionOne : () -> Unit {
    override fun invoke() = Unit
}
