/*
 * Carries an Android Context and an optional listener for refresh-complete and services-changed
 * events; both fields are public and mutable.
 */
package app.whisper;

import android.content.Context;

public class ContextHolder implements PlatformConfig {
    public Context context;

    public interface ServiceListener {
        void onRefreshComplete();
        void onServicesChanged();
    }

    public ServiceListener listener;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
