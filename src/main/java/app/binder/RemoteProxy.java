/*
 * Wraps a remote IBinder so it can be passed wherever an IInterface is expected; asBinder returns
 * the wrapped binder unchanged.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteProxy implements IInterface {

  public final IBinder binder;

    public RemoteProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
