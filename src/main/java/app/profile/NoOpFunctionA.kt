/*
 * Callback object whose invoke does nothing, usable wherever a () -> Unit is required.
 */
package app.profile

object NoOpFunctionA : (() -> Unit) {
    override fun invoke() {

    }
}
