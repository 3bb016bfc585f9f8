/*
 * Sends a QUEUE_GET_ITEM_IDS message for the channel's current media session. The reply is tracked
 * in the item-ids tracker under the new request id.
 */
package cast.framework.media;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import channel.ChannelException;
import channel.MediaChannel;
import channel.RequestCallback;

public final class QueueGetItemIdsRequest extends BaseRequest {
   public final CastSession session;

   public QueueGetItemIdsRequest(CastSession session) {
      super(session, true);
      this.session = session;
   }

   @Override
   public final void execute() throws ChannelException {
      MediaChannel channel = this.session.mediaChannel;
      RequestCallback callback = this.getRequestCallback();
      Objects.requireNonNull(channel);
      JSONObject message = new JSONObject();
      // A fresh id per call keeps concurrent requests apart in the tracker.
      long requestId = channel.nextRequestId();

      try {
         message.put("requestId", requestId);
         message.put("type", "QUEUE_GET_ITEM_IDS");
         // The session id is read at send time from the channel.
         message.put("mediaSessionId", channel.getMediaSessionId());
      } catch (JSONException e) {
      }

      channel.sendMessage(message.toString(), requestId);
      // The item-ids tracker delivers the reply for this requestId to the callback.
      channel.itemIdsTracker.track(requestId, callback);
   }
}
