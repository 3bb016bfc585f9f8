/*
 * Target for a message on a named channel, along with its attached data.
 */
package cast.receiver;

import ipc.MessageData;

public interface MessageSink {
    void sendMessage(String channel, String message, MessageData data);
}
