/*
 * Runnable that wraps its CastController in a new LessonsDBStorageImpl and passes that storage to
 * the controller's dispatcher.
 */
package app.cast;

import java.util.Objects;

import tasks.Dispatcher;

public final class DispatchRunnable implements Runnable {

    public final CastController holder;

    public DispatchRunnable(CastController holder) {

        this.holder = holder;
    }

    @Override
    public final void run() {

        CastController theHolder = holder;
        LessonsDBStorageImpl storage = new LessonsDBStorageImpl(theHolder);
        Dispatcher listener = theHolder.dispatcher;
        // The storage object is already built at this point; a null dispatcher then fails with
        // NullPointerException "null reference".
        Objects.requireNonNull(listener, "null reference");
        listener.dispatch(storage);
    }
}
