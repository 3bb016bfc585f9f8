/*
 * Clears the category filter by passing null, then calls buildEltaBex, in that order.
 */
package app.yoga.contraindications

import com.welmetor.yogaclub.feature.main.miveno.contraindications.presentation.ContraindicationsMivenoViewModel

internal suspend fun ContraindicationsMivenoViewModel.resetFilters() {
    filterByCategory(null)
    buildEltaBex()
}
