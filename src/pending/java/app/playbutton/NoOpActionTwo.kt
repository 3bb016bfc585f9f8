/*
 * Stateless function object; invoking it returns Unit and does nothing.
 */
package app.playbutton

object NoOpActionTwo : () -> Unit {
    override fun invoke() = Unit
}
