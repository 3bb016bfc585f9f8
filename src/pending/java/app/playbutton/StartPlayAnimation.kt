/*
 * Runs the play button's countdown as a chain of view animations, with each stage started from
 * another stage's listener. A press animation leads to the red play image and the first countdown
 * number. A repeating pulse then counts countdownValue down and shows the new number on each pass.
 * When the count reaches 1, the final animations restore the play icon and report the end. The
 * button's start, step and end listeners are called at fixed points in that chain.
 */
package app.playbutton

import android.view.View
import app.animation.AnimationCallbacks
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.scheme.presentation.view.AnimatedPlayButton

class StartPlayAnimation(private val button: AnimatedPlayButton) : () -> Unit {
    override fun invoke() {
        button.reset()
        with(button) {
            with(binding) {
                pressAnimation.setAnimationListener(AnimationCallbacks(onEnd = {
                    onStartListener()
                    playButton.setImageResource(R.drawable.bg_play_red)
                    playButton.startAnimation(playImageAnimation)
                    textCountdown.text = countdownValue.toString()
                    textCountdown.startAnimation(countdownTextAnimation)
                }))
                playImageAnimation.setAnimationListener(AnimationCallbacks(onEnd = {
                    playButton.startAnimation(repeatAnimation)
                }))
                countdownTextAnimation.setAnimationListener(AnimationCallbacks(onStart = {
                    textCountdown.visibility = View.VISIBLE
                }))
                stepAnimation.setAnimationListener(AnimationCallbacks(onEnd = { onStepListener() }))
                repeatAnimation.setAnimationListener(
                        AnimationCallbacks(
                                {
                                    // onStepListener fires here only while the counter still holds
                                    // 3, before the decrement below lowers it.
                                    if (countdownValue == 3)
                                        onStepListener()
                                    textCountdown.startAnimation(countdownTickAnimation)
                                    countdownValue--
                                },
                                {
                                    // For example, at 2 the pulse repeats again, while at 1 it
                                    // hands over to the final button and text animations.
                                    if (countdownValue > 1)
                                        playButton.startAnimation(repeatAnimation)
                                    else {
                                        playButton.startAnimation(finalAnimation)
                                        textCountdown.startAnimation(finalTextAnimation)
                                    }
                                },
                                {
                                    textCountdown.text = countdownValue.toString()
                                    textCountdown.startAnimation(stepAnimation)
                                }
                        )
                )
                // Ends the chain; onEndListener is called only after the icon and countdown text
                // are reset.
                finalAnimation.setAnimationListener(AnimationCallbacks(onEnd = {
                    textCountdown.visibility = View.INVISIBLE
                    playButton.setImageResource(R.drawable.ic_play)
                    onEndListener()
                }))
                // Nothing runs until this press animation starts, and every later stage is chained
                // from its end callback.
                playButton.startAnimation(pressAnimation)
            }
        }
    }
}
