/*
 * Callback object whose invoke does nothing, usable wherever a () -> Unit is required.
 */
package app.profile

object NoOpFunctionE : (() -> Unit) {
    override fun invoke() {

    }
}
