/*
 * Glide callback for the asana preview image that shows the play button again once the load ends,
 * whether it succeeded or failed. The fragment's view is checked first because the request can
 * finish after the view is destroyed. Returning false lets Glide still apply the image or the
 * error result to the target.
 */
package app.asana.details

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.ui.binding.FragmentBelreBexBinding

internal class ImageLoadListener(
    private val fragment: BelreBexFragment,
    private val binding: FragmentBelreBexBinding
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        if (fragment.view != null) {
            binding.btnPlay.isVisible = true
        }
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        if (fragment.view != null) {
            binding.btnPlay.isVisible = true
        }
        return false
    }
}
