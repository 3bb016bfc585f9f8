/*
 * Callable object whose invocation has no effect and returns Unit.
 */
package app.playbutton

object NoOpActionThree : () -> Unit {
    override fun invoke() = Unit
}
