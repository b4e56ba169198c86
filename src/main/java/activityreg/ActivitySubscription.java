/*
 * Pairs a registrar subscription reply with its callback and a SubscriptionRenewer built from the
 * reply's expiration time; cancel stops that renewer before asking ActivityRegistrarUtil to cancel
 * the callback's subscriptions.
 */
package activityreg;

import activity.ActivityRegistrarSubscription;
import app.export.DataSource2;

public class ActivitySubscription
{
    public ActivityRegistrarSubscription reply;
    public SubscriptionRenewer renewer;
    public DataSource2 callback;

    public ActivitySubscription(ActivityRegistrarSubscription reply, boolean autoRenewal, DataSource2 callback)
    {
        this.reply = reply;
        // The reply must not be null, since its expiration time is read here; with autoRenewal
        // false the renewer is built but schedules nothing.
        this.renewer = new SubscriptionRenewer(null,
                                               reply.expirationTimeInMillis,
                                               callback,
                                               autoRenewal);
        this.callback = callback;
    }

    public DataSource2 getCallback()
    {
        return callback;
    }

    public void stopRenewer()
    {
        if (renewer != null)
        {
            renewer.cancelTimer();
        }
    }

    /**
     * Stops the renewer and cancels the subscriptions of the callback at the registrar.
     */
    public void cancel()
    {
        stopRenewer();
        ActivityRegistrarUtil.getInstance().cancelSubscriptions(callback);
    }

    public void renew()
    {
        // A renewer made here is always enabled, so it schedules itself on construction; an
        // existing one is just rescheduled.
        if(renewer == null)
            this.renewer = new SubscriptionRenewer(null, reply.expirationTimeInMillis, callback, true);
        else renewer.scheduleRenewal();
    }
}
