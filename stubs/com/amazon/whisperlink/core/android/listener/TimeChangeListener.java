// Stands in for com.amazon.whisperlink.core.android.listener.TimeChangeListener (device SDK, not
// published): a receiver for clock and time zone changes. Only the members the platform calls.
package com.amazon.whisperlink.core.android.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class TimeChangeListener extends BroadcastReceiver {
    /** The broadcasts this receiver listens to. */
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
