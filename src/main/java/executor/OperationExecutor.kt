package executor

import u2.p

/** Runs a Galvenor operation with the device's UUID once the SDK knows it. */
object OperationExecutor {
    fun execute(operation: (String) -> Unit) {
        p.a_5.f { uuid -> operation(uuid) }
    }
}
