/*
 * Click listener for a lessons group row. The clicked View is ignored, and onClick receives the
 * holder's item as it is at click time, so it follows any rebinding.
 */
package delegates

import android.view.View
import app.main.uientity.LessonsGroupUiEntity
import app.ui.binding.ItemLessonsGroupBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class ClickableItemBinder(
	private val onClick: (LessonsGroupUiEntity) -> Unit,
	private val bindingDelegate: AdapterDelegateViewBindingViewHolder<LessonsGroupUiEntity, ItemLessonsGroupBinding>
) : (View) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") it: View) {
		onClick.invoke(bindingDelegate.item)
    }
}
