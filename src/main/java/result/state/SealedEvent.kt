/*
 * Closed set of result events whose only case is Dismissed.
 */
package result.state

sealed class SealedEvent {
    object Dismissed : SealedEvent()
}
