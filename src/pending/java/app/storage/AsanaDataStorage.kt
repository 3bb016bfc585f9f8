/*
 * Converts asana contraindication and category models into database entities and hands each list
 * to its DAO in one bulk insert.
 */
package app.storage

import app.asana.db.AsanaCategoryInserter
import app.asana.db.ContraindicationsAsanaDataDao
import app.contraindication.AsanaCategory
import app.contraindication.ContraindicationsAsanaData
import app.domain.ChallengeDayRepository
import com.google.gson.Gson
import com.welmetor.yogaclub.data.storage.database.YogaDataBase
import com.welmetor.yogaclub.data.storage.database.entities.AsanaCategoryDbEntity
import com.welmetor.yogaclub.data.storage.database.entities.ContraindicationsAsanaDataDbEntity

/**
 *  Storage that saves asana contraindications and asana categories to the database.
 */
class AsanaDataStorage(
    yogaDataBase: YogaDataBase,
    private val mivenoDao: ContraindicationsAsanaDataDao,
    private val mivenoCategoryDao: AsanaCategoryInserter
) : ChallengeDayRepository {

    /**
     * Suspends while the DAO inserts all mapped entities.
     */
    override suspend fun saveContraindications(list: List<ContraindicationsAsanaData>) {
        mivenoDao.insertAll(
            list.map {
                // contraindicationGroup is stored as one JSON string; each item of miveno is
                // serialized to JSON on its own and the results are joined with commas, so two
                // items give "json1,json2", and a null miveno gives an empty string.
                ContraindicationsAsanaDataDbEntity(
                    id = it.id,
                    shortTitle = it.shortTitle,
                    position = it.position,
                    contraindicationGroup = Gson().toJson(it.contraindicationGroup) ?: "",
                    asanaIds = it.miveno?.map { asana ->
                        Gson().toJson(asana)
                    }?.joinToString(",") ?: ""
                )
            }
        )
    }

    /**
     * Not a suspend function, unlike saveContraindications, so the insert runs on the caller's
     * thread.
     */
    override fun saveCategories(list: List<AsanaCategory>) {
        mivenoCategoryDao.insertAll(
            list.map {
                // Only id, name and position are copied into the entity.
                AsanaCategoryDbEntity(
                    id = it.id,
                    name = it.name,
                    position = it.position
                )
            }
        )
    }

}
