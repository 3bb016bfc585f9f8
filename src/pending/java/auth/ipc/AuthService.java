/*
 * Binder interface exposing one remote call that returns a Bundle for an account, a string and a
 * Bundle.
 */
package auth.ipc;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AuthService extends IInterface {
    Bundle getAuthBundle(Account account, String str, Bundle bundle) throws RemoteException;
}
