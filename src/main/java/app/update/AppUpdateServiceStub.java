/*
 * The receiving side of the Play in-app update service's binder interface. The constructor gives
 * BinderStub the interface descriptor. dispatchTransaction unpacks transaction 2 into a
 * requestUpdateInfo call for the subclass, and reports every other code as not handled.
 */
package app.update;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

// Base superclass for AppUpdateService
public abstract class AppUpdateServiceStub extends app.binder.BinderStub implements AppUpdateService {

    /**
     * Always 0, set once in the static block.
     */
    public static final int resultOk;

    static {
        resultOk = 0;
    }

    public AppUpdateServiceStub() {
        super("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }

    // Call 2 is requestUpdateInfo, written by AppUpdateServiceProxy
    @Override
    protected boolean dispatchTransaction(int code, Parcel data) throws RemoteException {
        if (code != 2) {
            return false;
        }
        String packageName = data.readString();
        // An int flag precedes the Bundle: nonzero means a parcelled Bundle follows, and zero
        // means null. The reads must therefore keep the order in which they were written.
        Bundle params = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        requestUpdateInfo(packageName, params,
                (com.google.android.play.core.appupdate.UpdateInfoCallback) data.readStrongBinder());
        return true;
    }
}
