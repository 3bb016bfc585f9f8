/*
 * Closed set of result states whose only case is Loading.
 */
package result.state

sealed class SealedState {
    object Loading : SealedState()
}
