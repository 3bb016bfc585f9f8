/*
 * Sends a GET_STATUS message over the session's media channel and registers the caller's callback
 * under the same request id. The status tracker can then route the reply back to this request.
 */
package cast.framework.media;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import channel.MediaChannel;
import channel.RequestCallback;
import media.MediaStatus;

public final class GetStatusRequest extends BaseRequest {
   public final CastSession session;

   public GetStatusRequest(CastSession session) {
      super(session, false);
      this.session = session;
   }

   @Override
   public final void execute() {
      MediaChannel channel = this.session.mediaChannel;
      RequestCallback callback = this.getRequestCallback();
      // The channel is read from the session before this check, so a session without a media
      // channel fails here before any id is used.
      Objects.requireNonNull(channel);
      JSONObject message = new JSONObject();
      long requestId = channel.nextRequestId();

      try {
         message.put("requestId", requestId);
         message.put("type", "GET_STATUS");
         MediaStatus status = channel.mediaStatus;
         // The media session id is sent only when the channel already holds a status; before the
         // first status the request goes out without it.
         if (status != null) {
            message.put("mediaSessionId", status.mediaSessionId);
         }
      } catch (JSONException e) {
      }

      channel.sendMessage(message.toString(), requestId);
      // Tracking uses the same id that was sent, which is how the reply is matched.
      channel.statusTracker.track(requestId, callback);
   }
}
