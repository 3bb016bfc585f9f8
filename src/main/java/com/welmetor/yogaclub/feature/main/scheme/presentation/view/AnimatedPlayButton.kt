package com.welmetor.yogaclub.feature.main.scheme.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.welmetor.yogaclub.R
import com.welmetor.yogaclub.feature.main.view.labeled.LabeledImageButton

/**
 * The guided lesson's play button: a circle with an icon. A tap starts it (the start listener), its step animation
 * then runs (the step listener) and it disappears (the end listener).
 */
class AnimatedPlayButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** The button's own views. */
    class Views(val imgCircle: ImageView, val imgIcon: ImageView)

    /**
     * The icon is a LabeledImageButton, so its "play" description is also drawn over its image.
     */
    val binding = Views(ImageView(context), LabeledImageButton(context).apply { contentDescription = context.getString(R.string.play) })

    val appearAnimation: Animation = AlphaAnimation(0f, 1f).apply { duration = 300L }
    val pulseAnimation: Animation = ScaleAnimation(1f, 1.1f, 1f, 1.1f).apply { duration = 300L }
    /**
     * Shrinks to 80% over 300 ms. start() waits this long before it runs the step and end
     * listeners.
     */
    val stepAnimation: Animation = ScaleAnimation(1f, 0.8f, 1f, 0.8f).apply { duration = 300L }
    val shrinkAnimation: Animation = ScaleAnimation(1f, 0.5f, 1f, 0.5f).apply { duration = 300L }
    val expandAnimation: Animation = ScaleAnimation(0.5f, 1f, 0.5f, 1f).apply { duration = 300L }
    val disappearAnimation: Animation = AlphaAnimation(1f, 0f).apply { duration = 300L }

    /**
     * These stay empty until set, so a tap before the listeners are set only animates.
     */
    private var onStart: () -> Unit = {}
    private var onStep: () -> Unit = {}
    private var onEnd: () -> Unit = {}

    init {
        binding.imgCircle.setImageResource(R.drawable.bg_play_circle)
        binding.imgIcon.setImageResource(R.drawable.ic_play_scheme)
        // The circle is added first, so the icon draws above it.
        addView(binding.imgCircle)
        addView(binding.imgIcon)
        setOnClickListener { start() }
    }

    fun setOnStartListener(listener: () -> Unit) {
        onStart = listener
    }

    fun setOnStepListener(listener: () -> Unit) {
        onStep = listener
    }

    fun setOnEndListener(listener: () -> Unit) {
        onEnd = listener
    }

    /** Back to the button as it first shows, ready to be tapped. */
    fun showInitialState() {
        clearAnimation()
        alpha = 1f
        isEnabled = true
    }

    private fun start() {
        // Disabled first, so another tap can't run the listeners again until showInitialState().
        isEnabled = false
        onStart()
        binding.imgCircle.startAnimation(stepAnimation)
        postDelayed({
            // Step then end, always in that order, on the main thread.
            onStep()
            onEnd()
        }, stepAnimation.duration)
    }
}
