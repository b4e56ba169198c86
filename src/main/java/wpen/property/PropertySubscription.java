/*
 * Holds the outcome of one subscription: the reply, the device hosting it, the publisher, the
 * reply's properties indexed by key, and a SubscriptionRenewer when one exists. Accessors read
 * straight from the reply. Cancelling stops the renewer before asking the device to drop the
 * subscription. Equality and the hash code use the subscription id, the publisher's serviceId and
 * the device uuid.
 */
package wpen.property;

import app.publish.Property;
import publish.ReasonCode;
import app.publish.Result2;
import publish.ResultCode;
import publish.SubscriptionReply;
import app.connect.CymeRenUtil;
import app.export.Device;
import app.export.Publisher;

import java.util.HashMap;
import java.util.Map;

public class PropertySubscription {

    public SubscriptionReply reply;
    public Device device;
    public Publisher publisher;
    public Map<String, Property> propertiesByName;
    public SubscriptionRenewer manager;

    public PropertySubscription(SubscriptionReply reply, SubscriptionRenewer manager, Device device, Publisher publisher) {
        this.reply = reply;
        // A null reply is rejected, because the renewer and the property map below both read its
        // fields.
        if (reply == null) {
            throw new IllegalArgumentException(
                    "Subscription object could not be created. Subscription Reply cannot be null.");
        }
        // A renewer that is passed in is kept as is. Otherwise one is made with its flag false
        // when the device is known. If both are null, manager stays null until startManager
        // creates one.
        if (manager != null) {
            this.manager = manager;
        } else if (device != null) {
            this.manager = new SubscriptionRenewer(reply.subscriptionId, reply.timeout, device, false);
        }
        this.device = device;
        this.publisher = publisher;
        this.propertiesByName = new HashMap<String, Property>();
        // Keyed by property key, so when two properties share a key, the one later in the reply
        // replaces the earlier.
        if (reply.properties != null && reply.properties.size() > 0) {
            for (Property property : reply.properties) {
                propertiesByName.put(property.key, property);
            }
        }
    }

    public boolean hasProperty(String propName) {
        return propertiesByName.containsKey(propName);
    }

    public ReasonCode getReason() {
        return reply.reason;
    }

    public ResultCode getResult() {
        return reply.result;
    }

    public Device getDevice() {
        return device;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public Property getProperty(String propertyName) {
        return propertiesByName.get(propertyName);
    }

    @Override
    public String toString() {
        return reply + " : " + CymeRenUtil.describeDeviceLegacy(device) + " : " + publisher;
    }

    public Map<String, Property> getProperties() {
        return propertiesByName;
    }

    public String getSubscriptionId() {
        return reply.subscriptionId;
    }

    public long getTimeout() {
        return reply.timeout;
    }

    public void releaseManager() {
        if (manager != null) {
            manager.cancelTimer();
        }
    }

    /**
     * The renewer is stopped first, so no renewal races the cancel request. The device's result is
     * returned, or FAILURE if the call fails.
     */
    public Result2 cancelSubscription() {
        releaseManager();
        return PropertySubscriberUtil.cancelSubscription(device, reply.subscriptionId);
    }

    /**
     * Creates a renewer with its flag true if none exists, which can happen only when the device
     * was null at construction. Otherwise it schedules a renewal on the existing one.
     */
    public void startManager() {
        if (manager == null) {
            manager = new SubscriptionRenewer(reply.subscriptionId, reply.timeout, device, true);
        } else {
            manager.scheduleRenewal();
        }
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity is the subscription id plus the publisher service id plus the device uuid.
        // Like hashCode, a null publisher, device or id is treated as a null part of the identity.
        if (obj instanceof PropertySubscription) {
            PropertySubscription pHandler = (PropertySubscription) obj;
            if (sameId(pHandler.getSubscriptionId(), getSubscriptionId())
                    && sameId(pHandler.getPublisher() == null ? null : pHandler.getPublisher().getServiceId(),
                            getPublisher() == null ? null : getPublisher().getServiceId())
                    && sameId(pHandler.getDevice() == null ? null : pHandler.getDevice().getUuid(),
                            getDevice() == null ? null : getDevice().getUuid())) {
                return true;
            }
        }
        return false;
    }

    private static boolean sameId(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int hash = 1;
        String subscriptionId = getSubscriptionId();
        String publisherId = getPublisher() == null ? null : getPublisher().getServiceId();
        String deviceId = getDevice() == null ? null : getDevice().getUuid();
        hash = prime * hash + ((subscriptionId == null) ? 0 : subscriptionId.hashCode());
        hash = prime * hash + ((publisherId == null) ? 0 : publisherId.hashCode());
        return prime * hash + ((deviceId == null) ? 0 : deviceId.hashCode());
    }
}
