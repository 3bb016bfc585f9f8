package app.cache2

import android.util.Log
import app.contraindication.ContraindicationsMivenoData
import app.domain.ChallengeDayRepository
import app.main.usecase.ContraindicationsMivenoRepository
import contraindication2.ContraindicationsApi
import mapper.ContraindicationMapper

class ContraindicationsMivenoRepositoryImpl (
    private val remoteSource : ContraindicationsApi,
    private val mivenoStorage: ChallengeDayRepository
): ContraindicationsMivenoRepository {

    override suspend fun fetchMiveno() {

        try {
            val result = remoteSource.getContraindicationMiveno()

            val miveno = ContraindicationMapper.map(result)

            val ids = mutableListOf<Int>()
            miveno.map { asana ->
                asana.miveno.forEach { res ->
                   ids.add(res.category)
                }

            }
            mivenoStorage.deleteByIds(ids)
            mivenoStorage.saveMiveno(miveno)
        } catch (ex: Exception) {
            Log.e("ContraindicationsMivenoRepositoryImpl", "Exception = $ex")
        }

    }

    override suspend fun getMivenoData() : List<ContraindicationsMivenoData> {
        val response = remoteSource.getContraindicationMiveno()
        return ContraindicationMapper.map(response)
    }
}
