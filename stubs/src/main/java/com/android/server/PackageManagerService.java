/* Stand-in for the Android device: its package service. */
package com.android.server;

import android.content.ComponentName;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageManager;
import android.content.pm.IPackageMoveObserver;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import java.util.Properties;

public class PackageManagerService extends IPackageManager.Stub {
    public void setComponentEnabledSetting(ComponentName componentName, int newState, int flags)
            throws RemoteException {
        String pkg = componentName.getPackageName();
        Properties device = Device.load();
        if (device.getProperty("package." + pkg) == null) {
            throw new IllegalArgumentException("Unknown package: " + pkg);
        }
        device.setProperty("component." + pkg + "/" + componentName.getClassName(),
                newState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED ? "enabled" : "disabled");
        Device.save(device);
    }

    public void clearPackagePreferredActivities(String packageName) throws RemoteException {
        Properties device = Device.load();
        device.remove("preferred." + packageName);
        Device.save(device);
    }

    /** Observer codes: 1 deleted, -1 (DELETE_FAILED_INTERNAL_ERROR) not installed. */
    public void deletePackage(String packageName, IPackageDeleteObserver observer, int flags)
            throws RemoteException {
        Properties device = Device.load();
        if (device.getProperty("package." + packageName) == null) {
            observer.packageDeleted(packageName, -1);
            return;
        }
        for (String key : device.stringPropertyNames()) {
            String rest = key.substring(key.indexOf('.') + 1);
            if (rest.equals(packageName) || rest.startsWith(packageName + "/")) {
                device.remove(key);
            }
        }
        if ((flags & 1) != 0) { // DELETE_KEEP_DATA
            device.setProperty("data." + packageName, "kept");
        }
        Device.save(device);
        // Here the observer runs before deletePackage returns; Android reports deletions later
        // from its package handler thread.
        observer.packageDeleted(packageName, 1);
    }

    /** Flag 1 moves to the phone, 2 to the SD card. Observer codes: 1 moved,
     * -2 (MOVE_FAILED_DOESNT_EXIST) not installed, -5 (MOVE_FAILED_INVALID_LOCATION) already there. */
    public void movePackage(String packageName, IPackageMoveObserver observer, int flags)
            throws RemoteException {
        Properties device = Device.load();
        String where = device.getProperty("package." + packageName);
        String to = flags == 1 ? "internal" : "external";
        int code = where == null ? -2 : where.equals(to) ? -5 : 1;
        if (code == 1) {
            device.setProperty("package." + packageName, to);
            Device.save(device);
        }
        // As with deletion, the observer runs on the calling thread before the method returns.
        observer.packageMoved(packageName, code);
    }
}
