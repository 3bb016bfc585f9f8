/*
 * Creates the view model by reflection from the injected dependencies plus an asanaId that the
 * caller sets beforehand.
 */
package ixlafen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import resources.ResourceProvider
import usecase.GetBelreBexUseCase

internal class IxlaFenViewModelFactory @Inject constructor(
    private val getBelreBexUseCase: GetBelreBexUseCase,
    private val resourceProvider: ResourceProvider
) : ViewModelProvider.Factory {

    /**
     * Stays -1 if the caller never sets it.
     */
    var asanaId: Long = -1

    /**
     * The constructor is looked up as (long, use case, provider); a class without one throws
     * NoSuchMethodException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass
        .getConstructor(Long::class.java, GetBelreBexUseCase::class.java, ResourceProvider::class.java)
        .newInstance(asanaId, getBelreBexUseCase, resourceProvider)
}
