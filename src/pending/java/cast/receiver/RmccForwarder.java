/*
 * MessageSink that delivers each channel message to the RmccService of the bridge's current
 * connection.
 */
package cast.receiver;

import android.os.RemoteException;

import bridge.CastBridge;

import ipc.MessageData;
import ipc.RmccConnection;
import ipc.RmccService;

import java.util.Objects;

public final class RmccForwarder implements MessageSink {
    public final CastBridge castBridge;

    public RmccForwarder(CastBridge castBridge) {
        this.castBridge = castBridge;
    }

    @Override
    public final void sendMessage(String channel, String message, MessageData data) {
        RmccConnection connection = this.castBridge.connection;
        // The bridge must have a connection at call time or this throws NullPointerException; a
        // null service only drops the message.
        Objects.requireNonNull(connection);
        try {
            RmccService service = connection.service;
            if (service != null) {
                service.deliverMessage(channel, message, data);
            }
        } catch (RemoteException e) {
            // Remote failures are logged, not rethrown.
            RmccConnection.logger.logFailure("Failed to forward message to RMCCImpl: ".concat(String.valueOf(e.getMessage())));
        }
    }
}
