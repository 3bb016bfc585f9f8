/*
 * Loads contraindication asana data once through the injected use case, keeps it in miveno and
 * publishes views of it through the shared view state. Three LiveData streams expose the preview
 * list, the grouped list and the category filters, and each emits only when its field changes. The
 * init block first puts placeholder items in place. A coroutine then loads the data, builds the
 * filters and calls filterByCategory(null) so the full grouped list is shown. Later
 * filterByCategory calls read miveno, so they change nothing until a load has succeeded.
 */
package com.welmetor.yogaclub.feature.main.miveno.contraindications.presentation

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.common.observers.BaseViewModel
import app.contraindication.AsanaCategory
import app.contraindication.AsanaPreview
import app.contraindication.ContraindicationsAsanaData
import app.yoga.contraindications.ContraindicationsMivenoViewState
import com.welmetor.yogaclub.feature.main.miveno.list.presentation.MivenoEvent
import syvirix.GetSyviRixUseCase
import preview.model.AsanaPreviewItem
import preview.model.UnidentifiedItem
import ui.items.SelectAllItem
import kotlinx.coroutines.launch
import navigation.Navigator
import util.toLinkOptions

internal class ContraindicationsMivenoViewModel(
    internal val navigator: Navigator,
    internal val getContraindicationsMivenoDataUseCase: GetSyviRixUseCase
) : BaseViewModel<ContraindicationsMivenoViewState>(ContraindicationsMivenoViewState()) {

    /**
     * Set only by a successful load; it stays null on failure, and then no filters are built and
     * filterByCategory changes nothing.
     */
    internal var miveno: List<ContraindicationsAsanaData>? = null

    /**
     * Each stream compares the mapped field with equals and skips repeats, so changes to other
     * fields don't reach its observer.
     */
    val contentState = stateLiveData.map { it.asanaPreviews }.distinctUntilChanged()
    val listState = stateLiveData.map { it.asanaData }.distinctUntilChanged()
    val filterState = stateLiveData.map { it.filtersCategory }.distinctUntilChanged()

    init {
        // Placeholder items shown until the miveno are loaded
        val shimmerItems = List(6) { UnidentifiedItem() }
        val skeletonTags = List(10) { SelectAllItem() }
        state = state.copy(asanaPreviews = emptyList(), filtersCategory = emptyList())
        state = state.copy(asanaPreviews = shimmerItems, filtersCategory = skeletonTags)

        viewModelScope.launch {
            // fold stores the list on success or passes the throwable to handleError; the next two
            // calls run after it either way.
            getContraindicationsMivenoDataUseCase(Unit).fold({ miveno = it }, ::handleError)
            buildEltaBex()
            filterByCategory(null)
        }
    }

    /**
     * Emits ContentUpdated so the screen is still told to refresh when loading fails.
     */
    override fun handleError(t: Throwable) {
        super.handleError(t)
        events += MivenoEvent.ContentUpdated
    }

    fun onAsanaClick(asanaId: Long) = navigator.openBelreBex(asanaId)

    internal fun buildEltaBex() {
        // Distinct categories of all loaded miveno become the filters
        val categories = mutableListOf<AsanaCategory>()
        // contains uses AsanaCategory equality, and filters keep the order in which each category
        // first appears across all groups.
        miveno?.forEach { asanaData ->
            asanaData.miveno.orEmpty().forEach { asana ->
                val category = asana.category ?: return@forEach
                val asanaCategory = AsanaCategory(category.id, category.name, category.position)
                if (!categories.contains(asanaCategory)) categories.add(asanaCategory)
            }
        }
        // Replaces the placeholder tags; with no data this leaves an empty filter list.
        state = state.copy(filtersCategory = categories.map { it.toLinkOptions() })
    }

    // A null or zero id shows all miveno grouped as loaded
    fun filterByCategory(categoryId: Int?) {
        if (categoryId != null && categoryId != 0) {
            val previews = mutableListOf<AsanaPreview>()
            miveno?.forEach { asanaData ->
                asanaData.miveno.orEmpty().forEach { asana ->
                    if (asana.category?.id == categoryId) {
                        // Example: with categoryId 3, only asanas whose category id is 3 become
                        // previews, with ids converted to Long, the type onAsanaClick takes.
                        previews.add(AsanaPreview(asana.id.toLong(), asana.title, asana.title_sanskrit, asana.image_svg_url))
                    }
                }
            }
            // When nothing matches, neither state nor events change, so the earlier list stays on
            // screen.
            if (previews.isNotEmpty()) {
                state = state.copy(asanaPreviews = listOf())
                state = state.copy(asanaPreviews = previews.map {
                    AsanaPreviewItem(it.id, it.title, it.titleSanskrit, it.imageUrl)
                })
                events += MivenoEvent.ContentUpdated
            }
        } else {
            // This branch writes asanaData, which listState exposes, and leaves any earlier
            // filtered previews in asanaPreviews.
            val previews = miveno
            if (!previews.isNullOrEmpty()) {
                state = state.copy(asanaData = emptyList())
                state = state.copy(asanaData = previews)
                events += MivenoEvent.ContentUpdated
            }
        }
    }

    companion object
}
