/*
 * Fills a group row by setting its title and giving its nested RecyclerView a new
 * MivenoGroupAdapter whose clicks reach the same callback. Each entry in the group's miveno list
 * is mapped to an AsanaPreviewItem and handed to that adapter.
 */
package app.asana.adapter

import app.miveno.MivenoGroupAdapter
import app.miveno.MivenoGroupPreviewUiEntity
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateViewHolder
import app.ui.binding.ItemAsanaGroupBinding
import drawables.getDivider as dividerFor
import com.welmetor.yogaclub.R
import preview.model.AsanaPreviewItem

class DetailAsanaBinder(
    private val binding: AdapterDelegateViewHolder<MivenoGroupPreviewUiEntity, ItemAsanaGroupBinding>,
    private val onClick: (Long) -> Unit
) : (List<Any>) -> Unit {

    override fun invoke(payloads: List<Any>) {
        with(binding.binding) {
            val onClickListener = DetailClickAdapter(onClick)
            val adapter = MivenoGroupAdapter(onClickListener)
            titleText.text = binding.item.title
            mainRecyclerView.adapter = adapter
            mainRecyclerView.itemAnimator = null
            // Removing decorations from the last index down keeps each index valid. Without this
            // step, dividers would pile up each time a recycled holder is bound again.
            for (i in mainRecyclerView.itemDecorationCount - 1 downTo 0) {
                mainRecyclerView.removeItemDecorationAt(i)
            }
            mainRecyclerView.addItemDecoration(
                AsanaDividerDecoration(
                    mainRecyclerView.resources.getDimension(R.dimen.default_margin),
                    mainRecyclerView.dividerFor()
                )
            )
            // Each entry's Int id becomes the Long entityId that a nested row click later reports;
            // for example, id 7 becomes 7L.
            val items = binding.item.miveno.map { asana ->
                AsanaPreviewItem(
                    entityId = asana.id.toLong(),
                    titleSanskrit = asana.title_sanskrit,
                    title = asana.title,
                    imageUrl = asana.image_svg_url
                )
            }

            adapter.setItems(items)
        }
    }
}
