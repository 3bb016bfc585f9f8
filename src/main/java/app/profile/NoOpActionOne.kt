/*
 * Singleton () -> Unit callback whose invocation has no effect.
 */
package app.profile

object NoOpActionOne : () -> Unit {
    override fun invoke() {}
}
