/* Stand-in for the Android device: the notification service's interface. */
package android.app;

import android.os.IBinder;

public interface INotificationManager {
    abstract class Stub implements INotificationManager, IBinder {
        public static INotificationManager asInterface(IBinder binder) {
            return (INotificationManager) binder;
        }
    }
}
