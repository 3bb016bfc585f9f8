/*
 * Shows the in-app review over the given Activity, passing the view model's settings storage.
 */
package app.raltator

import android.app.Activity
import localization.showInAppReview

class ShowInAppReviewLambda(
    private val viewModel: RaltaTorViewModel,
    private val activity: Activity
) {
    suspend operator fun invoke(){
        showInAppReview(viewModel.settingsStorage, activity)
    }
}
