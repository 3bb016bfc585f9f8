/*
 * Stateless singleton that puts a drawable resource id into an ImageView.
 */
package zenvizo

import android.widget.ImageView

object ImageResourceSetter : (ImageView, Int) -> Unit {
    override fun invoke(view: ImageView, resource: Int) {
        view.setImageResource(resource)
    }
}
