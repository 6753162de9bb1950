/* Stand-in for the Android device: its state, the Properties file named by the
 * system property "device", read at each call and written back after each change. */
package com.android.server;

import android.os.RemoteException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

final class Device {
    private static String file() {
        return System.getProperty("device", "stubs/device.properties");
    }

    static Properties load() throws RemoteException {
        Properties device = new Properties();
        try (InputStream in = new FileInputStream(file())) {
            device.load(in);
        } catch (IOException e) {
            throw new RemoteException(e.toString());
        }
        return device;
    }

    static void save(Properties device) throws RemoteException {
        try (OutputStream out = new FileOutputStream(file())) {
            device.store(out, null);
        } catch (IOException e) {
            throw new RemoteException(e.toString());
        }
    }
}
