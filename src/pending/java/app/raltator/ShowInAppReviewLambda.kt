package app.raltator

import android.app.Activity
import localization.InAppReviewHelper

class ShowInAppReviewLambda(
    private val viewModel: RaltaTorViewModel,
    private val activity: Activity
) {
    suspend operator fun invoke(){
        InAppReviewHelper.showInAppReview(viewModel.settingsStorage, activity)
    }
}
