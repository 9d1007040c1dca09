/*
 * Keeps one process-wide connectivity broadcast receiver, registered by the first register call,
 * and passes each broadcast on to every listener added so far. getStatus maps the active network
 * to the three status constants, and both the receiver and the initial report use it.
 */
package connectivity;

import android.app.ActivityThread;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells listeners about the device's connection: 0 none, 1 wifi or ethernet, 2 any other
 * connection. A new listener hears the current status at once, then every change the system
 * broadcasts, on the main thread.
 */
public final class NetworkMonitor {

    public interface Listener {
        void onConnectivityChanged(int status);
    }

    public static final int NONE = 0;
    public static final int WIFI = 1;
    public static final int OTHER = 2;

    /**
     * Copy-on-write, so the receiver can iterate while another thread adds a listener.
     */
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static boolean receiverRegistered;

    private NetworkMonitor() {
    }

    public static void register(Listener listener) {
        // The listener joins the list before the receiver is set up, so it can hear a broadcast as
        // well as the initial report below.
        listeners.add(listener);
        Context context = ActivityThread.currentApplication();
        // The class lock and the flag make the receiver registration happen once per process, even
        // when two first calls overlap.
        synchronized (NetworkMonitor.class) {
            if (!receiverRegistered) {
                receiverRegistered = true;
                context.registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        int status = getStatus(c);
                        for (Listener l : listeners) {
                            l.onConnectivityChanged(status);
                        }
                    }
                }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }
        // The initial status is delivered on the calling thread, not through the receiver.
        listener.onConnectivityChanged(getStatus(context));
    }

    public static int getStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network both count as NONE.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        int type = info.getType();
        // Ethernet counts as WIFI; mobile and every other connected type give OTHER.
        return type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET ? WIFI : OTHER;
    }
}
