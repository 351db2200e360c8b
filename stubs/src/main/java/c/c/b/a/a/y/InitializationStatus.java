// Stand-in for the ad SDK (not served): the initialisation status.
package c.c.b.a.a.y;

public class InitializationStatus {
}
