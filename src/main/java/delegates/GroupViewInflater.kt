package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemLessonsGroupBinding

/**
 * The delegate to inflate view binding for adapter items
 */
object GroupViewInflater :
	(LayoutInflater, ViewGroup) -> ItemLessonsGroupBinding {

	override fun invoke(inflater: LayoutInflater, root: ViewGroup): ItemLessonsGroupBinding {
        val binding = ItemLessonsGroupBinding.inflate(inflater, root, false)
        return binding
	}
}
