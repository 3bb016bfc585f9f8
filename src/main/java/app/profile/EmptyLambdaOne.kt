/*
 * Shared no-op callback; invoking it has no effect and holds no state.
 */
package app.profile

internal object EmptyLambdaOne : () -> Unit {
    override fun invoke() {
    }
}
