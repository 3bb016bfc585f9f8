/*
 * Sends a PAUSE message for the channel's current media session and tracks the reply by request
 * id. Because the only constructor sets customData to null, the message never carries custom data
 * here.
 */
package cast.framework.media;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import channel.ChannelException;
import channel.MediaChannel;
import channel.RequestCallback;

public final class PauseRequest extends BaseRequest {
   public final CastSession session;
   public final JSONObject customData;

   public PauseRequest(CastSession session) {
      super(session, false);
      this.session = session;
      this.customData = null;
   }

   @Override
   public final void execute() throws ChannelException {
      MediaChannel channel = this.session.mediaChannel;
      RequestCallback callback = this.getRequestCallback();
      JSONObject data = this.customData;
      Objects.requireNonNull(channel);
      JSONObject message = new JSONObject();
      // The id is drawn before the message is built, so the id that is sent and the id that is
      // tracked always match.
      long requestId = channel.nextRequestId();

      try {
         message.put("requestId", requestId);
         message.put("type", "PAUSE");
         // The session id comes from the channel at send time, not from when the request was
         // created.
         message.put("mediaSessionId", channel.getMediaSessionId());
         if (data != null) {
            message.put("customData", data);
         }
      } catch (JSONException e) {
      }

      channel.sendMessage(message.toString(), requestId);
      // The pause tracker matches the receiver's reply with this requestId and hands it to the
      // callback.
      channel.pauseTracker.track(requestId, callback);
   }
}
