/*
 * Runs a one-shot task that a subclass supplies through createTask, on a fresh Timer set to fire
 * shortly before an expiration interval. scheduleRenewal cancels any earlier timer first, so one
 * call never leaves a previous timer running.
 */
package wpen.property;

import app.connect.WhisperLog;

import java.util.Timer;
import java.util.TimerTask;

public class AutoRenewer {

	public static final String TAG = "SubscriptionRenewer";
	public static final long RENEW_INTERVAL_MS = 1000;
	public String 				name;
	public Timer 					timer;
	public long 					expirationMillis;
	 
	public AutoRenewer(String pName, long pExpirationMillis, boolean pStart)  {
		this.name = pName;
		this.expirationMillis = pExpirationMillis;
	}

	public TimerTask createTask() {
		// Derived class to implement
		return null;
	}
	
	/**
	 * Cancel the timer 
	 */
	public synchronized void cancelTimer() {
		if (timer != null)  {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Start renewal timer for the subscription.
	 */
	public synchronized void scheduleRenewal() {
		WhisperLog.logInfo(TAG, "Starting auto renewal for :" + name);
		cancelTimer();

		TimerTask task = createTask();
		// In this base class createTask returns null, so nothing is scheduled unless a subclass
		// overrides it.
		if (task == null || expirationMillis <= 0) {
				WhisperLog.logWarning(TAG, "Either Auto Renewal Task not set ["+ task 
						+ "] or expiration time is not valid " + expirationMillis + ". Cannot auto-renew");
		} else {
			this.timer = new Timer();
			// Fire the renewal request 1 second early
			long timerMillis = expirationMillis > RENEW_INTERVAL_MS ? expirationMillis - RENEW_INTERVAL_MS : expirationMillis;
			timer.schedule(task, timerMillis);
		} 
	}

}
