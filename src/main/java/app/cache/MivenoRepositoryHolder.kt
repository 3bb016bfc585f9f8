/*
 * Searches the locally stored Miveno entries for a query string by reaching through the repository
 * to its storage.
 */
package app.cache

import app.cache2.MivenoRepositoryImpl
import app.contraindication.SearchAsana
import app.main.usecase.MivenoRepository
import usecase.UseCase

class MivenoRepositoryHolder constructor(
    private val repository: MivenoRepository
) : UseCase<String, List<SearchAsana>>() {
    /**
     * Requires the injected repository to be a MivenoRepositoryImpl; any other implementation
     * makes this cast throw ClassCastException.
     */
    override suspend fun execute(params: String): List<SearchAsana> =
        (repository as MivenoRepositoryImpl).mivenoStorage.searchMiveno(params)

}
