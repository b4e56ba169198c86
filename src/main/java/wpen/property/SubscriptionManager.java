package wpen.property;

import app.connect.StringUtils;
import app.connect.WhisperLog;
import app.export.Device;
import app.export.Publisher;

import java.util.ArrayList;
import java.util.List;

/*
 *  Keeps track of property subscriptions per device and publisher.
 */

public class SubscriptionManager {
	
	public static final String TAG = "SubscriptionManager";	

	/**
	 * Each subscription is held once; methods are synchronized on this manager while they use the
	 * list.
	 */
	public 	List<PropertySubscription> subscriptions = new ArrayList<PropertySubscription>();
	
public SubscriptionManager() {};

	/**
	 * Release and remove all subscriptions of a device to a publisher
	 * @param pDevice
	 * @param pPublisher
	 */
	public synchronized void removeSubscriptions(final Device pDevice, final Publisher pPublisher) {
		
		// Null device or publisher does nothing; matching needs a non-null uuid and service id.
		WhisperLog.logDebug(TAG,"this=" + this);

		if (pDevice == null || pPublisher == null)  {
			return;
		}
		// Release and delete all matching subscriptions
		List<PropertySubscription> subsToRemove = new ArrayList<PropertySubscription>();
		for (PropertySubscription sub : subscriptions) {
			if (pDevice.uuid != null && pDevice.uuid.equals(sub.getDevice().uuid) && 
			        pPublisher.serviceId != null && pPublisher.serviceId.equals(sub.getPublisher().serviceId)) {
				// Each match is released before it is dropped from the list.
				sub.releaseManager();
				subsToRemove.add(sub);
			}
		}
		WhisperLog.logDebug(TAG, "#subscriptions to remove" + subsToRemove.size());
		subscriptions.removeAll(subsToRemove);
	}

	/**
	 * Manage a subscription. The subscription is added unless it is already managed.
	 * 
	 * @param pSubscription
	 * @throws IllegalArgumentException if the subscription is null or has no subscription id
	 */
	public synchronized void addSubscription(final PropertySubscription pSubscription) {
	    WhisperLog.logDebug(TAG, "Managing subscription=" + pSubscription);
	    if (pSubscription == null || StringUtils.isEmpty(pSubscription.getSubscriptionId())) {
	        throw new IllegalArgumentException("Malformed subscription : Subscription ID is not present :" + pSubscription);
	    }
	    // Duplicates are decided by equals, so adding an equal subscription again leaves the list
	    // unchanged.
	    if (!subscriptions.contains(pSubscription)) {
	        subscriptions.add(pSubscription);
	    }
	}

	/**
	 * Check whether there is an active subscription from the device for the given publisher
	 * @param pDevice
	 * @param pPublisher
	 * @return true if a matching subscription exists
	 */
	public synchronized boolean isSubscribed(final Device pDevice, final Publisher pPublisher) {
		WhisperLog.logDebug(TAG,"this=" + this);

		// Device and publisher are null-checked; the publisher's service id is read right after.
		if (pDevice == null || pPublisher == null) {
			WhisperLog.logInfo("WPEN.SubscriptionsManager", "Null device - isSubscribed");
			return false;
		}
		
		WhisperLog.logDebug("WPEN.SubscriptionsManager", "Device uuid=" + pDevice.uuid + ", Publiher=" + pPublisher.serviceId);
		// Find a subscription matching device and publisher
		for (PropertySubscription sub : subscriptions) {
			String inUuid = pDevice.uuid;
			String inServiceId = pPublisher.serviceId;
			
			WhisperLog.logDebug("WPEN.SubscriptionsManager", "Subscription : Device uuid=" + sub.getDevice().uuid + ", sid=" + sub.getPublisher().serviceId);
			
			// A null uuid or service id never matches any subscription.
			if (inUuid != null && inServiceId != null && 
					inUuid.equals(sub.getDevice().uuid) && inServiceId.equals(sub.getPublisher().serviceId)) {
				// found subscription
				return true;
			}
		}
		return false;
	}

	public synchronized PropertySubscription findSubscription(final Device pDevice, final Publisher pPublisher, final String pPropertyName) {
		
		WhisperLog.logDebug(TAG,"this=" + this);
		
		if (pDevice == null || pPublisher == null)  {
			return null;
		}
		// Find a subscription matching device and publisher
		for (PropertySubscription sub : subscriptions) {
			String inUuid = pDevice.uuid;
			String inServiceId = pPublisher.serviceId;
			
			if (inUuid != null && inServiceId != null && 
			        inUuid.equals(sub.getDevice().uuid) && inServiceId.equals(sub.getPublisher().serviceId)) {
				// If caller does not specify a property name we match any subscription. Otherwise match specific property.
				if (pPropertyName == null || sub.hasProperty(pPropertyName)) {
					// found subscription
					return sub;
				}
			}
		}
		return null;
	}
	
	public synchronized PropertySubscription findSubscription(final Device pDevice, final Publisher pPublisher) {
		WhisperLog.logDebug(TAG,"this=" + this);
		return findSubscription(pDevice, pPublisher, null);
	}

	/**
	 * Cancel all managed subscriptions
	 */
	public synchronized void renewAll() {
		
		WhisperLog.logDebug(TAG,"this=" + this);
		
		for (PropertySubscription s : subscriptions) {
			s.cancelSubscription();
		}
	}

}
