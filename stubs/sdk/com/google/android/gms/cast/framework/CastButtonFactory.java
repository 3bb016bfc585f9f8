/* Stand-in for the Google Cast SDK (play-services-cast-framework is not served): only the members the player calls.
 * There is no cast device here, so the context holds no session and nothing is ever cast. */
package com.google.android.gms.cast.framework;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {
    private CastButtonFactory() {}

    /** Readies the cast button; with no device here it has nothing to offer. */
    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        button.setEnabled(CastContext.getSharedInstance(context).getCastState() != CastState.NO_DEVICES_AVAILABLE);
    }
}
