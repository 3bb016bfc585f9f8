package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemFavoriteLessonsBinding

/**
 * The delegate to inflate view binding for adapter items
 */
object SessionViewInflater :
	(LayoutInflater, ViewGroup) -> ItemFavoriteLessonsBinding {

	override fun invoke(inflater: LayoutInflater, root: ViewGroup): ItemFavoriteLessonsBinding {
        val binding = ItemFavoriteLessonsBinding.inflate(inflater, root, false)
        return binding
    }

}
