/*
 * Exposes a handful of package-manager, activity-manager and power-manager operations as a
 * command-line program: main stores the arguments, run binds the system services by name and picks
 * an action from the argument count and first word. Each action calls the matching binder
 * interface and reports by printing a status string such as "disable_suc" or "kill_fail" to
 * standard output. Move and uninstall are asynchronous on the service side, so they pass an
 * observer whose callback sets a flag and notifies, while the calling thread waits on that
 * observer until the flag is set.
 */
package com.nd.jar;

import android.app.ActivityManagerNative;
import android.app.IActivityManager;
import android.app.INotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.IPackageDeleteObserver;
import android.content.pm.IPackageManager;
import android.content.pm.IPackageMoveObserver;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IPowerManager;
import android.os.RemoteException;
import android.os.ServiceManager;

import java.lang.reflect.Method;

public class Nd {
    /**
     * Filled in by main before run reads them; run only acts when there are exactly two or three
     * arguments.
     */
    static private int mArgCount;
    static private String mArgs[];
    /**
     * Bound in run; every action method depends on it being set first.
     */
    private IPackageManager ipm;
    private INotificationManager inm;

    /* 组件名无法解析时输出 disable_fail */
    private void disableComponent(String cm) {
        // Expects the flattened "package/class" form; anything unparsable yields null and is
        // reported as a failure without calling the service.
        ComponentName componentName = ComponentName.unflattenFromString(cm);
        if (componentName == null) {
            System.out.println("disable_fail");
        } else {
            try {
                // The third argument is a flags value of 0; any exception from the service is
                // caught and printed as disable_fail.
                ipm.setComponentEnabledSetting(componentName,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
                System.out.println("disable_suc");
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("disable_fail");
            }

        }
    }

    private void enableComponent(String cm) {
        ComponentName componentName = ComponentName.unflattenFromString(cm);
        if (componentName == null) {
            System.out.println("enable_fail");
        } else {
            try {
                ipm.setComponentEnabledSetting(componentName,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
                System.out.println("enable_suc");
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("enable_fail");
            }
        }
    }

    private void clearPreferred(String pkg) {
        try {
            // Takes a package name rather than a component, so "clear" expects its second argument
            // to be a package.
            ipm.clearPackagePreferredActivities(pkg);
            System.out.println("clear_suc");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("clear_fail");
        }
    }

    /**
     * Receives the result of movePackage on a binder thread; doMovePackage waits on this same
     * object until finished becomes true.
     */
    class PackageMoveObserver extends IPackageMoveObserver.Stub {
        boolean finished;
        int result;

        @Override
        public void packageMoved(String packageName, int returnCode) throws RemoteException {
            finished = true;

            result = returnCode;
            // Wakes doMovePackage, which rechecks finished in its loop before returning.
            synchronized (this) {
                notifyAll();

            }
            System.out.println("code=" + returnCode);
        }
    }

    class PackageDeleteObserver extends IPackageDeleteObserver.Stub {
        boolean finished;
        boolean result;

        /**
         * Boolean-callback overload: prints code=1 for success and code=0 for failure.
         */
        public void packageDeleted(boolean succeeded) {
            synchronized (this) {
                finished = true;
                notifyAll();
            }

            int code = succeeded ? 1 : 0;
            System.out.println("code=" + code);
        }

        @Override
        public void packageDeleted(String packageName, int returnCode) {
            synchronized (this) {
                finished = true;
                // Only a return code of exactly 1 counts as success, so for example code 0 leaves
                // result false.
                result = (returnCode == 1);

                notifyAll();
            }
            System.out.println("code=" + returnCode);
        }
    }

    private void doUninstallPackage(String pkg, String unInstallFlags) {
        // Only the exact string "0" selects flag 0; null, "00" or any other value keeps 1.
        int flag = 1;

        if (unInstallFlags != null) {
            if ("0".equals(unInstallFlags)) {
                flag = 0;
            }
        }

        PackageDeleteObserver obs = new PackageDeleteObserver();

        try {
            // The delete completes through the observer callback, which prints the code, so this
            // thread must block until finished is set or the process could exit before the result
            // appears.
            ipm.deletePackage(pkg, obs, flag);

            synchronized (obs) {
                // Looping on finished handles spurious wakeups; an interrupt is logged and the
                // wait simply resumes.
                while (!obs.finished) {
                    try {
                        obs.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (RemoteException e) {
            System.out.println(e.toString());
        }
    }

    private void killProcess(String pkg) {

        // On API levels above 16 the two-argument forceStopPackage is found by reflection and
        // called with 0 as its int argument.
        if (Build.VERSION.SDK_INT > 16) { // API level above 16: use the (String, int) overload via reflection

            try {
                IActivityManager iam = ActivityManagerNative.getDefault();
                Method forceStopMethod = iam.getClass()
                        .getDeclaredMethod("forceStopPackage", String.class, int.class);
                forceStopMethod.setAccessible(true);
                forceStopMethod.invoke(iam, pkg, 0);
                System.out.println("kill_suc");
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("kill_fail");
            }
            // Returning here keeps the single-argument call below from also running on these
            // levels.
            return;
        }

        // Single-argument forceStopPackage call
        try {
            IActivityManager iam = ActivityManagerNative.getDefault();
            iam.forceStopPackage(pkg);
            System.out.println("kill_suc");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("kill_fail");
        }
    }

    public static void main(String[] args) throws Exception {
        mArgCount = args.length;
        mArgs = args;
        Nd nd = new Nd();
        nd.run();
    }

    private void doMovePackage(String packageName, String destination) {
        // Destination "tophone" gives flag 1, and every other value, including null, gives 2; this
        // match is case-sensitive, unlike the action name.
        int flag = 2;

        if ("tophone".equals(destination)) {
            flag = 1;
        }

        PackageMoveObserver pmOb = new PackageMoveObserver();

        try {
            // The result code reaches output only through packageMoved, so the wait below holds
            // the process open until it arrives.
            ipm.movePackage(packageName, pmOb, flag);
            synchronized (pmOb) {
                while (!pmOb.finished) {
                    try {
                        pmOb.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            System.out.println("move_error");
        }
    }

    private void reboot(String param) {
        try {
            // The power service is looked up directly and the second command-line argument is
            // passed as the reboot reason.
            IPowerManager pm = IPowerManager.Stub.asInterface(ServiceManager.getService(Context.POWER_SERVICE));
            pm.reboot(param);
        } catch (Exception e) {
            System.out.println("reboot_error");
        }
    }

    private void returnCommand(int code) {
        System.out.println(code);
        System.exit(0);
    }

    private void run() {
        // Services are resolved by their registered names; these must be bound before any action
        // runs.
        ipm = IPackageManager.Stub.asInterface(ServiceManager.getService("package"));
        inm = INotificationManager.Stub.asInterface(ServiceManager.getService("notification"));
        // Each action is a separate if, so an unknown action word prints nothing; any other
        // argument count likewise does nothing.
        if (mArgCount == 2) {
            String act = mArgs[0];
            String pkg = mArgs[1];

            // 强行杀死指定的进程 返回suc 或者 fail
            if (act.equalsIgnoreCase("kill")) {
                killProcess(pkg);
            }

            // 启用指定的组件
            if (act.equalsIgnoreCase("enable")) {
                enableComponent(pkg);
            }

            // 关闭指定的组件
            if (act.equalsIgnoreCase("disable")) {
                disableComponent(pkg);
            }

            // 清除应用的默认打开方式
            if (act.equalsIgnoreCase("clear")) {
                clearPreferred(pkg);
            }

            if (act.equalsIgnoreCase("reboot")) {
                reboot(pkg);
            }
        } else if (mArgCount == 3) {
            String act = mArgs[0];
            String pkg = mArgs[1];
            String extra = mArgs[2];
            // 移动程序。 返回相应的结果码
            if (act.equalsIgnoreCase("move")) {
                doMovePackage(pkg, extra);
            }

            // 卸载程序，extra 为 "0" 时标志为 0，否则为 1
            if (act.equalsIgnoreCase("uninstall")) {
                doUninstallPackage(pkg, extra);
            }
        }
    }
}
