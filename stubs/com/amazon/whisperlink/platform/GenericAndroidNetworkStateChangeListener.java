// Stands in for com.amazon.whisperlink.platform.GenericAndroidNetworkStateChangeListener (device
// SDK, not published): a connectivity receiver built with a context, a handler and the platform.
package com.amazon.whisperlink.platform;

import android.content.Context;
import android.os.Handler;

import com.amazon.whisperlink.port.android.listener.NetworkStateChangeListener;

public class GenericAndroidNetworkStateChangeListener extends NetworkStateChangeListener {
    public final Context context;
    public final Handler handler;
    public final Object platform;

    public GenericAndroidNetworkStateChangeListener(Context context, Handler handler, Object platform) {
        this.context = context;
        this.handler = handler;
        this.platform = platform;
    }
}
