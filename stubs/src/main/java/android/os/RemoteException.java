/* Stand-in for the Android device: a failed call to a system service. */
package android.os;

public class RemoteException extends Exception {
    public RemoteException(String message) {
        super(message);
    }
}
