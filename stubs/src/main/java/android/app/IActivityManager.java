/* Stand-in for the Android device: the activity service's interface. */
package android.app;

import android.os.RemoteException;

public interface IActivityManager {
    void forceStopPackage(String packageName) throws RemoteException;
}
