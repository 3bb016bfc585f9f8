/* Stand-in for the Google Cast SDK (play-services-cast-framework is not served): only the members the player calls.
 * There is no cast device here, so the context holds no session and nothing is ever cast. */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** Plays media on the cast device of a session; there is no device here, so a load is cancelled. */
public class RemoteMediaClient {
    public interface MediaChannelResult extends Result {
        MediaError getMediaError();
    }

    public PendingResult<MediaChannelResult> load(MediaLoadRequestData request) {
        return PendingResults.canceledPendingResult(new MediaChannelResult() {
            @Override public MediaError getMediaError() { return null; }
            @Override public Status getStatus() { return new Status(CommonStatusCodes.CANCELED); }
        });
    }
}
