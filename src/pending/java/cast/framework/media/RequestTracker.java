/*
 * Sends messages for a cast session and holds the counter from which request ids are drawn.
 */
package cast.framework.media;

import java.util.concurrent.atomic.AtomicLong;

import channel.CastUtils;
import channel.MessageSender;
import media.CastClient;

public final class RequestTracker implements MessageSender {
   public CastClient listener;
   public final CastSession session;
   public final AtomicLong nextRequestId;

   public RequestTracker(CastSession session) {
      this.session = session;
      // The seed is a random value in 0 to 65535 times 10000, so 3 gives 30000. This keeps
      // different trackers' id ranges apart.
      this.nextRequestId = new AtomicLong((CastUtils.random.nextLong() & 65535L) * 10000L);
   }
}
