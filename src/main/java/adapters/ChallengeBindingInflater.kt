/*
 * Inflates a LessonsGroupSkeletonBinding for a list row, with the view left unattached.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.LessonsGroupSkeletonBinding

object ChallengeBindingInflater : (LayoutInflater, ViewGroup) -> LessonsGroupSkeletonBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): LessonsGroupSkeletonBinding {
        // The list attaches the view itself, so false is passed here.
        return LessonsGroupSkeletonBinding.inflate(layoutInflater, root, false)
    }
}
