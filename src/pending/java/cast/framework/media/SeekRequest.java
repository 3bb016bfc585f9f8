/*
 * Sends a SEEK message for the channel's current media session. The position is sent in seconds,
 * with an optional resume state and custom data. The reply is tracked through a SeekCallback that
 * wraps the caller's callback.
 */
package cast.framework.media;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import channel.CastUtils;
import channel.ChannelException;
import channel.MediaChannel;
import channel.RequestCallback;
import channel.SeekCallback;
import media.SeekOptions;

public final class SeekRequest extends BaseRequest {
   public final CastSession session;
   public final SeekOptions seekInfo;

   public SeekRequest(CastSession session, SeekOptions seekInfo) {
      super(session, false);
      this.session = session;
      this.seekInfo = seekInfo;
   }

   @Override
   public final void execute() throws ChannelException {
      MediaChannel channel = this.session.mediaChannel;
      RequestCallback callback = this.getRequestCallback();
      SeekOptions options = this.seekInfo;
      Objects.requireNonNull(channel);
      JSONObject message = new JSONObject();
      long requestId = channel.nextRequestId();
      long position;
      // When seeking to the infinite position, this fixed value replaces the given position both
      // in the message and in the position stored on the channel.
      if (options.seekToInfinite) {
         position = 4294967296000L;
      } else {
         position = options.position;
      }

      try {
         message.put("requestId", requestId);
         message.put("type", "SEEK");
         message.put("mediaSessionId", channel.getMediaSessionId());
         // Positions are kept in milliseconds and converted to seconds only for the message.
         message.put("currentTime", CastUtils.millisToSeconds(position));
         int resumeState = options.resumeState;
         // Only resume states 1 and 2 are sent. Any other value leaves the key out, and the
         // receiver's default applies.
         if (resumeState == 1) {
            message.put("resumeState", "PLAYBACK_START");
         } else if (resumeState == 2) {
            message.put("resumeState", "PLAYBACK_PAUSE");
         }

         JSONObject data = options.customData;
         if (data != null) {
            message.put("customData", data);
         }
      } catch (JSONException e) {
      }

      channel.sendMessage(message.toString(), requestId);
      // The requested position is recorded on the channel after sending, in milliseconds, before
      // the reply arrives.
      channel.seekPosition = position;
      // The SeekCallback wrapper gets the channel as well as the caller's callback, so handling
      // the reply can involve the channel.
      channel.seekTracker.track(requestId, new SeekCallback(channel, callback));
   }
}
