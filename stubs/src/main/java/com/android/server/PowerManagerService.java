/* Stand-in for the Android device: its power service. */
package com.android.server;

import android.os.IPowerManager;
import android.os.RemoteException;

import java.util.Properties;

public class PowerManagerService extends IPowerManager.Stub {
    /**
     * Returns normally here; Android restarts the device instead.
     */
    public void reboot(String reason) throws RemoteException {
        Properties device = Device.load();
        for (String key : device.stringPropertyNames()) {
            if (key.startsWith("running.")) {
                device.remove(key);
            }
        }
        device.setProperty("reboot.reason", reason);
        Device.save(device);
    }
}
