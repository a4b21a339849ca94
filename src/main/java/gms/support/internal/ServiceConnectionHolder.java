/*
 * Shares one service binding, identified by a ConnectionKey, among several client
 * ServiceConnections held in a map. connect sets state to connecting and asks the manager's helper
 * to bind. On success it posts message 1 for the key after a delay the manager supplies; on
 * failure it resets to disconnected and unbinds. The platform callbacks cancel that message,
 * record the binder and component, notify every client, then set state 1 or 2. disconnect cancels
 * the message, unbinds, and clears bound and state.
 */
package gms.support.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ServiceConnectionHolder implements ServiceConnection, ConnectionCallbacks {
    public final com.google.android.gms.common.internal.tu3b2u6e1u6ee_2 connectionManager;
    /**
     * Null until onServiceConnected runs, and null again after onServiceDisconnected.
     */
    public IBinder binder;
    public boolean bound;
    /**
     * Still set after a disconnect, because onServiceDisconnected overwrites it rather than
     * clearing it.
     */
    public ComponentName componentName;
    /**
     * Keys are the client connections, used by containsConnection, removeConnection and
     * hasNoConnections. The callbacks notify the values.
     */
    public final Map<ServiceConnection, ServiceConnection> connections = new HashMap();
    public final ConnectionKey key;
    // 1: connected, 2: disconnected, 3: connecting
    public int state = 2;

    public ServiceConnectionHolder(com.google.android.gms.common.internal.tu3b2u6e1u6ee_2 manager, ConnectionKey key) {
        this.connectionManager = manager;
        this.key = key;
    }

    public final void addConnection(ServiceConnection serviceConnection, ServiceConnection serviceConnection2, String str) {
        // Adding a client that is already present replaces its earlier value.
        connections.put(serviceConnection, serviceConnection2);
    }

    public final void connect(String str, Executor executor) {
        state = 3;
        com.google.android.gms.common.internal.tu3b2u6e1u6ee_2 manager = this.connectionManager;
        // The Intent comes from the key and the manager's context, and the flags come from the
        // key. This holder is passed as the connection, so the callbacks below fire on it.
        bound = com.google.android.gms.common.internal.tu3b2u6e1u6ee_2.KۨC(manager).ڰ2Js(com.google.android.gms.common.internal.tu3b2u6e1u6ee_2.ەAѻ۪y(manager), str, key.getIntent(com.google.android.gms.common.internal.tu3b2u6e1u6ee_2.ەAѻ۪y(manager)), this, key.getBindFlags(), executor);
        if (bound) {
            Message obtainMessage = com.google.android.gms.common.internal.tu3b2u6e1u6ee_2.ғ2Pz(this.connectionManager).obtainMessage(1, this.key);
            Handler handler = com.google.android.gms.common.internal.tu3b2u6e1u6ee_2.ғ2Pz(this.connectionManager);
            // Both callbacks and disconnect remove message 1 for this key, so it reaches the
            // handler only if the binding neither reports back nor is torn down before the delay
            // ends.
            handler.sendMessageDelayed(obtainMessage, com.google.android.gms.common.internal.tu3b2u6e1u6ee_2.t0۬ڲڲC(this.connectionManager));
            return;
        }
        // Binding failed, so state returns to disconnected before the unbind below. An
        // IllegalArgumentException from that unbind is caught and dropped, leaving state at 2.
        this.state = 2;
        try {
            com.google.android.gms.common.internal.tu3b2u6e1u6ee_2 manager2 = this.connectionManager;
            com.google.android.gms.common.internal.tu3b2u6e1u6ee_2.KۨC(manager2).βQۘۯºۻ(com.google.android.gms.common.internal.tu3b2u6e1u6ee_2.ەAѻ۪y(manager2), this);
        } catch (IllegalArgumentException e) {
        }
    }

    public final void disconnect(String str) {
        com.google.android.gms.common.internal.tu3b2u6e1u6ee_2 manager = this.connectionManager;
        // The pending message is cancelled first, so it cannot fire for a holder that is already
        // unbound.
        com.google.android.gms.common.internal.tu3b2u6e1u6ee_2.ғ2Pz(manager).removeMessages(1, this.key);
        com.google.android.gms.common.internal.tu3b2u6e1u6ee_2 manager2 = this.connectionManager;
        com.google.android.gms.common.internal.tu3b2u6e1u6ee_2.KۨC(manager2).βQۘۯºۻ(com.google.android.gms.common.internal.tu3b2u6e1u6ee_2.ەAѻ۪y(manager2), this);
        this.bound = false;
        this.state = 2;
    }

    public final boolean containsConnection(ServiceConnection serviceConnection) {
        return connections.containsKey(serviceConnection);
    }

    public final ComponentName getComponentName() {
        return componentName;
    }

    public final IBinder getBinder() {
        return binder;
    }

    public final int getState() {
        return state;
    }

    public final boolean hasNoConnections() {
        return connections.isEmpty();
    }

    public final boolean isBound() {
        return bound;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName2, IBinder iBinder) {
        // Runs while holding the object the manager returns, so these updates happen under that
        // lock.
        synchronized (com.google.android.gms.common.internal.tu3b2u6e1u6ee_2.ۺeX۠۬β(connectionManager)) {
            com.google.android.gms.common.internal.tu3b2u6e1u6ee_2.ғ2Pz(connectionManager).removeMessages(1, key);
            binder = iBinder;
            componentName = componentName2;
            for (ServiceConnection onServiceConnected : connections.values()) {
                onServiceConnected.onServiceConnected(componentName2, iBinder);
            }
            // State becomes connected only after every client has been notified.
            state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName2) {
        synchronized (com.google.android.gms.common.internal.tu3b2u6e1u6ee_2.ۺeX۠۬β(connectionManager)) {
            com.google.android.gms.common.internal.tu3b2u6e1u6ee_2.ғ2Pz(connectionManager).removeMessages(1, key);
            binder = null;
            componentName = componentName2;
            for (ServiceConnection onServiceDisconnected : connections.values()) {
                onServiceDisconnected.onServiceDisconnected(componentName2);
            }
            // State returns to disconnected only after every client has been told, and binder is
            // already null by then.
            state = 2;
        }
    }

    public final void removeConnection(ServiceConnection serviceConnection, String str) {
        connections.remove(serviceConnection);
    }
}
