/*
 * Callback object whose invoke does nothing, usable wherever a () -> Unit is required.
 */
package app.profile

object NoOpFunctionB : (() -> Unit) {
    override fun invoke() {

    }
}
