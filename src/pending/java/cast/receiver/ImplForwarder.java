/*
 * MessageSink that passes each channel message to the ImplService currently held by the
 * connector's client.
 */
package cast.receiver;

import android.os.RemoteException;

import impl.ImplConnector;
import impl.ImplManager;

import ipc.ImplService;
import ipc.MessageData;

public final class ImplForwarder implements MessageSink {
    public final ImplConnector bridge;

    public ImplForwarder(ImplConnector bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void sendMessage(String channel, String message, MessageData data) {
        // The service is read on every call, so a message sent while it is null is dropped without
        // error.
        ImplService implService = this.bridge.client.service;
        if (implService != null) {
            try {
                implService.forwardMessage(channel, message, data);
            } catch (RemoteException e) {
                ImplManager.logger.logFailure("Failed to forward message to impl:  ".concat(String.valueOf(e.getMessage())));
            }
        }
    }
}
