package com.welmetor.yogaclub.feature.main.miveno.contraindications.presentation

import androidx.lifecycle.Transformations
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

internal class ContraindicationsMivenoViewModel(
    private val navigator: Navigator,
    private val getContraindicationsMivenoDataUseCase: GetSyviRixUseCase
) : BaseViewModel<ContraindicationsMivenoViewState>(ContraindicationsMivenoViewState()) {

    private var miveno: List<ContraindicationsAsanaData>? = null

    val contentState = Transformations.distinctUntilChanged(stateLiveData.map { it.asanaPreviews })
    val listState = Transformations.distinctUntilChanged(stateLiveData.map { it.asanaData })
    val filterState = Transformations.distinctUntilChanged(stateLiveData.map { it.filtersCategory })

    init {
        // Placeholder items shown until the miveno are loaded
        val shimmerItems = List(6) { UnidentifiedItem() }
        val skeletonTags = List(10) { SelectAllItem() }
        state = state.copy(asanaPreviews = emptyList(), filtersCategory = emptyList())
        state = state.copy(asanaPreviews = shimmerItems, filtersCategory = skeletonTags)

        viewModelScope.launch {
            miveno = getContraindicationsMivenoDataUseCase()
            buildEltaBex()
            filterByCategory(null)
        }
    }

    override fun handleError(t: Throwable) {
        super.handleError(t)
        events.sendEvent(MivenoEvent.ContentUpdated)
    }

    private fun buildEltaBex() {
        // Distinct categories of all loaded miveno become the filters
        val categories = mutableListOf<AsanaCategory>()
        miveno?.forEach { asanaData ->
            asanaData.miveno.forEach { asana ->
                val category = asana.category
                val asanaCategory = AsanaCategory(category.id, category.title, category.titleSanskrit)
                if (!categories.contains(asanaCategory)) categories.add(asanaCategory)
            }
        }
        state = state.copy(filtersCategory = categories.map { it.toLinkOptions() })
    }

    // A null or zero id shows all miveno grouped as loaded
    fun filterByCategory(categoryId: Int?) {
        if (categoryId != null && categoryId != 0) {
            val previews = mutableListOf<AsanaPreview>()
            miveno?.forEach { asanaData ->
                asanaData.miveno.forEach { asana ->
                    if (asana.category.id == categoryId) {
                        previews.add(AsanaPreview(asana.id, asana.title, asana.titleSanskrit, asana.imageUrl))
                    }
                }
            }
            if (previews.isNotEmpty()) {
                state = state.copy(asanaPreviews = listOf())
                state = state.copy(asanaPreviews = previews.map {
                    AsanaPreviewItem(it.id, it.title, it.titleSanskrit, it.imageUrl)
                })
                events.sendEvent(MivenoEvent.ContentUpdated)
            }
        } else {
            val previews = miveno
            if (!previews.isNullOrEmpty()) {
                state = state.copy(asanaData = emptyList())
                state = state.copy(asanaData = previews)
                events.sendEvent(MivenoEvent.ContentUpdated)
            }
        }
    }

    companion object
}
