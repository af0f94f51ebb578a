/*
 * Client side of the update-info call: it packs the interface token, package name, a presence
 * marker and the bundle into a parcel, then sends it as a one-way transaction on the wrapped
 * binder. Any result comes back only through the callback binder written last.
 */
package app.update;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AppUpdateServiceProxy implements AppUpdateService, IInterface {

    public final IBinder binder;

    public AppUpdateServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final void requestUpdateInfo(String packageName, Bundle params, com.google.android.play.core.appupdate.UpdateInfoCallback callback) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        parcel.writeString(packageName);
        int flags = app.binder.ServiceFlags.defaultFlags;
        // The 1 marks a non-null bundle as following; a null params would throw on the next line
        // before anything is sent.
        parcel.writeInt(1);

        params.writeToParcel(parcel, 0);

        parcel.writeStrongBinder(callback);
        try {
            // Code 2 selects the remote method, and FLAG_ONEWAY returns without waiting, which is
            // why no reply parcel is passed.
            this.binder.transact(2, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
