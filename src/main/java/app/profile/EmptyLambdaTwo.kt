/*
 * No-op callback object; calling invoke returns at once without side effects.
 */
package app.profile

internal object EmptyLambdaTwo : () -> Unit {
    override fun invoke() {
    }
}
