/*
 * OperationCallback that hands each incoming request to the current receiver session, wrapped as a
 * ClientOperation.
 */
package cast.receiver;

import castsdk.ReceiverSession;
import castsdk.ReceiverSessionImpl;

import checks.Checks;

import ipc.OperationCallback;
import ipc.OperationRequest;

import app.lesson.TopicLessonsSource;

import operations.ClientOperation;

public final class OperationDispatcher implements OperationCallback {
    // holds either a ReceiverContext or a TopicLessonsSource, depending on the constructor used
    public final Object target;

    @Override
    public final void onOperation(OperationRequest request) {
        // Assumes the ReceiverContext constructor was used; an instance built with a
        // TopicLessonsSource makes this cast throw ClassCastException.
        ReceiverContext rc = (ReceiverContext) this.target;
        ReceiverSession castSession = rc.castSession;
        // With no session yet the request is dropped; otherwise the session must be a
        // ReceiverSessionImpl, whose client runs the operation.
        if (castSession != null) {
            ReceiverSessionImpl session = (ReceiverSessionImpl) castSession;
            ClientOperation operation = new ClientOperation(request);
            session.client.dispatchClientOperation(operation);
        }
    }

    public OperationDispatcher(TopicLessonsSource lessonTopicsStorage) {
        // Only this constructor rejects a null argument.
        Checks.requireNonNullParam(lessonTopicsStorage, "lessonTopicsStorage");
        this.target = lessonTopicsStorage;
    }

    public OperationDispatcher(ReceiverContext receiverContext) {
        this.target = receiverContext;
    }
}
