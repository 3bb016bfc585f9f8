/*
 * Minimal media result that carries only a status and never reports a media error.
 */
package cast.framework.media;

import com.google.android.gms.cast.MediaError;
import com.google.android.gms.common.api.Status;

public final class StatusResult implements CastSession.MediaResult {
   public final Status status;

   public StatusResult(Status status) {
      this.status = status;
   }

   @Override
   public final MediaError getMediaError() {
      // A null media error means callers must rely on the status alone.
      return null;
   }

   @Override
   public final Status getStatus() {
      return this.status;
   }
}
