/* Stand-in for the Android device: told when a package is deleted. */
package android.content.pm;

import android.os.RemoteException;

public interface IPackageDeleteObserver {
    void packageDeleted(String packageName, int returnCode) throws RemoteException;

    abstract class Stub implements IPackageDeleteObserver {
    }
}
