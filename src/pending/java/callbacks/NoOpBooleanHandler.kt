/*
 * Singleton Boolean callback that ignores its argument, for places that require a handler.
 */
package callbacks

object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) { }
}
