package app.player.flow

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.welmetor.yogaclub.R
import databinding.PlayerBinding
import kotlin.math.roundToInt

private class PlayerSceneListenerAdapter(private val binding: PlayerBinding) : MotionLayout.h_2 {
    override fun a(i: Int) {
        when (i) {
            R.id.scene_start -> {
                binding.btnPlayPause.visibility = View.GONE
                with(binding.root.resources.getDimension(R.dimen.player_time_bar_corner_radius)) {
                    binding.timeBar.setCornerRadius(this, this)
                }
            }

            R.id.scene_end -> binding.timeBar.setCornerRadius(0f, 0f)
        }
    }

    override fun b(motionLayout: MotionLayout) {
        when (motionLayout.targetPosition.roundToInt()) {
            0 -> {
                with(binding.timeBar) {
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

    override fun c() = Unit
    override fun d(f: Float) = Unit
}
