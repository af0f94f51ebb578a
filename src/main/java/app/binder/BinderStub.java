package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

// Base for binder implementations
public class BinderStub extends Binder implements IInterface {

    public BinderStub() {
    }

    /** Attaches this binder as the local implementation of the given interface. */
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Handles one call of the interface, with data positioned after the interface token. Returns
     * whether the code was known.
     */
    protected boolean dispatchTransaction(int code, Parcel data) throws RemoteException {
        return false;
    }

    // Calls above the last call code are the system's own (ping, dump, descriptor)
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return dispatchTransaction(code, data);
    }

}
