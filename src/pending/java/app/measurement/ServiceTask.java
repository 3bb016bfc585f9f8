/*
 * A Runnable that makes sure the host is running before it passes the stored sink and text to the
 * host's process method.
 */
package app.measurement;

public final class ServiceTask implements Runnable {
    public final ServiceHost serviceHost;
    public final ResultSink sink;
    public final String text;

    public ServiceTask(ServiceHost serviceHost, ResultSink sink, String text) {
        this.serviceHost = serviceHost;
        this.sink = sink;
        this.text = text;
    }

    public final void run() {
        this.serviceHost.host.ensureRunning();
        this.serviceHost.host.process(this.sink, this.text);
    }
}
