/*
 * Fills one asana row on each bind. It sets a debounced click that reports the item's entity id,
 * shows the title, shows the Sanskrit title only when present, and loads the image. Payloads are
 * ignored, so every bind redraws the whole row from the holder's current item.
 */
package app.asana.adapter

import app.image.loader.ImageLoader
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder
import app.ui.binding.ItemAsanaBinding
import app.ui.view.TextClickSpan
import app.ui.view.clickWithDebounce
import app.ui.view.gone
import app.ui.view.setText
import app.ui.view.visible
import preview.model.AsanaPreviewItem

class AsanaBinder(
    private val binding: AdapterDelegateViewHolder<AsanaPreviewItem, ItemAsanaBinding>,
    private val onClick: (Long) -> Unit
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        with(binding.binding) {
            // This is set again on each bind, and the listener keeps the holder rather than the
            // item, so the id is read at tap time.
            root.clickWithDebounce(
                clickDebounceInterval = 500L,
                click = AsanaItemClickListener(onClick, binding)
            )
            asanaTitlePreview.text = binding.item.title
            // A null or empty value hides the view, so a recycled row never keeps an older
            // Sanskrit title.
            if (binding.item.titleSanskrit.isNullOrEmpty()) {
                asanaSanskritTitle.gone()
            } else {
                asanaSanskritTitle.visible()
                asanaSanskritTitle.setText(
                    binding.item.titleSanskrit,
                    TextClickSpan(binding.item.titleSanskrit)
                )
            }
            ImageLoader().load(binding.item.imageUrl, imgAsanaPreview)
        }
    }
}
