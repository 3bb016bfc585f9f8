/*
 * Callback object whose invoke does nothing, usable wherever a () -> Unit is required.
 */
package app.profile

object NoOpFunctionI : (() -> Unit) {
    override fun invoke() {

    }
}
