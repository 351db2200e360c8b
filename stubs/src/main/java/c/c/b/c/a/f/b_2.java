// Stand-in for the app store's update library (not served under these names): the registry of
// install-state listeners. While it holds listeners it receives the store's install-state broadcast.
package c.c.b.c.a.f;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import c.c.b.c.a.d.c_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class b_2 {
    /** The broadcast by which the store announces an install state, and its status extra. */
    public static final String ACTION = "c.c.b.c.a.INSTALL_STATE";
    public static final String EXTRA_STATUS = "install.status";

    public final Logger a = new Logger();
    public final Set<c.c.b.c.a.d.b_2> d = new HashSet<>();
    private final Context context;
    private BroadcastReceiver receiver;

    public b_2(Context context) {
        this.context = context;
    }

    /** Registers the receiver while listeners exist and unregisters it when none are left. */
    public synchronized void c() {
        if (!d.isEmpty() && receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    c_2 state = new c_2(intent.getIntExtra(EXTRA_STATUS, 0));
                    for (c.c.b.c.a.d.b_2 listener : new ArrayList<>(d)) {
                        listener.a(state);
                    }
                }
            };
            IntentFilter filter = new IntentFilter(ACTION);
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        } else if (d.isEmpty() && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
