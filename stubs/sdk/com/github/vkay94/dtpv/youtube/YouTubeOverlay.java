/* Stand-in for DoubleTapPlayerView's YouTubeOverlay (not served): the overlay over the player that seeks back or
 * forward on a double tap; the player hands it its listener and player (no double tap is detected here). */
package com.github.vkay94.dtpv.youtube;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.google.android.exoplayer2.Player;

public class YouTubeOverlay extends FrameLayout {
    public interface PerformListener {
        void onAnimationStart();
        void onAnimationEnd();
        /** true forwards, false rewinds, null ignores the tap at [posX]. */
        Boolean shouldForward(Player player, DoubleTapPlayerView playerView, float posX);
    }

    private PerformListener performListener;
    private Player player;

    public YouTubeOverlay(Context context) { this(context, null); }

    public YouTubeOverlay(Context context, AttributeSet attrs) { super(context, attrs); }

    public YouTubeOverlay performListener(PerformListener listener) { performListener = listener; return this; }

    public YouTubeOverlay player(Player player) { this.player = player; return this; }
}
