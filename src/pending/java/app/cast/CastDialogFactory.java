/*
 * Dialog factory that logs an event when it is constructed and returns a fresh
 * DeviceDialogFragment from each call to a().
 */
package app.cast;

public final class CastDialogFactory
        extends androidx.mediarouter.app.j_2 {

    public static CastDialogFactory instance;

    public CastDialogFactory() {
        super();
        EventLogger.log(EventType.CAST_DEVICE_DIALOG_FACTORY_INSTANTIATED);
    }

    @Override
    public final androidx.mediarouter.app.b_2 a() {
        return new DeviceDialogFragment();
    }
}
