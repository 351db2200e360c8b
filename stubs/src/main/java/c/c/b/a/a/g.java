// Stand-in for the ad SDK (not served): an ad size in dp; l is the 320x50 banner.
package c.c.b.a.a;

public class g {
    public static final g l = new g(320, 50);
    public final int width;
    public final int height;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
