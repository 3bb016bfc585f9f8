/*
 * Callable whose call makes sure the host is running, then initializes and prepares the host's
 * storage through AppBuilder, and then checks the AppContext instance, in that order.
 */
package app.measurement;

import java.util.concurrent.Callable;

public final class ByteArrayCallable implements Callable<byte[]> {
    public final ServiceHost serviceHost;

    public ByteArrayCallable(ServiceHost serviceHost, ResultSink sink, String text) {
        this.serviceHost = serviceHost;
    }

    public final byte[] call() {
        this.serviceHost.host.ensureRunning();
        StorageHelper storage = this.serviceHost.host.storage;
        AppBuilder.ensureInitialized(storage);
        storage.prepare();
        AppContext.checkInstance();
        throw null;
    }
}
