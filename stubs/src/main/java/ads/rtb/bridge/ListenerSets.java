// Stand-in for the ad SDK (not served): package-private listener sets.
package ads.rtb.bridge;

import java.util.Set;

final class AdListeners extends ListenerSet { AdListeners(Set<?> s) { super(s); } }
final class OpenListeners extends ListenerSet { OpenListeners(Set<?> s) { super(s); } }
final class RenderListeners extends ListenerSet { RenderListeners(Set<?> s) { super(s); } }
