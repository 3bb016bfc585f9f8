/*
 * Supplies a pending result that can only ever fail: whatever failure status it is given comes
 * back wrapped in a StatusResult.
 */
package cast.framework.media;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import api.ApiResult;

public final class FailedPendingResult extends BasePendingResult {
   public FailedPendingResult() {
      super(null);
   }

   @Override
   public final ApiResult createFailedResult(Status status) {
      // The result has no media error, so callers see only the status.
      return new StatusResult(status);
   }
}
