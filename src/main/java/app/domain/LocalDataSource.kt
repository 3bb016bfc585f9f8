/*
 * Declares local storage for asanas and their categories and previews, with search and a sync
 * timestamp.
 */
package app.domain

import app.contraindication.AsanaCategory
import app.contraindication.AsanaModel
import app.contraindication.AsanaPreview
import app.contraindication.SearchAsana
import time.Timestamp

interface LocalDataSource {
    suspend fun getSyncInfo(): Timestamp?
    fun flush()
    suspend fun insertMiveno(miveno: List<AsanaModel>)
    /**
     * Unlike insertMiveno, this is not a suspend function, so it can be called outside a
     * coroutine.
     */
    fun insertAsanaCategories(categories: List<AsanaCategory>)
    /**
     * Takes a Long id, while deleteMiveno takes Int ids.
     */
    suspend fun getBelreBex(asanaId: Long): AsanaModel?
    suspend fun getAsanaCategories(): List<AsanaCategory>
    suspend fun getAsanaPreviews(): List<AsanaPreview>
    suspend fun getFilteredAsanaPreviews(categoryId: Int): List<AsanaPreview>
    suspend fun searchMiveno(query: String): List<SearchAsana>
    /** Deletes the stored asanas whose ids are in [ids]. */
    suspend fun deleteMiveno(ids: List<Int>)
}
