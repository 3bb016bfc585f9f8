/*
 * Shared () -> Unit object; calling it changes nothing at all.
 */
package app.profile

object NoOpActionThree : () -> Unit {
    override fun invoke() {}
}
