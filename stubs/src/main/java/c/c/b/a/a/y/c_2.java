// Stand-in for the ad SDK (not served): the initialisation listener.
package c.c.b.a.a.y;

public interface c_2 {
    void a(b_2 status);
}
