/* Stand-in for the Android device: its activity service. */
package com.android.server;

import android.app.ActivityManagerNative;
import android.os.RemoteException;

import java.util.Properties;

public class ActivityManagerService extends ActivityManagerNative {
    public void forceStopPackage(String packageName) throws RemoteException {
        forceStopPackage(packageName, 0);
    }

    /**
     * Ignores userId; Android stops the package for that user only.
     */
    public void forceStopPackage(String packageName, int userId) throws RemoteException {
        Properties device = Device.load();
        device.remove("running." + packageName);
        Device.save(device);
    }
}
