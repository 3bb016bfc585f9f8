/* Stand-in for DoubleTapPlayerView (com.github.vkay94:DoubleTapPlayerView is not served): ExoPlayer's PlayerView
 * with the double-tap switch the player sets; the double-tap seek itself is the overlay's. */
package com.github.vkay94.dtpv;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerView;

public class DoubleTapPlayerView extends PlayerView {
    private boolean doubleTapEnabled = true;
    private boolean inDoubleTapMode;

    public DoubleTapPlayerView(Context context) { this(context, null); }

    public DoubleTapPlayerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public boolean isDoubleTapEnabled() { return doubleTapEnabled; }

    public void setDoubleTapEnabled(boolean enabled) { doubleTapEnabled = enabled; }

    /**
     * Never true; the library sets it when double-tapped.
     */
    public boolean isInDoubleTapMode() { return inDoubleTapMode; }

    public void cancelInDoubleTapMode() { inDoubleTapMode = false; }
}
