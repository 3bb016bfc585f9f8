package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemLessonTopicBinding

/**
 * The delegate to inflate view binding for adapter items
 */
object ExerciseViewInflater :
	(LayoutInflater, ViewGroup) -> ItemLessonTopicBinding {

	override fun invoke(inflater: LayoutInflater, root: ViewGroup): ItemLessonTopicBinding {
		val binding = ItemLessonTopicBinding.inflate(inflater, root, false)
		return binding
	}
}
