/* Stand-in for the Android device: the package service's interface. */
package android.content.pm;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.RemoteException;

public interface IPackageManager {
    void setComponentEnabledSetting(ComponentName componentName, int newState, int flags)
            throws RemoteException;

    void clearPackagePreferredActivities(String packageName) throws RemoteException;

    void deletePackage(String packageName, IPackageDeleteObserver observer, int flags)
            throws RemoteException;

    void movePackage(String packageName, IPackageMoveObserver observer, int flags)
            throws RemoteException;

    abstract class Stub implements IPackageManager, IBinder {
        public static IPackageManager asInterface(IBinder binder) {
            // Casts the binder, unlike Android's generated Stub, which wraps a remote binder in a
            // proxy.
            return (IPackageManager) binder;
        }
    }
}
