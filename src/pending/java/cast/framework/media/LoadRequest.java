/*
 * Builds a LOAD message from the load data's own JSON and sends it over the session's media
 * channel. The reply is tracked by the load tracker under the same request id.
 */
package cast.framework.media;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import channel.MediaChannel;
import channel.RequestCallback;
import media.LoadRequestData;

public final class LoadRequest extends BaseRequest {
   public final CastSession session;
   public final LoadRequestData loadInfo;

   public LoadRequest(CastSession session, LoadRequestData loadInfo) {
      super(session, false);
      this.session = session;
      this.loadInfo = loadInfo;
   }

   @Override
   public final void execute() {
      MediaChannel channel = this.session.mediaChannel;
      RequestCallback callback = this.getRequestCallback();
      LoadRequestData data = this.loadInfo;
      Objects.requireNonNull(channel);
      // At least one of media info or queue data must be present; with both null nothing is sent
      // and no request id is used.
      if (data.mediaInfo == null && data.queueData == null) {
         throw new IllegalArgumentException("MediaInfo and MediaQueueData should not be both null");
      } else {
         // The payload starts as the load data's JSON, and requestId and type are added on top,
         // overwriting any keys of the same name.
         JSONObject message = data.toJson();
         long requestId = channel.nextRequestId();

         try {
            message.put("requestId", requestId);
            message.put("type", "LOAD");
         } catch (JSONException e) {
         }

         channel.sendMessage(message.toString(), requestId);
         // Tracking after sending ties the reply with this requestId back to the caller's
         // callback.
         channel.loadTracker.track(requestId, callback);
      }
   }
}
