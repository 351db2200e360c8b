/*
 * Unit tests for RtbAdLoader and its helpers in the bridge package. A fake Adapter inside a shared
 * AdapterEntry records every call, and loader() builds an AdComponent graph by reflection for a
 * given client version and session format. The tests check that load initialises the adapter and
 * then loads with or without options depending on the version, that it wraps RemoteException, that
 * the adapter's callback replaces the session, that build rejects format mismatches with numbered
 * codes and wires listeners, and they also cover ForwardingAdListener fan-out and ClientSignal
 * helpers.
 */
package ads.rtb.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import ads.client.ClientConfig;
import ads.dynamic.WrappedObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class RtbBridgeTest {
    // Records its calls; initialize throws failure when set.
    static class Adapter implements RemoteAdapter {
        /**
         * initialize appends its init data, loadRtbAd appends a marker string and
         * loadRtbAdWithOptions appends the options object, so one list shows the order of calls.
         */
        final List<Object> calls = new ArrayList<>();
        /**
         * Kept from loadRtbAd so a test can answer the way the adapter would.
         */
        AdapterLoadCallback callback;
        RemoteException failure;

        public void initialize(Object initData) throws RemoteException {
            if (failure != null) {
                throw failure;
            }
            calls.add(initData);
        }

        public void loadRtbAd(String r, String p, Object q, WrappedObject c, AdapterLoadCallback callback,
                AdapterListener l) {
            calls.add("loadRtbAd");
            this.callback = callback;
        }

        public void loadRtbAdWithOptions(String r, String p, Object q, WrappedObject c, AdapterLoadCallback b,
                AdapterListener l, Object options) {
            calls.add(options);
        }
    }

    static class Recorder implements ItemEventListener {
        final List<Object> events = new ArrayList<>();

        public void onItemEvent() {
            events.add("event");
        }

        public void onItemData(ItemData data) {
            events.add(data);
        }
    }

    private final Adapter adapter = new Adapter();
    /**
     * JUnit builds a fresh test instance for each test, so each test starts with an empty call
     * list; the entry's ListenerHolder is where build leaves the dispatcher.
     */
    private final AdapterEntry entry = new AdapterEntry(adapter, new ListenerHolder(), "adapter");
    /**
     * Its first value becomes the init data, which is why initialize records "init".
     */
    private final AdResponseInfo response = new AdResponseInfo("init", "response", "{}");
    private final AdRequestContext request = new AdRequestContext();

    // Each root provider gives the set holding its field's name; the app's stay null.
    private RtbAdLoader loader(int clientVersion, int sessionFormat, String... formats) throws Exception {
        // The root points at itself, and every public InstanceProvider field gets a provider that
        // answers a one-element set holding its own field name, so build's output can be traced by
        // name, for example loadListenerSet.
        AdComponent components = new AdComponent();
        components.root = components;
        components.app = new AppComponent();
        for (Field field : AdComponent.class.getFields()) {
            if (field.getType() == InstanceProvider.class) {
                Set<String> members = Set.of(field.getName());
                field.set(components, (InstanceProvider) () -> members);
            }
        }
        // Impression listeners get an empty set.
        components.impressionListeners = () -> new ImpressionListeners(Set.of());
        // request is a field, so these params are shared by every loader made in one test and the
        // last call's formats win.
        request.request.params.options = "options";
        request.request.params.supportedFormats = List.of(formats);
        RtbAdLoader loader = new RtbAdLoader(null, components, new VersionInfo(clientVersion));
        // The session's format is what build checks against the request's supported formats,
        // alongside the unified format 6.
        loader.session = new AdSession(sessionFormat);
        return loader;
    }

    @Test
    public void loadInitialisesThenLoadsWithOptionsFromTheFlagVersionOn() throws Exception {
        // The flag value is the first client version that loads with options. With version - 1 the
        // calls are "init" then "loadRtbAd"; with version itself they are "init" then the options
        // object.
        int version = (Integer) ClientConfig.INSTANCE.flags.getValue(ConfigFlags.RTB_OPTIONS_VERSION);
        loader(version - 1, 6).load(request, response, entry);
        loader(version, 6).load(request, response, entry);
        assertEquals(List.of("init", "loadRtbAd", "init", "options"), adapter.calls);
    }

    @Test
    public void loadTurnsARemoteExceptionIntoAnAdapterException() throws Exception {
        RtbAdLoader loader = loader(0, 6);
        adapter.failure = new RemoteException();
        // The AdapterException must carry the very same RemoteException as its cause, checked by
        // identity.
        assertSame(adapter.failure,
                assertThrows(AdapterException.class, () -> loader.load(request, response, entry)).getCause());
    }

    @Test
    public void theAdaptersAnswerSetsTheSession() throws Exception {
        RtbAdLoader loader = loader(0, 6);
        loader.load(request, response, entry);
        AdSession session = new AdSession(3);
        // Calling the callback captured by loadRtbAd replaces the loader's session with the one
        // passed in.
        adapter.callback.onAdLoaded(session);
        assertSame(session, loader.session);
    }

    /**
     * Runs build, expects AdLoadException and returns its code, so tests can compare plain
     * numbers.
     */
    private int buildFailure(RtbAdLoader loader) {
        return assertThrows(AdLoadException.class, () -> loader.build(request, response, entry)).getCode();
    }

    @Test
    public void buildNeedsTheUnifiedFormat() throws Exception {
        // Supported formats 1 and 3 do not include 6, and build fails with code 2.
        assertEquals(2, buildFailure(loader(0, 1, "1", "3")));
    }

    @Test
    public void buildNeedsTheSessionsFormat() throws Exception {
        // Format 6 is supported but the session's format is 3, and build fails with code 1; with
        // session 6 and format 6 it succeeds, as the next test shows.
        assertEquals(1, buildFailure(loader(0, 3, "6")));
    }

    @Test
    public void buildWiresTheListenersIntoTheDispatcher() throws Exception {
        assertTrue(loader(0, 6, "6").build(request, response, entry) instanceof NativeAdResult);
        // build stores an RtbEventDispatcher in the entry's ListenerHolder. Its set at index 1
        // holds load listeners, among them the fake provider's loadListenerSet name and a Product
        // made by LoadSinkListenerFactory.
        AdEventDispatcher dispatcher = ((ListenerHolder) entry.listener).dispatcher;
        assertTrue(dispatcher instanceof RtbEventDispatcher);
        Set<?> loads = dispatcher.sets.get(1).listeners;
        assertTrue(loads.contains("loadListenerSet"));
        assertTrue(loads.stream().anyMatch(l -> l instanceof Product p && p.factory() == LoadSinkListenerFactory.class));
    }

    @Test
    public void forwardingAdListenerHandsEachEventToEveryDelegateListener() {
        List<Recorder> recorders = List.of(new Recorder(), new Recorder());
        ItemListenerSet delegate = new ItemListenerSet(Set.copyOf(recorders));
        // Only the tenth argument, the item listener set, is non-null, so only calls that route to
        // it are exercised.
        ForwardingAdListener listener =
                new ForwardingAdListener(null, null, null, null, null, null, null, null, null, delegate, null);
        // The source reaches the delegates as ItemData built from its label and quantity, here
        // ("coins", 3).
        listener.onItemSource(new ItemSource() {
            public String getLabel() {
                return "coins";
            }

            public int getQuantity() {
                return 3;
            }
        });
        listener.onItem(new ItemData("gems", 1));
        listener.onStarted();
        listener.onStopped();
        listener.onFinished();
        for (Recorder recorder : recorders) {
            // Both recorders see the same trace in call order; the three lifecycle calls produce
            // two onItemEvent calls, and finishing also sets the set's finished flag.
            assertEquals(List.of(new ItemData("coins", 3), new ItemData("gems", 1), "event", "event"), recorder.events);
        }
        assertTrue(delegate.finished);
    }

    @Test
    public void addAllItemsCopiesTheSharedEmptyListFirst() throws Exception {
        ClientSignal message = new ClientSignal();
        // The message starts on the shared EMPTY list. Adding must put the items in a new list,
        // and the final check shows that EMPTY itself stays empty.
        ClientSignal.addAllItems(message, List.of("a", "b"));
        Field items = ClientSignal.class.getDeclaredField("items");
        items.setAccessible(true);
        assertEquals(List.of("a", "b"), items.get(message));
        assertTrue(ArrayItemList.EMPTY.isEmpty());
    }

    @Test
    public void newBuilderMakesABuilder() {
        assertTrue(ClientSignal.newBuilder() instanceof ClientSignalBuilder);
    }
}
