/*
 * Inflates ItemAsanaGroupBinding for group rows; passing false leaves attaching the view to
 * RecyclerView, while the container supplies layout params.
 */
package app.asana.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ItemAsanaGroupBinding

object DetailAsanaInflater : (LayoutInflater, ViewGroup) -> ItemAsanaGroupBinding {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup): ItemAsanaGroupBinding =
        ItemAsanaGroupBinding.inflate(inflater, container, false)
}
