/*
 * Stateless () -> Unit object; invoking it performs no work whatsoever.
 */
package app.profile

object NoOpActionTwo : () -> Unit {
    override fun invoke() {}
}
