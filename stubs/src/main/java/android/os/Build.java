/* Stand-in for the Android device: the API level, from the property ro.build.version.sdk. */
package android.os;

public class Build {
    public static class VERSION {
        public static final int SDK_INT = Integer.getInteger("ro.build.version.sdk", 15);
    }
}
