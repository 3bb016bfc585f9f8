/*
 * A Runnable that, when run, sets the holder's pendingTask field to null.
 */
package app.measurement;

public final class FieldClearer implements Runnable {
    public final AppStateHolder holder;

    public FieldClearer(AppStateHolder holder) {
        this.holder = holder;
    }

    public final void run() {
        this.holder.pendingTask = null;
    }
}
