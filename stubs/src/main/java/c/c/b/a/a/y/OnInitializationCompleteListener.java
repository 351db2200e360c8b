// Stand-in for the ad SDK (not served): the initialisation listener.
package c.c.b.a.a.y;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
