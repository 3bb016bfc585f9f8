/*
 * Ties the player's MotionLayout transitions to its controls. When a transition starts, the
 * rounded target position picks the direction: toward 0 the time bar thumb is hidden, and toward 1
 * it is shown along with the play/pause button. When a transition completes, the reached scene id
 * sets the time bar's corner radii, and at the start scene it also hides the button.
 */
package app.player.flow

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.player.databinding.FragmentPlayerBinding as PlayerBinding
import kotlin.math.roundToInt

class PlayerSceneListener(private val binding: PlayerBinding) : MotionLayout.TransitionListener {
    override fun onTransitionCompleted(motionLayout: MotionLayout, i: Int) {
        when (i) {
            R.id.scene_start -> {
                binding.btnPlayPause.visibility = View.GONE
                with(binding.root.resources.getDimension(R.dimen.player_time_bar_corner_radius)) {
                    binding.timeBar.setCornerRadii(this, this)
                }
            }

            R.id.scene_end -> binding.timeBar.setCornerRadii(0f, 0f)
        }
    }

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
        when (motionLayout.targetPosition.roundToInt()) {
            0 -> {
                with(binding.timeBar) {
                    // mutate() keeps this alpha change on this thumb drawable rather than on
                    // shared drawable state.
                    thumb.mutate().alpha = 0
                }
            }

            1 -> {
                with(binding.timeBar) {
                    thumb.mutate().alpha = 255
                }
                with(binding.btnPlayPause) { visibility = View.VISIBLE }
            }
        }
    }

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) = Unit
    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, f: Float) = Unit
}
