/*
 * Reports a failed task for one tracked request to every response listener on the session's media
 * channel. The listeners get the request id, a status code and a null payload.
 */
package cast.framework.media;

import java.util.List;

import api.StatusException;
import channel.ResponseListener;
import tasks.FailureListener;

public final class RequestFailureListener implements FailureListener {
   public final RequestTracker tracker;
   public final long requestId;

   public RequestFailureListener(RequestTracker tracker, long requestId) {
      this.tracker = tracker;
      this.requestId = requestId;
   }

   @Override
   public final void onFailure(Exception e) {
      RequestTracker tracker = this.tracker;
      long requestId = this.requestId;
      // 13 is used when the failure carries no status
      int statusCode = e instanceof StatusException ? ((StatusException)e).status.u : 13;

      // Every listener is told about the failure, not only the one that made the request.
      for (ResponseListener listener : (List<ResponseListener>) tracker.session.mediaChannel.listeners) {
         listener.onRequestCompleted(requestId, statusCode, null);
      }

   }
}
