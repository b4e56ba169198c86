// Stands in for com.amazon.whisperlink.port.android.listener.NetworkStateChangeListener (the
// device SDK's connectivity receiver, not published). Only the members the platform code calls.
package com.amazon.whisperlink.port.android.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class NetworkStateChangeListener extends BroadcastReceiver {
    /** The broadcasts this receiver listens to. */
    public IntentFilter getIntentFilter() {
        return new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
