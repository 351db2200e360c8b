// Stand-in for the app store's update library (its internals, not served): an install state.
package c.c.b.c.a.d;

public class InstallState {
    /** The install status: 4 installed, 11 downloaded and ready to install. */
    public final int installStatus;

    public InstallState(int status) {
        installStatus = status;
    }
}
