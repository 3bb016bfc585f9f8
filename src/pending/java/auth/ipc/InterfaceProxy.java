/*
 * Base for binder proxies: keeps the remote IBinder that asBinder returns, and the interface
 * descriptor that subclasses such as AuthServiceProxy write as the interface token.
 */
package auth.ipc;

import android.os.IBinder;
import android.os.IInterface;

public class InterfaceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public InterfaceProxy(IBinder iBinder, String str) {
        this.binder = iBinder;
        this.descriptor = str;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
