// Stand-in for the app store's update library (its internals, not served): the registry of
// install-state listeners. While it holds listeners it receives the store's install-state broadcast.
package c.c.b.c.a.f;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import c.c.b.c.a.d.InstallState;
import c.c.b.c.a.d.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ListenerRegistry {
    /** The broadcast by which the store announces an install state, and its status extra. */
    public static final String ACTION = "c.c.b.c.a.INSTALL_STATE";
    public static final String EXTRA_STATUS = "install.status";

    public final Logger logger = new Logger();
    public final Set<InstallStateUpdatedListener> listeners = new HashSet<>();
    private final Context context;
    private BroadcastReceiver receiver;

    public ListenerRegistry(Context context) {
        this.context = context;
    }

    /** Registers the receiver while listeners exist and unregisters it when none are left. */
    public synchronized void updateReceiver() {
        if (!listeners.isEmpty() && receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    // Only the status is read; the library's install state also carries byte
                    // counts, an error code and the package name.
                    InstallState state = new InstallState(intent.getIntExtra(EXTRA_STATUS, 0));
                    for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
                        listener.onStateUpdate(state);
                    }
                }
            };
            IntentFilter filter = new IntentFilter(ACTION);
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        } else if (listeners.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
