/*
 * Loads contraindication data from the remote API and converts the response into domain objects
 * through ContraindicationMapper, with no local caching step.
 */
package app.cache2

import app.contraindication.ContraindicationsAsanaData
import app.main.usecase.ContraindicationsMivenoRepository
import contraindication2.ContraindicationsApi
import mapper.ContraindicationMapper

class ContraindicationsMivenoRepositoryImpl (
    private val remoteSource : ContraindicationsApi
): ContraindicationsMivenoRepository {

    override suspend fun getMivenoData() : List<ContraindicationsAsanaData> {
        val response = remoteSource.getContraindicationMiveno()
        // Mapping is the only step between the network call and the caller; nothing is filtered or
        // stored here.
        return ContraindicationMapper.map(response)
    }
}
