/*
 * Handles the reply to a queue item-ids request. It logs a warning for any nonzero status, clears
 * the queue's in-flight marker and, if ids are still waiting, schedules the next fetch.
 */
package cast.framework.media;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

import api.ResultListener;

public final class QueueItemIdsCallback implements ResultListener<CastSession.MediaResult> {
   public final MediaQueue queue;

   public QueueItemIdsCallback(MediaQueue queue) {
      this.queue = queue;
   }

   @Override
   public final void onResult(CastSession.MediaResult result) {
      MediaQueue queue = this.queue;
      Objects.requireNonNull(queue);
      Status status = result.getStatus();
      int statusCode = status.u;
      if (statusCode != 0) {
         // A failure is only logged; the in-flight marker is still cleared below, so later fetches
         // are not blocked.
         queue.logger.warn(String.format("Error fetching queue item ids, statusCode=%s, statusMessage=%s", Integer.valueOf(statusCode), status.v));
      }

      queue.itemIdsRequest = null;
      // more ids are waiting, so schedule another fetch
      if (!queue.pendingIds.isEmpty()) {
         queue.handler.removeCallbacks(queue.fetchRunnable);
         // Removing the runnable first leaves at most one fetch scheduled, running 500 ms from
         // now.
         queue.handler.postDelayed(queue.fetchRunnable, 500L);
      }
   }
}
