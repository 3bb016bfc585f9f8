/*
 * Inflates the popular lessons item layout without attaching it to root; root only supplies layout
 * params.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemPopularLessonsBinding

object FeedbackBindingInflater : (LayoutInflater, ViewGroup) -> ItemPopularLessonsBinding {
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): ItemPopularLessonsBinding =
        ItemPopularLessonsBinding.inflate(layoutInflater, root, false)

}
