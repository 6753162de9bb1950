/* Stand-in for the Android device: the power service's interface. */
package android.os;

public interface IPowerManager {
    void reboot(String reason) throws RemoteException;

    abstract class Stub implements IPowerManager, IBinder {
        public static IPowerManager asInterface(IBinder binder) {
            return (IPowerManager) binder;
        }
    }
}
