package app.domain

import app.contraindication.AsanaCategory
import app.contraindication.AsanaModel
import app.contraindication.AsanaPreview
import app.contraindication.SearchAsana
import mr.n_2

interface LocalDataSource {
    suspend fun getTimestamp(): n_2
    fun flush()
    suspend fun saveAsanaModels(data: List<AsanaModel>)
    suspend fun getAsanaModel(id: Long): AsanaModel?
    suspend fun getCategories(): List<AsanaCategory>
    suspend fun getAsanaPreviews(): List<AsanaPreview>
    suspend fun getAsanaPreviews(categoryId: Int): List<AsanaPreview>
    suspend fun searchMiveno(searchQuery: String): List<SearchAsana>
    fun deleteItems(items: List<*>)
    suspend fun deleteByIds(ids: List<Int>)
}
