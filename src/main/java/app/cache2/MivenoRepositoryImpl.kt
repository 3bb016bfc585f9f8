/*
 * Syncs Miveno entries from the remote API into local storage. It removes the ids the server
 * reports as deleted, then replaces each returned entry.
 */
package app.cache2

import app.domain.LocalDataSource
import app.main.usecase.MivenoRepository
import miveno.MivenoApi
import java.util.concurrent.TimeUnit

class MivenoRepositoryImpl(
    private val remoteSource : MivenoApi,
    val mivenoStorage: LocalDataSource
) : MivenoRepository {

    override suspend fun fetchMiveno() {
        val latestAsana = mivenoStorage.getSyncInfo()
        val latestAsanaTimestamp = latestAsana?.let { asana ->
            TimeUnit.MILLISECONDS.toSeconds(asana.epochMillis) + 1
        }
        // The timestamp is computed, but the full list is always requested.
        val result = remoteSource.getMiveno(null)

        // Skips the storage call when the server reports no deletions.
        if(result.deletedIds.isNotEmpty()){
            mivenoStorage.deleteMiveno(result.deletedIds)
        }

        val miveno = result.toModels()
        val ids = miveno.map { asana -> asana.id.toInt() }
        // Deleting before inserting lets re-fetched entries replace stored rows that have the same
        // id.
        mivenoStorage.deleteMiveno(ids)
        mivenoStorage.insertMiveno(miveno)
    }
}
