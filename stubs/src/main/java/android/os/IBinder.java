/* Stand-in for the Android device: a binder that ServiceManager hands out. */
package android.os;

public interface IBinder {
}
