package app.storage

import android.util.Log
import app.asana.db.AsanaCategoryDao
import app.asana.db.AsanaDao
import app.contraindication.AsanaCategory
import app.contraindication.AsanaModel
import app.contraindication.AsanaPreview
import app.contraindication.SearchAsana
import app.domain.LocalDataSource
import app.sync.SyncInfo
import app.util.AsanaCategoryMapper
import com.welmetor.yogaclub.data.storage.database.YogaDataBase
import com.welmetor.yogaclub.data.storage.database.entities.AsanaCategoryDbEntity
import com.welmetor.yogaclub.data.storage.database.entities.AsanaDbEntity

class MivenoDbStorageImpl(
    val yogaDataBase: YogaDataBase,
    val mivenoDao: AsanaDao,
    val mivenoCategoryDao: AsanaCategoryDao,
) : LocalDataSource {

    override suspend fun insertMiveno(miveno: List<AsanaModel>) {

        val asanaDbEntities = miveno.map { asana ->
            AsanaDbEntity(
                id = asana.id,
                title = asana.title,
                titleSanskrit = asana.titleSanskrit,
                description = asana.description,
                level = asana.level,
                duration = asana.duration,
                tags = asana.tags,
                strength = asana.strength,
                flexibility = asana.flexibility,
                balance = asana.balance,
                endurance = asana.endurance,
                relaxation = asana.relaxation,
                concentration = asana.concentration,
                energy = asana.energy,
                durationMs = asana.durationMs,
                position = asana.position,
                imageUrl = asana.imageUrl,
                categoryId = asana.category.id,
                descriptionHtml = asana.descriptionHtml,
                subtitle = asana.subtitle,
                notes = asana.notes,
                technique = asana.technique,
                benefits = asana.benefits,
                contraindications = asana.contraindications,
                breathing = asana.breathing,
                tips = asana.tips,
                coverUrl = asana.coverUrl,
                imageMediumUrl = asana.imageMediumUrl,
                videoDuration = asana.videoDuration,
                videoUrl = asana.videoUrl,
                soundDuration = asana.soundDuration,
                soundUrl = asana.soundUrl,
                related = asana.related,
                updatedAt = asana.updatedAt
            )
        }

        mivenoDao.insertAll(asanaDbEntities)
    }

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
        return mivenoDao.getById(asanaId)?.let { asanaDbEntity ->
            mivenoDao.getCategoryById(asanaDbEntity.categoryId)?.let { categoryDbEntity ->
                AsanaModel(
                    id = asanaDbEntity.id,
                    title = asanaDbEntity.title,
                    titleSanskrit = asanaDbEntity.titleSanskrit,
                    description = asanaDbEntity.description,
                    level = asanaDbEntity.level,
                    duration = asanaDbEntity.duration,
                    tags = asanaDbEntity.tags,
                    strength = asanaDbEntity.strength,
                    flexibility = asanaDbEntity.flexibility,
                    balance = asanaDbEntity.balance,
                    endurance = asanaDbEntity.endurance,
                    relaxation = asanaDbEntity.relaxation,
                    concentration = asanaDbEntity.concentration,
                    energy = asanaDbEntity.energy,
                    durationMs = asanaDbEntity.durationMs,
                    position = asanaDbEntity.position,
                    imageUrl = asanaDbEntity.imageUrl,
                    category = AsanaCategoryMapper.toModel(categoryDbEntity),
                    descriptionHtml = asanaDbEntity.descriptionHtml,
                    subtitle = asanaDbEntity.subtitle,
                    notes = asanaDbEntity.notes,
                    technique = asanaDbEntity.technique,
                    benefits = asanaDbEntity.benefits,
                    contraindications = asanaDbEntity.contraindications,
                    breathing = asanaDbEntity.breathing,
                    tips = asanaDbEntity.tips,
                    coverUrl = asanaDbEntity.coverUrl,
                    imageMediumUrl = asanaDbEntity.imageMediumUrl,
                    videoDuration = asanaDbEntity.videoDuration,
                    videoUrl = asanaDbEntity.videoUrl,
                    soundDuration = asanaDbEntity.soundDuration,
                    soundUrl = asanaDbEntity.soundUrl,
                    related = asanaDbEntity.related,
                    updatedAt = asanaDbEntity.updatedAt
                )
            }
        }
    }

    override suspend fun getAsanaPreviews(): List<AsanaPreview> {
        val asanaPreviews = mivenoDao.getAllWithDetails()

        Log.d("renderAsanaPreviews", "getAsanaPreviews previews = $asanaPreviews")

        return asanaPreviews.map { asanaPreviewDbEntity ->
            AsanaPreview(
                asanaId = asanaPreviewDbEntity.asanaId,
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
        val exp = "%$query%"
        return mivenoDao.search(exp).map { asanaPreviewDbEntity ->
            SearchAsana(
                asanaId = asanaPreviewDbEntity.asanaId,
                asanaName = asanaPreviewDbEntity.asanaName,
                categoryName = asanaPreviewDbEntity.categoryName
            )
        }
    }

    override suspend fun getFilteredAsanaPreviews(categoryId: Int): List<AsanaPreview> {
        val asanaPreviews = mivenoDao.getByCategory(categoryId)

        return asanaPreviews.map { asanaPreviewDbEntity ->
            AsanaPreview(
                asanaId = asanaPreviewDbEntity.asanaId,
                title = asanaPreviewDbEntity.title,
                imageUrl = asanaPreviewDbEntity.imageUrl,
                titleSanskrit = asanaPreviewDbEntity.titleSanskrit,
            )
        }
    }

    override suspend fun deleteMiveno(ids: List<Int>) {
        mivenoDao.deleteByIds(ids)
    }

    override suspend fun getSyncInfo(): SyncInfo {
        return mivenoDao.getStats()
    }

    override fun flush() {
        yogaDataBase.runInTransaction {
            mivenoDao.deleteAll()
            mivenoCategoryDao.deleteAll()
        }
    }
}
