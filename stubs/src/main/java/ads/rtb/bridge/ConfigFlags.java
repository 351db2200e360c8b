// Stand-in for the ad SDK (not served): config flags.
package ads.rtb.bridge;

import ads.client.ClientConfig;

final class ConfigFlags {
    static final ClientConfig.Flag RTB_OPTIONS_VERSION = new ClientConfig.Flag(2);
}
