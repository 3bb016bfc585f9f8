/*
 * Persists asanas and their categories through the two DAOs and turns stored rows back into domain
 * objects for the LocalDataSource interface. Writes map each model to a database entity by
 * position, and reads map entities back the same way. Previews and search results come from their
 * own DAO queries rather than from full rows. Categories must be stored before the asanas that
 * point to them, and insertMiveno does this itself. flush is the only place the database object is
 * used directly, to run a flush action inside a transaction.
 */
package app.storage

import android.util.Log
import app.asana.db.AsanaCategoryDao
import app.asana.db.AsanaDao
import app.contraindication.AsanaCategory
import app.contraindication.AsanaModel
import app.contraindication.AsanaPreview
import app.contraindication.SearchAsana
import app.domain.LocalDataSource
import app.util.AsanaCategoryMapper
import com.welmetor.yogaclub.data.storage.database.YogaDataBase
import com.welmetor.yogaclub.data.storage.database.entities.AsanaCategoryDbEntity
import com.welmetor.yogaclub.data.storage.database.entities.AsanaDbEntity
import kotlinx.coroutines.runBlocking
import time.Timestamp

class MivenoDbStorageImpl(
    val yogaDataBase: YogaDataBase,
    val mivenoDao: AsanaDao,
    val mivenoCategoryDao: AsanaCategoryDao,
) : LocalDataSource {

    override suspend fun insertMiveno(miveno: List<AsanaModel>) {

        val asanaDbEntities = miveno.map { asana ->
            with(asana) {
                // The entity constructor takes its arguments by position, so this list must follow
                // its parameter order exactly; swapping two fields of the same type, such as
                // flexibility and endurance, would compile and store wrong values. Only the
                // category's id is kept, not the whole category.
                AsanaDbEntity(
                    id, title, titleSanskrit, description, number, calories, advices, flexibility, endurance,
                    concentration, power, agility, balance, total, duration, positionInList, favorableEffect,
                    asanaCategory.id, imageOriginalUrl, imageMediumUrl, imageSvgUrl, thumbnailOriginalUrl,
                    thumbnailMediumUrl, hlsVideoUrl, hlsAdStartUrl, hlsAdEndUrl, soundUrl, webAsanaUrl, nextId,
                    nextTitle, prevId, prevTitle, contraindications, updatedAt
                )
            }
        }

        // The asanas' categories go first: miveno.category_id references asana_category.
        insertAsanaCategories(miveno.map { it.asanaCategory }.distinct())
        mivenoDao.insertAll(asanaDbEntities)
    }

    /**
     * Keeps only the id, name and position of each category; it is not a suspend function, so
     * insertMiveno calls it inline before inserting the asanas.
     */
    override fun insertAsanaCategories(categories: List<AsanaCategory>) {
        val categoryDbEntities = categories.map { category ->
            AsanaCategoryDbEntity(
                id = category.id,
                name = category.name,
                position = category.position
            )
        }
        mivenoCategoryDao.insertAll(categoryDbEntities)
    }

    override suspend fun getBelreBex(asanaId: Long): AsanaModel? {
        // Returns null when either the asana row or its category row is missing, so an asana whose
        // category was never stored reads back as absent.
        return mivenoDao.getById(asanaId)?.let { asanaDbEntity ->
            mivenoDao.getCategoryById(asanaDbEntity.categoryId)?.let { categoryDbEntity ->
                with(asanaDbEntity) {
                    // Positional like the insert mapping; the entity's listOfAdvices and
                    // durationMs fill the model's advice and duration slots.
                    AsanaModel(
                        id, title, titleSanskrit, description, number, calories, listOfAdvices, flexibility,
                        endurance, concentration, power, agility, balance, total, durationMs, positionInList,
                        favorableEffect, AsanaCategoryMapper.toModel(categoryDbEntity), imageOriginalUrl,
                        imageMediumUrl, imageSvgUrl, thumbnailOriginalUrl, thumbnailMediumUrl, hlsVideoUrl,
                        hlsAdStartUrl, hlsAdEndUrl, soundUrl, webAsanaUrl, nextId, nextTitle, prevId, prevTitle,
                        contraindications, updatedAt
                    )
                }
            }
        }
    }

    override suspend fun getAsanaPreviews(): List<AsanaPreview> {
        val asanaPreviews = mivenoDao.getAllWithDetails()

        Log.d("renderAsanaPreviews", "getAsanaPreviews previews = $asanaPreviews")

        return asanaPreviews.map { asanaPreviewDbEntity ->
            AsanaPreview(
                id = asanaPreviewDbEntity.id,
                title = asanaPreviewDbEntity.title,
                titleSanskrit = asanaPreviewDbEntity.titleSanskrit,
                imageUrl = asanaPreviewDbEntity.imageUrl
            )
        }
    }

    override suspend fun getAsanaCategories(): List<AsanaCategory> {
        val categoryDbEntities = mivenoCategoryDao.getAll()
        return categoryDbEntities.map { categoryDbEntity -> AsanaCategoryMapper.toModel(categoryDbEntity) }
    }

    override suspend fun searchMiveno(query: String): List<SearchAsana> {
        // The query is wrapped in percent signs on both sides before it reaches the DAO, so "cat"
        // is sent as "%cat%" and an empty query as "%%".
        val exp = "%$query%"
        return mivenoDao.search(exp).map { asanaPreviewDbEntity ->
            SearchAsana(
                id = asanaPreviewDbEntity.id,
                name = asanaPreviewDbEntity.name,
                categoryName = asanaPreviewDbEntity.categoryName
            )
        }
    }

    override suspend fun getFilteredAsanaPreviews(categoryId: Int): List<AsanaPreview> {
        val asanaPreviews = mivenoDao.getByCategory(categoryId)

        return asanaPreviews.map { asanaPreviewDbEntity ->
            AsanaPreview(
                id = asanaPreviewDbEntity.id,
                title = asanaPreviewDbEntity.title,
                imageUrl = asanaPreviewDbEntity.imageUrl,
                titleSanskrit = asanaPreviewDbEntity.titleSanskrit,
            )
        }
    }

    override suspend fun deleteMiveno(ids: List<Int>) {
        mivenoDao.deleteByIds(ids)
    }

    /**
     * The sync marker comes straight from the DAO's getStats call, and a null result is returned
     * unchanged.
     */
    override suspend fun getSyncInfo(): Timestamp? {
        return mivenoDao.getStats()
    }

    override fun flush() {
        // The flush action runs inside the database's transaction block. runBlocking lets its
        // suspending work run there by blocking the calling thread until it completes, and the
        // action receives this storage and then the coroutine scope.
        yogaDataBase.runInTransaction {
            runBlocking {
                MivenoFlushAction(this@MivenoDbStorageImpl)(this)
            }
        }
    }
}
