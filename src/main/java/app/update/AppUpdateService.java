/*
 * Declares the one remote call that asks for update information about a package, with the answer
 * delivered through a callback.
 */
package app.update;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AppUpdateService extends IInterface {

    void requestUpdateInfo(String packageName, Bundle params, com.google.android.play.core.appupdate.UpdateInfoCallback callback) throws RemoteException;
}
