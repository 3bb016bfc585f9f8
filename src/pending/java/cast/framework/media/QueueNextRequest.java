/*
 * Moves the queue forward by sending a jump through the session's media channel. The jump is
 * passed the fixed argument 1 and this request's custom data, which the only constructor sets to
 * null.
 */
package cast.framework.media;

import org.json.JSONObject;

import channel.ChannelException;

public final class QueueNextRequest extends BaseRequest {
   public final CastSession session;
   public final JSONObject customData;

   public QueueNextRequest(CastSession session) {
      super(session, false);
      this.session = session;
      this.customData = null;
   }

   @Override
   public final void execute() throws ChannelException {
      // The channel builds, sends and tracks the message itself; this request supplies only its
      // callback.
      this.session.mediaChannel.queueJump(this.getRequestCallback(), 1, this.customData);
   }
}
