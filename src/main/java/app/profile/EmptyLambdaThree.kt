/*
 * Stateless no-op callback, a single object reused wherever nothing should happen.
 */
package app.profile

internal object EmptyLambdaThree : () -> Unit {
    override fun invoke() {
    }
}
