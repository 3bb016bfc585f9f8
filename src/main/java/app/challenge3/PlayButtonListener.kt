/*
 * Listens to a Glide image request and shows the play button once the load ends, whether it
 * succeeded or failed, but only while the fragment has a popup kind set and a lesson is playing.
 */
package app.challenge3

import android.graphics.drawable.Drawable
import android.view.View
import app.ui.binding.ChallengeDayBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class PlayButtonListener(private val fragment: ChallengeDayFragment, private val binding: ChallengeDayBinding) : RequestListener<Drawable> {
  override fun onLoadFailed(
      e: GlideException?,
      model: Any?,
      target: Target<Drawable>,
      isFirstResource: Boolean
  ): Boolean {
     if (fragment.popupKind != null && fragment.lessonPlaying) {
       val playButton: View = binding.btnPlay
       // The value 0 is View.VISIBLE.
       playButton.setVisibility(0)
    }

    // Returning false lets Glide go on with its default handling, so the target still gets the
    // image or the error drawable.
    return false
  }

  override fun onResourceReady(
      resource: Drawable,
      model: Any,
      target: Target<Drawable>?,
      dataSource: DataSource,
      isFirstResource: Boolean
  ): Boolean {
     if (fragment.popupKind != null && fragment.lessonPlaying) {
       val playButton: View = binding.btnPlay
       playButton.setVisibility(0)
    }

    // Same as the failure case: the target is still updated as usual.
    return false
  }
}
