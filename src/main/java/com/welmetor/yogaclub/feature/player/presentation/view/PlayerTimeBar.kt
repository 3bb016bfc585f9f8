/*
 * Seek bar for player time that draws a layered drawable from R.drawable.player_time_bar, keeps
 * handles to its background, progress and buffered layers, and maps Long times onto Int progress.
 */
package com.welmetor.yogaclub.feature.player.presentation.view

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import com.welmetor.yogaclub.R
import drawables.DividerDrawables

class PlayerTimeBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs, 0) {

    /**
     * Must stay above the layer fields, whose initializers read it through getLayerDrawable.
     */
    private val layerDrawable = DividerDrawables.getDrawable(this,
        R.drawable.player_time_bar
    ) as LayerDrawable

    private val backgroundDrawable = getLayerDrawable(android.R.id.background) as GradientDrawable
    /**
     * Progress layers are ClipDrawable wrappers, so the GradientDrawable inside is unwrapped to
     * reach its corner radii.
     */
    private val progressDrawable = (getLayerDrawable(android.R.id.progress) as ClipDrawable).drawable as GradientDrawable
    private val secondaryProgressDrawable = (getLayerDrawable(android.R.id.secondaryProgress) as ClipDrawable).drawable as GradientDrawable

    init {
        setProgressDrawable(layerDrawable)
    }

    fun setCornerRadii(topRadius: Float, bottomRadius: Float) {
        // Sharing one array across all three layers keeps the clipped fills inside the
        // background's rounded outline.
        val cornerRadiiCandidate = floatArrayOf(topRadius, topRadius, bottomRadius, bottomRadius, 0f, 0f, 0f, 0f)
        backgroundDrawable.cornerRadii = cornerRadiiCandidate
        progressDrawable.cornerRadii = cornerRadiiCandidate
        secondaryProgressDrawable.cornerRadii = cornerRadiiCandidate
    }

    fun getLayerDrawable(id: Int): Drawable = layerDrawable.findDrawableByLayerId(id)

    fun setBufferedPosition(bufferedPosition: Long) {
        secondaryProgress = bufferedPosition.toInt()
    }

    fun setDuration(duration: Long) {
        // Set before setPosition, since the seek bar clamps progress to max.
        max = duration.toInt()
    }

    fun setPosition(position: Long) {
        progress = position.toInt()
    }

    companion object
}
