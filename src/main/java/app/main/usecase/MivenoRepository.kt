/*
 * Declares a single suspending call that fetches and returns nothing to its caller.
 */
package app.main.usecase

interface MivenoRepository {
    suspend fun fetchMiveno()
}
