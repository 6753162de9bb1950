/* Stand-in for the Android device: hands out its system services by name. */
package android.os;

import android.app.INotificationManager;
import com.android.server.PackageManagerService;
import com.android.server.PowerManagerService;

public class ServiceManager {
    public static IBinder getService(String name) {
        switch (name) {
            // Builds a new service on each call; Android returns the running service's binder.
            case "package":
                return new PackageManagerService();
            case "notification":
                return new INotificationManager.Stub() {
                };
            case "power":
                return new PowerManagerService();
            default:
                return null;
        }
    }
}
