/* Stand-in for the Android device: told when a package is moved. */
package android.content.pm;

import android.os.RemoteException;

public interface IPackageMoveObserver {
    void packageMoved(String packageName, int returnCode) throws RemoteException;

    abstract class Stub implements IPackageMoveObserver {
    }
}
