/*
 * Glide listener that shows btnPlay once an image load ends, whether it succeeds or fails, but
 * only when playerView already has a player attached.
 */
package lessondetails2

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import app.ui.binding.LessonDetailsBinding
import com.welmetor.yogaclub.feature.main.commonlistcontent.details.presentation.LessonDetailsFragment
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PlayButtonImageListener(
    private val fragment: LessonDetailsFragment,
    private val binding: LessonDetailsBinding
) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        if (binding.playerView.player != null) binding.btnPlay.isVisible = true
        // Returning false lets Glide go on with its normal handling, such as putting the error or
        // loaded drawable on the target.
        return false
    }
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        if (binding.playerView.player != null) binding.btnPlay.isVisible = true
        return false
    }
}
