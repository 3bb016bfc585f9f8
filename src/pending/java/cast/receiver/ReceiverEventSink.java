/*
 * Wraps each incoming operation request as a client operation and hands it to the current
 * session's client, dropping the request when the context has no session.
 */
package cast.receiver;

import castsdk.EventSinkStub;
import castsdk.ReceiverSession;
import castsdk.ReceiverSessionImpl;

import ipc.OperationRequest;

import operations.ClientOperation;

public final class ReceiverEventSink extends EventSinkStub {
    public final ReceiverContext receiver;

    public ReceiverEventSink(ReceiverContext receiverContext) {
        this.receiver = receiverContext;
    }

    @Override
    public final void onEvent(OperationRequest request) {
        ReceiverContext rc = receiver;
        // The session is read once into a local, so the null check and the cast use the same
        // reference.
        ReceiverSession castSession = rc.castSession;
        if (castSession != null) {
            // A session of any other type would throw ClassCastException here.
            ReceiverSessionImpl session = (ReceiverSessionImpl) castSession;
            ClientOperation operation = new ClientOperation(request);
            session.client.dispatchClientOperation(operation);
        }
    }
}
