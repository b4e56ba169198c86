/*
 * Keeps a callback's Activity Registrar subscriptions alive on a timer: each task run calls
 * ActivityRegistrarUtil.renewSubscription for the callback held in registrar, then reschedules
 * through the inherited scheduleRenewal. A successful reply may move the inherited
 * expirationMillis forward before rescheduling. Failed runs are counted in failedRuns, shared by
 * every task this renewer creates, and renewal stops for good after the third.
 */
package activityreg;

import activity.ActivityRegistrarSubscription;
import app.connect.WhisperLog;
import app.export.DataSource2;
import wpen.property.AutoRenewer;

import java.util.TimerTask;

/**
 * Helper class for managing subscription renewals to Activity Registrar
 */
public class SubscriptionRenewer extends AutoRenewer {
    public static final int MAX_RETRIES = 3;
    public static final int MAX_RENEWAL_RETRIES = 3;
    public static final String LOG_TAG = "Activity.SubscriptionRenewer";

    public DataSource2 registrar;

    // Failed runs across all tasks of this renewer.
    private int failedRuns = 0;

    public SubscriptionRenewer(String subscriptionId, long expirationMillis, DataSource2 dataSource2, boolean enabled) {
        super(subscriptionId, expirationMillis, enabled);
        this.registrar = dataSource2;

        // When disabled, nothing is scheduled here; ActivitySubscription.renew can schedule it
        // later.
        if (enabled) {
            scheduleRenewal();
        }
    }

    /**
     * Return the callback whose subscriptions this renewer keeps alive
     *
     * @return the callback
     */
    public DataSource2 getRegistrar() {
        return registrar;
    }


    @Override
    public TimerTask createTask() {
        return new TimerTask() {
            // Holds the failed-run count of this renewer, across tasks. A successful run does not reset it.
            public int retries = 0;

            @Override
            public void run() {
                ActivityRegistrarSubscription reply = null;

                int maxRetries;
                // Up to MAX_RETRIES calls per run, stopping at the first non-null reply;
                // renewSubscription returns null on connection or Thrift errors.
                for (maxRetries = 0; maxRetries < MAX_RETRIES && reply == null; ++maxRetries) {
                    reply = ActivityRegistrarUtil.getInstance().renewSubscription(
                            SubscriptionRenewer.this.registrar);
                }

                if (reply == null) {
                    // Trace: failed runs one and two give failedRuns 1 and 2, both below 3, and
                    // reschedule; the third gives 3 and ends renewal, after at most nine calls in
                    // all.
                    if ((retries = ++failedRuns) < MAX_RENEWAL_RETRIES) {
                        WhisperLog.logWarning(LOG_TAG,
                                "Could not get a subscription reply back from Activity Registrar. "
                                        + "#Retries completed :" + retries);
                        scheduleRenewal();
                    } else {
                        WhisperLog.logError(LOG_TAG,
                                "Exceeded maximum number of renewal retries. Stopping auto renewal.");
                    }
                    return;
                }

                long submissionExpiration = reply.expirationTimeInMillis;
                // A zero or negative expiration leaves the previous value in place for the next
                // schedule.
                if (submissionExpiration > 0L) {
                    SubscriptionRenewer.this.expirationMillis = submissionExpiration;
                }
                scheduleRenewal();
            }
        };
    }

}
