package app.domain

import challenge.model.Challenge
import kotlinx.coroutines.flow.Flow

interface ProgressDao {

    fun save(challenges: List<Challenge>)

    fun getAll(): Flow<List<Challenge>>

    suspend fun loadAll(): List<Challenge>

    suspend fun getAllOrdered(): List<Challenge>

    suspend fun getAllFiltered(): List<Challenge>

    suspend fun getBetween(start: Int?, end: Int?): List<Challenge>

    suspend fun deleteByIds(ids: List<Int>)

    suspend fun getById(id: Int): Challenge?

    suspend fun getIds(): List<Int>

    fun flush()
}
