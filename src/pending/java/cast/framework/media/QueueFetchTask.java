/*
 * Timer task that batches queue item ids waiting in the MediaQueue into one QUEUE_GET_ITEMS
 * request. It stores the pending request on the queue and attaches a QueueItemsCallback to handle
 * the reply.
 */
package cast.framework.media;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Objects;
import java.util.TimerTask;

import api.PendingApiResult;
import channel.CastUtils;
import checks.Checks;

public final class QueueFetchTask extends TimerTask {
   public final MediaQueue queue;

   public QueueFetchTask(MediaQueue queue) {
      this.queue = queue;
   }

   @Override
   public final void run() {
      MediaQueue queue = this.queue;
      // A fetch runs only when ids are waiting, no items request is already in flight, and a media
      // session id is known (nonzero).
      if (!queue.pendingIds.isEmpty() && queue.itemsRequest == null && queue.sessionId != 0L) {
         CastSession session = queue.session;
         // The waiting ids are copied into an array first, because the set is cleared once the
         // request has been issued.
         int[] itemIds = CastUtils.toIntArray(queue.pendingIds);
         Objects.requireNonNull(session);
         Checks.checkMainThread("Must be called from the main thread.");
         PendingApiResult pendingResult;
         if (!session.hasMediaSession()) {
            // Without a media session there is no request to send; the not-connected result still
            // goes through the same callback path.
            pendingResult = CastSession.notConnectedResult();
         } else {
            QueueGetItemsRequest request = new QueueGetItemsRequest(session, itemIds);
            CastSession.submit(request);
            pendingResult = request;
         }

         // Storing the request marks a fetch as in flight, so later runs skip until the callback
         // clears it.
         queue.itemsRequest = (BasePendingResult) pendingResult;
         pendingResult.setResultCallback(new QueueItemsCallback(queue));
         queue.pendingIds.clear();
      }
   }
}
