// Stand-in for the app store's update library (its internals, not served): an install-state listener.
package c.c.b.c.a.d;

public interface InstallStateUpdatedListener {
    void onStateUpdate(Object state);
}
