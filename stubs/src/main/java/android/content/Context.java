/* Stand-in for the Android device: the power service's name. */
package android.content;

public abstract class Context {
    public static final String POWER_SERVICE = "power";
}
