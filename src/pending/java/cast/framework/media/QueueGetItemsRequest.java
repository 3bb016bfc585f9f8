/*
 * Asks the receiver for full details of specific queue items. It sends a QUEUE_GET_ITEMS message
 * listing the ids and tracks the reply in the items tracker by request id.
 */
package cast.framework.media;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import channel.ChannelException;
import channel.MediaChannel;
import channel.RequestCallback;

public final class QueueGetItemsRequest extends BaseRequest {
   public final CastSession session;
   public final int[] itemIds;

   /**
    * The array is kept by reference, so changing it before execute changes which ids are
    * requested.
    */
   public QueueGetItemsRequest(CastSession session, int[] itemIds) {
      super(session, true);
      this.session = session;
      this.itemIds = itemIds;
   }

   @Override
   public final void execute() throws ChannelException {
      MediaChannel channel = this.session.mediaChannel;
      RequestCallback callback = this.getRequestCallback();
      int[] ids = this.itemIds;
      Objects.requireNonNull(channel);
      JSONObject message = new JSONObject();
      long requestId = channel.nextRequestId();

      try {
         message.put("requestId", requestId);
         message.put("type", "QUEUE_GET_ITEMS");
         message.put("mediaSessionId", channel.getMediaSessionId());
         // Ids are copied in their given order, and duplicates are kept; an empty array sends an
         // empty itemIds list.
         JSONArray idArray = new JSONArray();
         int count = ids.length;

         for(int index = 0; index < count; ++index) {
            idArray.put(ids[index]);
         }

         message.put("itemIds", idArray);
      } catch (JSONException e) {
      }

      channel.sendMessage(message.toString(), requestId);
      // Replies matching requestId reach the callback through the items tracker; QueueFetchTask
      // sets a QueueItemsCallback on this request.
      channel.itemsTracker.track(requestId, callback);
   }
}
