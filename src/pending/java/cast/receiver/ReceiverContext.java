/*
 * Holds the receiver's Android context, its app options, the current session, and maps of pending
 * requests and channels. Construction wires a MessageBus whose dispatcher forwards operations to
 * this context's castSession, initializes the SDK loader, and registers an event sink with the
 * loader's service when one is present.
 */
package cast.receiver;

import android.content.Context;
import android.os.RemoteException;

import bridge.CastBridge;

import castsdk.ModuleLoadException;
import castsdk.ReceiverSdkLoader;
import castsdk.ReceiverService;
import castsdk.ReceiverSession;

import castutil.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import messaging.MessageBus;

public final class ReceiverContext {
    public final Context context;
    /**
     * Null until assigned elsewhere; while it is null, OperationDispatcher drops operations
     * arriving from messageBus.
     */
    public ReceiverSession castSession;
    public static final Logger logger = new Logger("CastRcvrContext", null);
    public static ReceiverContext instance;
    public static CastBridge sharedConfig;
    public final HashMap requestsById = new HashMap();
    public final ArrayList listeners = new ArrayList();
    public final HashMap channels = new HashMap();
    public final AppInfo options;
    public final MessageBus messageBus;

    public ReceiverContext(Context context, AppInfo appInfo) {
        this.context = context;
        this.messageBus = new MessageBus(new OperationDispatcher(this));
        this.options = appInfo;
        try {
            // The loader is initialized first and its service read afterwards; when that service
            // is null, no event sink is registered.
            ReceiverSdkLoader.getInstance().initialize(context);
            ReceiverSdkLoader loader = ReceiverSdkLoader.getInstance();
            ReceiverEventSink eventSink = new ReceiverEventSink(this);
            ReceiverService service = loader.service;
            if (service != null) {
                try {
                    service.setUmaEventSink(eventSink);
                } catch (RemoteException e) {
                    ReceiverSdkLoader.logger.logWarning("Failed to parse resume session request data: ".concat(String.valueOf(e.getMessage())));
                }
            }
        } catch (ModuleLoadException e) {
            // A load failure is logged and swallowed, so the context is still built, with
            // messageBus and options set but no SDK hookup.
            logger.logError(e, "Failed to initialize CastReceiverContext. Cast SDK will not function properly");
        }
    }

    public final void removeRequest(String str) {
        SessionRequest sessionRequest = (SessionRequest) this.requestsById.remove(str);
        // An unknown id does nothing; a removed request triggers a null check over every listener,
        // which throws NullPointerException on a null entry.
        if (sessionRequest != null) {
            Iterator iterator = this.listeners.iterator();
            while (iterator.hasNext()) {
                Objects.requireNonNull((ReceiverCallback) iterator.next());
            }
        }
    }

    public abstract static class ReceiverCallback {
    }
}
