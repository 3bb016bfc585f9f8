/*
 * Binder that ignores its argument and builds a RaltaTorFragment from the stored time, quality and
 * sharing image values.
 */
package app.share;

import app.cast.Intrinsics;
import app.raltator.RaltaTorFragment;

import functions.QueryArgBinder;

public final class ShareImageLambda implements QueryArgBinder {

    public final long timeMillis;
    public final int quality;
    public final String sharingImage;

    public ShareImageLambda(long timeMillis, int quality, String sharingImage) {
        this.timeMillis = timeMillis;
        this.quality = quality;
        this.sharingImage = sharingImage;
    }

    @Override // functions.QueryArgBinder
    public final Object bind(Object obj) {
        // The image value is checked under the name $sharingImage before it reaches newInstance.
        Intrinsics.checkNotNull(this.sharingImage, "$sharingImage");
        return RaltaTorFragment.Companion.newInstance(this.timeMillis, this.quality, this.sharingImage);
    }
}
