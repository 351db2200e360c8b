// Stand-in for the ad SDK (not served): ClientSignal builder.
package ads.rtb.bridge;

public final class ClientSignalBuilder {
}
