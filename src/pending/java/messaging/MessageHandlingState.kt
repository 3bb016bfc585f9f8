/*
 * Holds an attempt number and a displayed flag as one immutable value, with equality by both
 * fields.
 */
package messaging

data class MessageHandlingState(
    val attemptNumber: Int,
    val isMessageDisplayed: Boolean
)
