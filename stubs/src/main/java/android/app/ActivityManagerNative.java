/* Stand-in for the Android device: gives the activity service. */
package android.app;

import com.android.server.ActivityManagerService;

public abstract class ActivityManagerNative implements IActivityManager {
    public static IActivityManager getDefault() {
        return new ActivityManagerService();
    }
}
