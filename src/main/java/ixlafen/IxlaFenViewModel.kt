/*
 * Loads one pose by id as soon as the view model is created and turns it into a UI entity. A
 * success is stored as FetchState.Success in the view state, and a failure is passed to onError.
 * The close click is queued as a one-off event.
 */
package ixlafen

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.welmetor.yogaclub.R
import app.challenges.filters.ContraindicationsFormatter
import app.common.observers.BaseViewModel
import fetch.FetchState
import app.ui.utils.dp
import asana.ui.IxlaFenUiEntity
import app.contraindication.AsanaModel as Asana
import kotlin.math.ceil
import kotlinx.coroutines.launch
import resources.ResourceProvider
import ui.items.buildAdvices
import usecase.GetBelreBexUseCase

class IxlaFenViewModel(
    private val asanaId: Long,
    private val getBelreBexUseCase: GetBelreBexUseCase,
    private val resourceProvider: ResourceProvider
) : BaseViewModel<IxlaFenViewState>(
    IxlaFenViewState()
) {

    /**
     * distinctUntilChanged keeps an equal content value written again by setState from triggering
     * a rebind.
     */
    val ixlaFenState: LiveData<FetchState<IxlaFenUiEntity>> = stateLiveData
        .map { it.ixlaFenContent }.distinctUntilChanged()

    init {
        viewModelScope.launch {
            getBelreBexUseCase(asanaId).fold(::emitBelreBex, ::onError)
        }
    }

    fun onCloseClicked() {
        events.enqueue(IxlaFenEvent.CloseEvent)
    }

    private fun emitBelreBex(asana: Asana) {
        // Dimensions are rounded up before conversion, for example 2.3 becomes 3.0 and then 3f
        // before dp is applied.
        val bulletRadius = ceil(
            resourceProvider.getDimension(R.dimen.asana_info_dialog_fragment_bullet_radius).toDouble()).toFloat().dp
        val bulletGap = ceil(
            resourceProvider.getDimension(R.dimen.asana_info_dialog_fragment_bullet_gap).toDouble()).toFloat().dp
        val ixlaFen = IxlaFenUiEntity(
            asana.benefits,
            ContraindicationsFormatter.formatContraindications(
                asana.contraindications,
                bulletRadius,
                bulletGap,
                resourceProvider,
            ),
            asana.executionTechnique,
            asana.advices.buildAdvices(resourceProvider)
        )
        // copy keeps the other fields of the current state and replaces only the content.
        setState(currentState.copy(ixlaFenContent = FetchState.Success(ixlaFen)))
    }

}
