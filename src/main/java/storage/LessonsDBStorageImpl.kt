/*
 * Keeps lessons, their topics and types, and the lesson-to-topic and lesson-to-type link tables in
 * a Room database behind the CourseDataSource interface. Writes enter through replaceAllLessons,
 * which turns domain Lesson objects into entity rows for each table inside one transaction. Reads
 * load lesson rows from LessonsDao, fetch the joined topic and type rows, and rebuild Lesson
 * objects with toLessonModels. The two join lists are cached on the instance and shared by every
 * read path. flush and replaceAllLessons set both caches to null before touching the database, so
 * the next read queries the link tables again.
 */
package storage

import com.welmetor.yogaclub.data.storage.database.YogaDataBase
import com.welmetor.yogaclub.data.storage.database.entities.LessonDbEntity
import com.welmetor.yogaclub.data.storage.database.entities.LessonTopicCrossDbEntity
import com.welmetor.yogaclub.data.storage.database.entities.LessonTopicDbEntity
import com.welmetor.yogaclub.data.storage.database.entities.LessonTypeCrossDbEntity
import com.welmetor.yogaclub.data.storage.database.entities.LessonTypeDbEntity
import app.asana.db.LessonTopicCrossDao
import app.asana.db.LessonTopicDao
import app.asana.db.LessonTypeCrossDao
import app.asana.db.LessonTypeDao
import app.asana.db.LessonsDao
import app.domain.CourseDataSource
import app.db.entity.LessonsJoinedTopicsDbEntity
import app.db.entity.LessonsJoinedTypesDbEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import app.lessons.model.Lesson
import app.lessons.model.LessonTopic
import app.lessons.model.LessonType
import app.storage.ItemIdComparator
import app.storage.LessonTopicComparator
import app.storage.LessonTypeComparator
import app.storage.LessonsFlushAction
import app.storage.saveLessonTypes
import app.storage.LessonsFavoritesFlow
import app.storage.saveLessonTopicsContinuation
import app.storage.saveLessonTypesEntries
import time.Timestamp as n_2

/**
 * Each DAO is injected separately, and yogaDataBase is used only to open transactions around
 * multi-step writes.
 */
class LessonsDBStorageImpl(
    val yogaDataBase: YogaDataBase,
    val lessonsDao: LessonsDao,
    val lessonTopicsListDao: LessonTopicCrossDao,
    val lessonTypesDao: LessonTypeCrossDao,
    val lessonTopicDao: LessonTopicDao,
    val lessonTypeDao: LessonTypeDao
) : CourseDataSource {

    // The DAOs' isEmpty() runs SELECT EXISTS: true when the table has rows. A filled table is upserted (a
    // timestamp sync brings only what changed); topics and types are updated in place, as a REPLACE would cascade.
    // Join results, kept until flush() or replaceAllLessons()
    var cachedLessonTypes: List<LessonsJoinedTypesDbEntity>? = null
    var cachedLessonTopics: List<LessonsJoinedTopicsDbEntity>? = null

    /**
     * Builds one link row per (lesson, topic) pair, so a lesson with three topics yields three
     * rows and a lesson with none yields no rows.
     */
    internal suspend fun replaceLessonTopicCrossRefs(lessons: List<Lesson>) {
        val crossRefs = lessons.flatMap { lesson ->
            lesson.topics.map { topic ->
                LessonTopicCrossDbEntity(lesson.id, topic.id)
            }
        }
        if (!lessonTopicsListDao.isEmpty()) {
            // runInTransaction takes a plain block, so runBlocking is what lets the suspending DAO
            // calls run inside it; it blocks the calling thread until deleteAll and insertAll
            // finish, and both land in the same transaction.
            yogaDataBase.runInTransaction {
                runBlocking {
                    lessonTopicsListDao.deleteAll()
                    lessonTopicsListDao.insertAll(crossRefs)
                }
            }
        } else {
            // When isEmpty() reports true, nothing is deleted first and the rows are inserted
            // outside an explicit transaction.
            lessonTopicsListDao.insertAll(crossRefs)
        }
    }

    internal suspend fun replaceLessonTypeCrossRefs(lessons: List<Lesson>) {
        val crossRefs = lessons.flatMap { lesson ->
            lesson.lessonTypes.map { type ->
                LessonTypeCrossDbEntity(lesson.id, type.ordinal)
            }
        }
        if (!lessonTypesDao.isEmpty()) {
            yogaDataBase.runInTransaction {
                runBlocking {
                    lessonTypesDao.deleteAll()
                    lessonTypesDao.insertAll(crossRefs)
                }
            }
        } else {
            lessonTypesDao.insertAll(crossRefs)
        }
    }

    internal suspend fun replaceLessonTopics(lessons: List<Lesson>) {
        // associate keeps the last name seen for each id, so topics (1, "Breath") and (1,
        // "Breathing") collapse into the single entity (1, "Breathing") before sorting.
        val uniqueTopics = lessons.flatMap { it.topics }
            .associate { it.id to it.name }
            .map { (id, name) -> LessonTopicDbEntity(id, name) }
            .sortedWith(LessonTopicComparator())
        if (!lessonTopicDao.isEmpty()) {
            yogaDataBase.runInTransaction {
                runBlocking {
                    lessonTopicDao.deleteAll()
                    lessonTopicDao.insertAll(uniqueTopics)
                }
            }
        } else {
            // An empty topic table is filled through saveLessonTopicsContinuation rather than
            // lessonTopicDao.insertAll.
            saveLessonTopicsContinuation(uniqueTopics)
        }
    }

    internal suspend fun replaceLessonTypes(lessons: Array<LessonType>) {
        // Each enum constant becomes a row keyed by its ordinal and named by its constant name;
        // toLessonModels later parses that name back with valueOf.
        val entities = lessons.map { LessonTypeDbEntity(it.ordinal, it.name) }
            .sortedWith(LessonTypeComparator())
        if (!lessonTypeDao.isEmpty()) {
            yogaDataBase.runInTransaction {
                runBlocking {
                    lessonTypeDao.deleteAll()
                    lessonTypeDao.insertAll(entities)
                }
            }
        } else {
            saveLessonTypesEntries(entities)
        }
    }

    internal suspend fun replaceLessons(lessons: List<Lesson>) {
        val entities = lessons.map {
            // Copies the domain fields one-to-one into the row; topics and lessonTypes are left
            // out here and are stored through the link tables.
            LessonDbEntity(
                id = it.id,
                title = it.title,
                description = it.description,
                durationMinutes = it.durationMinutes,
                complexity = it.complexity,
                total = it.total,
                flexibility = it.flexibility,
                endurance = it.endurance,
                concentration = it.concentration,
                power = it.power,
                agility = it.agility,
                balance = it.balance,
                calories = it.calories,
                musicId = it.musicId,
                createdAt = it.createdAt,
                updatedAt = it.updatedAt,
                sortDate = it.sortDate,
                thumbnailOriginalUrl = it.thumbnailOriginalUrl,
                thumbnailMediumUrl = it.thumbnailMediumUrl,
                isFree = it.isFree,
                mivenoCounter = it.mivenoCounter,
                viewsCount = it.viewsCount,
                isPurchased = it.isPurchased,
                isPromoted = it.isPromoted,
                isFavorite = it.isFavorite
            )
        }

        // A non-empty lessons table is cleared and refilled in one transaction, so readers see
        // either the old rows or the new ones.
        if (!lessonsDao.isEmpty()) {
            yogaDataBase.runInTransaction {
                runBlocking {
                    lessonsDao.deleteAll()
                    lessonsDao.insertAll(entities)
                }
            }
        } else {
            lessonsDao.insertAll(entities)
        }

    }

    suspend fun getLessonsJoinedTopics(): List<LessonsJoinedTopicsDbEntity> {
        // isNullOrEmpty means an empty query result is not treated as cached, so the link table is
        // queried again on every call until it returns rows.
        if (cachedLessonTopics.isNullOrEmpty()) {
            cachedLessonTopics = lessonTopicsListDao.getAll()
        }
        return cachedLessonTopics ?: emptyList()
    }

    suspend fun getLessonsJoinedTypes(): List<LessonsJoinedTypesDbEntity> {
        // Same caching rule as the topic joins: null or an empty list triggers a fresh
        // lessonTypesDao.getAll().
        if (cachedLessonTypes.isNullOrEmpty()) {
            cachedLessonTypes = lessonTypesDao.getAll()
        }
        return cachedLessonTypes ?: emptyList()
    }

    /**
     * For each lesson row, the full join lists are filtered by lessonId, so the cost grows with
     * lessons times join rows. For example, lesson 7 with join rows (7, 2, "Breath") and (7, 5,
     * "Core") gets two LessonTopic values.
     */
    fun List<LessonDbEntity>.toLessonModels(  lessonTopics: List<LessonsJoinedTopicsDbEntity>,
                                              lessonTypes: List<LessonsJoinedTypesDbEntity>): List<Lesson> {
        return map { lesson ->
            val topics = lessonTopics.filter { it.lessonId == lesson.id }
                .map { LessonTopic(it.topicId, it.topicName) }
            val types = lessonTypes.filter { it.lessonId == lesson.id }
                .map { LessonType.valueOf(it.typeName) }
            Lesson(
                id = lesson.id,
                durationMinutes = lesson.durationMinutes,
                total = lesson.total,
                complexity = lesson.complexity,
                flexibility = lesson.flexibility,
                endurance = lesson.endurance,
                concentration = lesson.concentration,
                power = lesson.power,
                agility = lesson.agility,
                balance = lesson.balance,
                calories = lesson.calories,
                musicId = lesson.musicId,
                lessonTypes = types,
                createdAt = lesson.createdAt,
                updatedAt = lesson.updatedAt,
                sortDate = lesson.sortDate,
                title = lesson.title,
                description = lesson.description,
                thumbnailOriginalUrl = lesson.thumbnailOriginalUrl,
                thumbnailMediumUrl = lesson.thumbnailMediumUrl,
                topics = topics,
                isFree = lesson.isFree,
                mivenoCounter = lesson.mivenoCounter,
                viewsCount = lesson.viewsCount,
                isPurchased = lesson.isPurchased,
                isPromoted = lesson.isPromoted,
                isFavorite = lesson.isFavorite
            )
        }
    }


    override fun observeLessons(): Flow<List<Lesson>> {
        // The flow is built from lessonsDao.observeAll() and this storage, and the storage is
        // handed to LessonsFavoritesFlow along with it.
        return LessonsFavoritesFlow(lessonsDao.observeAll(), this)
    }

    override suspend fun getFavoriteLessons(): List<Lesson> {
        // A null result from getAllList is treated as no lessons, which yields an empty list.
        val dbEntities = lessonsDao.getAllList() ?: emptyList()
        val lessonTopics: List<LessonsJoinedTopicsDbEntity> = getLessonsJoinedTopics()
        val lessonTypes: List<LessonsJoinedTypesDbEntity> = getLessonsJoinedTypes()
        return dbEntities.toLessonModels(lessonTopics, lessonTypes)
    }

    override fun flush() {
        cachedLessonTypes = null
        cachedLessonTopics = null
        // The caches are cleared before the transaction starts, and the flush action receives both
        // this storage and the runBlocking coroutine scope.
        yogaDataBase.runInTransaction {
            runBlocking {
                LessonsFlushAction(this@LessonsDBStorageImpl)(this)
            }
        }
    }

    override suspend fun getLessonById(id: Int): Lesson {
        val dbEntity = lessonsDao.getById(id)
        val lessonTopics: List<LessonsJoinedTopicsDbEntity> = getLessonsJoinedTopics()
        val lessonTypes: List<LessonsJoinedTypesDbEntity> = getLessonsJoinedTypes()
        // When getById returns null, listOfNotNull gives an empty list and first() throws
        // NoSuchElementException instead of returning null.
        return listOfNotNull(dbEntity).toLessonModels(lessonTopics, lessonTypes).first()
    }

    override suspend fun getFilteredLessons(
        fromDuration: Int?,
        toDuration: Int?,
        type: LessonType
    ): List<Lesson> {
        // Null duration bounds are passed through to getInRange unchanged, and a null result
        // becomes an empty list.
        val dbEntity = lessonsDao.getInRange(type.ordinal, fromDuration, toDuration) ?: emptyList()
        return dbEntity.toLessonModels(getLessonsJoinedTopics(), getLessonsJoinedTypes())
    }

    override suspend fun getPopularLessons(count: Int, type: LessonType): List<Lesson> {
        // count is passed as the second argument to getFiltered, after the type ordinal.
        val dbEntities = lessonsDao.getFiltered(type.ordinal, count) ?: emptyList()
        return dbEntities.toLessonModels(getLessonsJoinedTopics(), getLessonsJoinedTypes())
    }

    override suspend fun getLessonsByTopic(topic: LessonTopic, type: LessonType): List<Lesson> {
        // Lessons are selected by the type ordinal and the topic id, and topics and types for each
        // lesson are then attached from the cached joins.
        val dbEntities = lessonsDao.getPage(type.ordinal, topic.id) ?: emptyList()
        return dbEntities.toLessonModels(getLessonsJoinedTopics(), getLessonsJoinedTypes())
    }

    override fun replaceAllLessons(lessons: List<Lesson>) {
        // The caches are reset first so that reads after this call do not return link rows from
        // before the replacement.
        cachedLessonTypes = null
        cachedLessonTopics = null
        // ItemIdComparator orders the lessons before every table is written, so all tables are
        // written from the same ordering.
        val sortedLessons = lessons.sortedWith(ItemIdComparator<Lesson>())
        // All five writes share one outer transaction, so the nested runInTransaction calls in the
        // replace helpers run within it.
        yogaDataBase.runInTransaction {
            runBlocking {
                // Types, topics and lessons are written before the two link tables that reference
                // their ids.
                saveLessonTypes(LessonType.values())
                replaceLessonTopics(sortedLessons)
                replaceLessons(sortedLessons)
                replaceLessonTypeCrossRefs(sortedLessons)
                replaceLessonTopicCrossRefs(sortedLessons)
            }
        }
    }

    suspend fun getLessonsByType(type: LessonType): List<Lesson> {
        // The type ordinal is the only argument passed to getByTopicId.
        val dbEntities = lessonsDao.getByTopicId(type.ordinal) ?: emptyList()
        return dbEntities.toLessonModels(getLessonsJoinedTopics(), getLessonsJoinedTypes())
    }

    override suspend fun getLessonsForType(type: LessonType): List<Lesson> {
        return getLessonsByType(type)
    }

    override suspend fun deleteLessons(ids: List<Int>) {
        // Only lesson rows are removed here, and the cached join lists are left as they are.
        lessonsDao.deleteByIds(ids)
    }

    override suspend fun updateLessonField(id: Int, title: String) {
        lessonsDao.updateTitle(id, title)
    }

    override suspend fun saveDescription(id: Int, description: String) {
        // Reads the row and writes back a copy with the new description; when no row has this id,
        // nothing is updated.
        lessonsDao.getById(id)?.let { lessonsDao.update(it.copy(description = description)) }
    }

    override suspend fun getLastSyncTime(): n_2? {
        return lessonsDao.getStats()
    }

    override suspend fun saveLessons(lessons: List<Lesson>) {
        lessonsDao.storeFavoriteLessons(lessons)
    }

    override suspend fun searchLessonIds(query: String): List<Int> {
        return lessonsDao.getIdsByName(query)
    }

    override suspend fun updateLessonStatus(id : Int, isPurchased: Boolean, ts: n_2?) {
        // The isPurchased flag and the timestamp are forwarded unchanged to setFavorite.
        lessonsDao.setFavorite(id, isPurchased, ts)
    }

    override suspend fun getLessonIdsByType(type: LessonType): List<Int> {
        // Returns the lesson ids for the type's ordinal without loading full rows or joins.
        return lessonsDao.getIdsByTopicId(type.ordinal)
    }


}
