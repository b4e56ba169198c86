package wpen.property;

import app.export.Device;
import publish.SubscriptionReply;

import java.util.TimerTask;

/**
 * Renews a device subscription shortly before it expires, rescheduling itself after every attempt.
 */
public class SubscriptionRenewer extends AutoRenewer {

	public static final String TAG2 = "WPEN.SubscriptionRenewer";
	
	public Device  device;
	
	/**
	 * Set up a subscription renewer. 
	 * @param pSubscriptionName name of the subscription
	 * @param pRenewTime expiration time in milliseconds
	 * @param pDevice device of the subscription
	 * @param pStart whether to schedule the renewal right away
	 */
	public SubscriptionRenewer(String pSubscriptionName, long pRenewTime, Device pDevice, boolean pStart)  {
		// The base constructor does not schedule, so scheduling happens here after the device is
		// set, letting the first task see it.
		super(pSubscriptionName, pRenewTime, pStart);
		this.device = pDevice;
		if (pStart)  {
			scheduleRenewal();
		}
	}

	public  static Device deviceOf(SubscriptionRenewer pSubscriptionRenewer) {
		return pSubscriptionRenewer.device;
	}
	
	/**
	 * Get the device associated with this subscription
	 * @return the device
	 */
	public Device getDevice() {
		return device;
	}
	
	@Override
	public TimerTask createTask() {
		return new TimerTask() {

			@Override
			public void run() {
				// A null result keeps the previous expiration, so the same interval is used for
				// the next attempt.
				SubscriptionReply subInfo  = PropertySubscriberUtil.reviewSubscription(deviceOf(SubscriptionRenewer.this), name);
				if (subInfo != null)  {
					// The subscription was renewed
					if (subInfo.timeout > 0) {
						// Latest expiration time
						expirationMillis = subInfo.timeout;
					} 
				}
				// resume auto renewer timer
				scheduleRenewal();
			}
		};
	}
}
