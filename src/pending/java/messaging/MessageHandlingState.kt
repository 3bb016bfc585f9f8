/*
 * Immutable, module-internal record of an attempt number and whether a message is displayed.
 */
package messaging

internal data class MessageHandlingState(
    val attemptNumber: Int,
    val isMessageDisplayed: Boolean
)
