/*
 * Acts as a single shared function that inflates an ItemEmptyFavoriteLessonsBinding wherever a
 * (LayoutInflater, ViewGroup) binding factory is expected.
 */
package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemEmptyFavoriteLessonsBinding

/**
 * The delegate to inflate view binding for adapter items
 */
object LessonViewInflater :
    (LayoutInflater, ViewGroup) -> ItemEmptyFavoriteLessonsBinding {

	override fun invoke(inflater: LayoutInflater, root: ViewGroup): ItemEmptyFavoriteLessonsBinding {
		// Passing false takes layout params from root but leaves adding the view to the caller.
		val binding = ItemEmptyFavoriteLessonsBinding.inflate(inflater, root, false)
		return binding
	}

}
