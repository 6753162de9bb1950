/* Stand-in for the Android device: a component's package and class. */
package android.content;

public final class ComponentName {
    private final String mPackage;
    private final String mClass;

    public ComponentName(String pkg, String cls) {
        mPackage = pkg;
        mClass = cls;
    }

    public String getPackageName() {
        return mPackage;
    }

    public String getClassName() {
        return mClass;
    }

    /** "PKG/CLASS" or "PKG/.Short" (class PKG.Short); null without '/' or with nothing after it. */
    public static ComponentName unflattenFromString(String str) {
        int sep = str.indexOf('/');
        if (sep < 0 || sep + 1 >= str.length()) {
            return null;
        }
        String pkg = str.substring(0, sep);
        String cls = str.substring(sep + 1);
        return new ComponentName(pkg, cls.charAt(0) == '.' ? pkg + cls : cls);
    }
}
