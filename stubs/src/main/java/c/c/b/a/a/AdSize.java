// Stand-in for the ad SDK (not served): an ad size in dp; BANNER is the 320x50 banner.
package c.c.b.a.a;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
