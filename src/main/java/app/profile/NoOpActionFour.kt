package app.profile

/**
 * Callback whose invoke does nothing, for slots needing () -> Unit.
 */
object NoOpActionFour : () -> Unit {
    override fun invoke() {}
}
