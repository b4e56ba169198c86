/*
 * Runs remote configuration syncs through the ConfigClient and picks a random delay before each
 * next sync. The constructor reads the interval bounds and failure divisor from the current
 * configuration, falling back to 12 h, 36 h and 3. When periodic, it syncs at once, or resumes a
 * wait whose target time was saved in the default SharedPreferences by an earlier run. performSync
 * starts one request at a time, and every callback funnels into onSyncFinished. onSyncFinished
 * saves and schedules the next run and then notifies the listener. Network changes trigger a sync
 * only while no configuration has been loaded.
 */
package config.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import remoteconfig.ConfigClient;
import remoteconfig.ConfigResult;
import remoteconfig.SyncCallback;

import app.connect.NetworkStateSnapshot;
import app.connect.WhisperLog;

import org.json.JSONObject;

public class ConfigSyncScheduler {
    public static final String TAG;
    public static final long MIN_INTERVAL_MILLIS;
    public static final long MAX_INTERVAL_MILLIS;
    /**
     * Fallback divisor when the configuration has no failed-interval entry.
     */
    public static final int DEFAULT_FAILED_DIVISOR = 3;
    /**
     * Preference key holding the absolute wall-clock time, in ms, of the next planned sync.
     */
    public static final String NEXT_SYNC_KEY = "nextExpectedSyncMillis";

    /**
     * Keys looked up in the current configuration JSON to override the interval bounds and
     * divisor.
     */
    public static final String MIN_INTERVAL_KEY = "configSyncMinIntervalMillis";
    public static final String MAX_INTERVAL_KEY = "configSyncMaxIntervalMillis";
    public static final String FAILED_DIVISOR_KEY = "configSyncFailedIntervalDivisor";

    public ConfigClient configClient;

    public boolean syncIdle;

    public TimerTask pendingTask;

    public Timer timer;

    public RemoteConfigManager.ConfigListener listener;

    public Context context;

    public long minIntervalMillis;

    public long maxIntervalMillis;

    public int failedIntervalDivisor;

    public boolean periodicSync;

    public boolean configAvailable;

    public ConfigSyncScheduler(ConfigClient configClient, Context context, boolean periodicSync) {
        this.configClient = configClient;
        this.context = context;
        this.periodicSync = periodicSync;
        this.syncIdle = true;
        this.configAvailable = false;
        JSONObject configuration = configClient.getCurrentConfiguration().getAsJsonObject();
        this.minIntervalMillis = configuration.optLong(MIN_INTERVAL_KEY, MIN_INTERVAL_MILLIS);
        this.maxIntervalMillis = configuration.optLong(MAX_INTERVAL_KEY, MAX_INTERVAL_MILLIS);
        this.failedIntervalDivisor = configuration.optInt(FAILED_DIVISOR_KEY, DEFAULT_FAILED_DIVISOR);
        if (this.periodicSync) {
            if (!this.hasConfig()) {
                this.performSync();
            } else {
                // A stored time still in the future means a wait from an earlier run is
                // unfinished: for example, a target 5 h ahead schedules a timer in 5 h. A missing
                // key reads as 0, which is in the past, so it syncs now.
                long nextSyncMillis = PreferenceManager.getDefaultSharedPreferences(this.context.getApplicationContext()).getLong(NEXT_SYNC_KEY, 0L);
                if (nextSyncMillis > System.currentTimeMillis()) {
                    this.scheduleNextSync(nextSyncMillis - System.currentTimeMillis());
                } else {
                    this.performSync();
                }
            }
        }

    }

    public static String getTag() {
        return TAG;
    }

    public static void finishSync(ConfigSyncScheduler scheduler, boolean success) {
        scheduler.onSyncFinished(success);
    }

    public static void runSync(ConfigSyncScheduler scheduler) {
        scheduler.performSync();
    }

    /**
     * Setting a listener also starts a sync, which is dropped if one is already running.
     */
    public synchronized void setListener(RemoteConfigManager.ConfigListener listener) {
        this.listener = listener;
        this.performSync();
    }

    public final synchronized void performSync() {
        // A call made while a sync is in flight is logged and dropped, not queued.
        if (!this.syncIdle) {
            WhisperLog.logInfo(TAG, "Last sync operation is not finished yet.");
        } else {
            // Stops a waiting timer task so it cannot start a second sync after this one.
            this.cancelPendingTask();
            // Set before the request so re-entrant calls are rejected until onSyncFinished clears
            // it.
            this.syncIdle = false;
            WhisperLog.logInfo(TAG, "Start sync");
            this.configClient.sync(new SyncCallback() {
                @Override
                public void onConfigurationUnmodified(ConfigResult result) {
                    WhisperLog.logInfo(ConfigSyncScheduler.getTag(), "Sync successful. Received an unmodified configuration");
                    ConfigSyncScheduler.finishSync(ConfigSyncScheduler.this, true);
                }

                @Override
                public void onConfigurationModified(ConfigResult result) {
                    WhisperLog.logInfo(ConfigSyncScheduler.getTag(), "Sync successful. Received a modified configuration");
                    WhisperLog.logDebug(ConfigSyncScheduler.getTag(), "New configuration:\n" + result.getAsJsonString());
                    ConfigSyncScheduler.finishSync(ConfigSyncScheduler.this, true);
                    // Runs after finishSync, so the scheduler's own listener hears first and
                    // RemoteConfigManager's listeners second.
                    RemoteConfigManager.getInstance().notifyListeners(result.getAsJsonString());
                }

                @Override
                public void onThrottle(long retryAfter) {
                    WhisperLog.logWarning(ConfigSyncScheduler.getTag(), "Sync was throttled. Request ignored after exceeding frequency limit");
                    // Throttling counts as a failure, so the shortened failure interval applies.
                    ConfigSyncScheduler.finishSync(ConfigSyncScheduler.this, false);
                }

                @Override
                public void onFailure(Exception exception) {
                    WhisperLog.logWarning(ConfigSyncScheduler.getTag(), "Synchronization failed", exception);
                    ConfigSyncScheduler.finishSync(ConfigSyncScheduler.this, false);
                }
            });
        }

    }

    public final void scheduleNextSync(long ms) {
        WhisperLog.logDebug(TAG, "scheduleNextSync() time interval: " + ms);
        // One Timer is created lazily and reused for every later task.
        if (this.timer == null) {
            this.timer = new Timer();
        }

        // Keeps at most one waiting task; the previous one is cancelled before replacement.
        this.cancelPendingTask();
        this.pendingTask = new TimerTask() {
            @Override
            public void run() {
                ConfigSyncScheduler.runSync(ConfigSyncScheduler.this);
            }
        };
        this.timer.schedule(this.pendingTask, ms);
    }

    public final void cancelPendingTask() {
        if (this.pendingTask != null) {
            this.pendingTask.cancel();
        }

    }

    public final void onSyncFinished(boolean success) {
        // Cleared first so a sync started from the listener or the timer is accepted.
        this.syncIdle = true;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.context.getApplicationContext()).edit();
        long currentTime = System.currentTimeMillis();
        // Random interval between min and max, shortened by the divisor after a failure.
        long syncInterval = this.minIntervalMillis + (long) ((double) (this.maxIntervalMillis - this.minIntervalMillis) * (new Random()).nextDouble());
        if (!success) {
            syncInterval /= (long) this.failedIntervalDivisor;
        }

        editor.putLong(NEXT_SYNC_KEY, currentTime + syncInterval);
        // commit writes synchronously, so the next constructor run can read the target time.
        editor.commit();
        // Non-periodic schedulers still retry after a failure but stop after a success.
        if (this.periodicSync || !success) {
            this.scheduleNextSync(syncInterval);
        }

        if (this.listener != null) {
            // The listener gets the current configuration after every sync, successful or not.
            this.listener.onConfigurationChanged(this.configClient.getCurrentConfiguration().getAsJsonString());
        }

    }

    public synchronized void onConfigChanged(NetworkStateSnapshot state) {
        // Syncs early only while no configuration is loaded and the snapshot reports a connection.
        if (!this.hasConfig() && state.isWifiEthMobile()) {
            if (this.pendingTask != null) {
                this.pendingTask.cancel();
            }

            this.performSync();
        }

    }

    public final boolean hasConfig() {
        // A positive result is cached and never rechecked; a null or empty JSON object is queried
        // again on each call.
        if (!this.configAvailable) {
            JSONObject configJson = this.configClient.getCurrentConfiguration().getAsJsonObject();
            if (configJson != null && configJson.length() > 0) {
                this.configAvailable = true;
            }
        }

        return this.configAvailable;
    }

    static {
        TAG = "z";
        TimeUnit timeUnitHours = TimeUnit.HOURS;
        // 12 h = 43,200,000 ms and 36 h = 129,600,000 ms.
        MIN_INTERVAL_MILLIS = TimeUnit.MILLISECONDS.convert(12L, timeUnitHours);
        MAX_INTERVAL_MILLIS = TimeUnit.MILLISECONDS.convert(36L, timeUnitHours);
    }
}
