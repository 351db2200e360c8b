// Stand-in for the app store's update library (not served under these names): an install state.
package c.c.b.c.a.d;

public class c_2 {
    /** The install status: 4 installed, 11 downloaded and ready to install. */
    public final int a;

    public c_2(int status) {
        a = status;
    }
}
