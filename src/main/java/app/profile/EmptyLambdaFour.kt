/*
 * No-op callback for places that need a () -> Unit doing nothing.
 */
package app.profile

internal object EmptyLambdaFour : () -> Unit {
    override fun invoke() {
    }
}
