/*
 * Stores challenges in a local database and turns its rows back into domain Challenge objects.
 * Writes run as transaction tasks through yogaDataBase, while every read loads challenge rows from
 * challengeDao and attaches a topic taken from challenge-topic join rows. Those join rows are
 * cached in joinedTopicsCache, which saveChallenges and flush set to null so the next read queries
 * them again. observeActiveChallenges wraps the DAO's row flow so each emission is mapped the same
 * way as the one-shot reads.
 */
package app.storage

import app.asana.db.ChallengeDao
import app.asana.db.ChallengeDaysDao
import app.asana.db.ChallengeLessonsDao
import app.asana.db.ChallengeTopicCrossDao
import app.asana.db.ChallengeTopicDao
import app.db.entity.ChallengesJoinedTopicsDbEntity
import app.domain.ProgressDao
import challenge.model.Challenge
import challenge.model.ChallengeTopic
import com.welmetor.yogaclub.data.storage.database.YogaDataBase
import com.welmetor.yogaclub.data.storage.database.entities.ChallengeDbEntity
import com.welmetor.yogaclub.data.storage.database.entities.ChallengeTopicCrossDbEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChallengesDbStorageImpl(
        private val yogaDataBase: YogaDataBase,
        internal val challengeDao: ChallengeDao,
        private val challengeDaysDao: ChallengeDaysDao,
        private val lessonOfChallengeDao: ChallengeLessonsDao,
        internal val challengeTopicDao: ChallengeTopicDao,
        internal val challengeTopicListDao: ChallengeTopicCrossDao
) : ProgressDao {

    override fun saveChallenges(challenges: List<Challenge>) {
        // The list is sorted by ComparatorById before ChallengesSaveTask sees it, and the cache is
        // dropped only after the transaction has run.
        val sortedChallenges = challenges.sortedWith(ComparatorById<Challenge>())
        yogaDataBase.runInTransaction(ChallengesSaveTask(this,  sortedChallenges))
        joinedTopicsCache = null
    }

    internal suspend fun updateChallenges(challengesFromCloud: List<Challenge>) {
        val challengesDbEntities = challengesFromCloud.map {
            with(it) {
                // The fifth entity argument is daysCount / 7 with integer division, so 20 days
                // store 2 and 6 days store 0.
                ChallengeDbEntity(id, title, calories, isFree, daysCount / 7, daysCompletedCount, finishedCount,
                        finishedAt, imageUrl, rewardUrl, lastLessonFinishedAt)
            }
        }

        // An empty table is filled inside a ChallengesUpdateTask transaction. A table that already
        // has rows gets a plain insertAll call.
        if (challengeDao.isEmpty()) {
            yogaDataBase.runInTransaction(ChallengesUpdateTask(challengesDbEntities, this))
        } else {
            challengeDao.insertAll(challengesDbEntities)
        }
    }

    internal suspend fun updateChallengeTopics(challengesFromCloud: List<Challenge>) {
        // One cross row is made per challenge, pairing the challenge id with the id of its single
        // topic.
        val challengeTopicCrosses = challengesFromCloud.map { ChallengeTopicCrossDbEntity(it.id, it.topic.id) }
        if(challengeTopicListDao.isEmpty()) {
            yogaDataBase.runInTransaction(ChallengeTopicsUpdateTask(challengeTopicCrosses, this))
        } else {
            challengeTopicListDao.insertAll(challengeTopicCrosses)
        }
    }

    private fun mapToChallenges(challenges: List<ChallengeDbEntity>,
                                challengesJoinedTopics: List<ChallengesJoinedTopicsDbEntity>): List<Challenge> =
            challenges.map { challengeDbEntity ->
                val challengeTopicsJoin = challengesJoinedTopics.filter { it.challengeId == challengeDbEntity.id }
                val topics = challengeTopicsJoin.map { ChallengeTopic(it.topicId, it.topicName) }
                // first() throws NoSuchElementException when a challenge row has no matching join
                // row.
                val topic = topics.first()

                Challenge(challengeDbEntity.id, challengeDbEntity.title, challengeDbEntity.calories,
                        topic, challengeDbEntity.isFree, challengeDbEntity.daysCount,
                        challengeDbEntity.daysCompletedCount, challengeDbEntity.finishedCount, challengeDbEntity.finishedAt,
                        challengeDbEntity.imageUrl, challengeDbEntity.rewardUrl, challengeDbEntity.lastLessonFinishedAt)
            }

    override suspend fun getChallenges(): List<Challenge> {
        val challenges = challengeDao.getAll()
        val challengesJoinedTopics = getChallengesJoinedTopics()
        return mapToChallenges(challenges, challengesJoinedTopics)
    }

    override fun observeActiveChallenges(): Flow<List<Challenge>> {
        val flow = challengeDao.observeAll()
        return ActiveChallengesFlow(flow, this)
    }

    /**
     * The flow is cold. Each collect call subscribes to upstream again and wraps the caller's
     * collector so that every row list is mapped before it is passed on.
     */
    class ActiveChallengesFlow(private val upstream: Flow<List<ChallengeDbEntity>>,
                               private val storage: ChallengesDbStorageImpl
    ) : Flow<List<Challenge>> {
        class ActiveChallengesFlowCollector<T>(private val downstream: FlowCollector<List<Challenge>>,
                                               private val storage: ChallengesDbStorageImpl
        ) : FlowCollector<T> {
            override suspend fun emit(value: T) {
                // The cast is unchecked, and a null list becomes an empty one, so downstream then
                // receives an empty challenge list.
                val challenges = value as List<ChallengeDbEntity>? ?: emptyList()
                // Join rows are fetched on every emission, but they come from the cache whenever
                // it holds any rows.
                val challengesJoinedTopics = storage.getChallengesJoinedTopics()
                val mappedValue = storage.mapToChallenges(challenges, challengesJoinedTopics)

                downstream.emit(mappedValue)
            }
        }

        override suspend fun collect(collector: FlowCollector<List<Challenge>>) {
            upstream.collect(ActiveChallengesFlowCollector<List<ChallengeDbEntity>>(collector, storage))
        }
    }

    override suspend fun getChallengesDurations(): List<Int> {
        val challenges = challengeDao.getAllIds()
        // The result of getAllIds is copied into a new mutable list and returned unchanged in
        // content.
        return challenges.toMutableList()
    }

    override fun flush() {
        // The cache is cleared before the flush transaction runs.
        joinedTopicsCache = null
        yogaDataBase.runInTransaction(ChallengesFlushTask(this))
    }

    override suspend fun getChallengeById(id: Int): Challenge {
        // listOfNotNull turns a missing row into an empty list, so an unknown id makes first()
        // throw NoSuchElementException.
        val challenges = listOfNotNull(challengeDao.getById(id))
        val challengesJoinedTopics = getChallengesJoinedTopics()
        return mapToChallenges(challenges, challengesJoinedTopics).first()
    }

    override suspend fun getFilteredChallenges(from: Int?, to: Int?): List<Challenge> {
        // from and to are passed through unchanged, nulls included, and a null result becomes an
        // empty list.
        val challenges = challengeDao.getByRange(from, to)?: emptyList()
        val challengesJoinedTopics = getChallengesJoinedTopics()
        return mapToChallenges(challenges, challengesJoinedTopics)
    }

    override suspend fun getActiveChallenges(): List<Challenge> {
        val challenges = challengeDao.getAllNow()?: emptyList()
        val challengesJoinedTopics = getChallengesJoinedTopics()
        return mapToChallenges(challenges, challengesJoinedTopics)
    }

    override suspend fun getChallengesWithoutSort(): List<Challenge> {
        val challenges = challengeDao.getAllList()?: emptyList()
        val challengesJoinedTopics = getChallengesJoinedTopics()
        return mapToChallenges(challenges, challengesJoinedTopics)
    }

    // Cached join rows; an empty cache is loaded again from the database.
    private var joinedTopicsCache: List<ChallengesJoinedTopicsDbEntity>? = null
    /**
     * getAll's result is always stored, so a non-empty load serves every later read until
     * saveChallenges or flush clears the cache.
     */
    private suspend fun getChallengesJoinedTopics() =
        joinedTopicsCache?.takeIf { it.isNotEmpty() }
                ?: challengeTopicListDao.getAll().also { joinedTopicsCache = it }

    /**
     * Only challenge rows are deleted here, and joinedTopicsCache keeps any rows it already holds.
     */
    override suspend fun deleteChallenges(ids: List<Int>) =
            challengeDao.deleteByIds(ids)


}
