/*
 * Subscribes a callback to a publisher's properties on a chosen device and wraps the outcome in a
 * PropertySubscription. It also reviews or cancels an existing subscription by id. Every subscribe
 * overload ends in subscribeToProperties. The namespace variants first check the publisher's name
 * and copy it with a namespaced serviceId, and the single-property variants wrap one ServiceEntry
 * in a list. subscribeToProperties validates its inputs, calls the subscription handler on the
 * target device identified by createSubscriptionInfo, and never throws on a communication failure;
 * instead it returns a subscription whose reply carries FAILURE and a reason code. Review and
 * cancel use the same handler and return null or Result2.FAILURE when the call fails.
 */
package wpen.property;

import publish.EncodedHandler;
import publish.ReasonCode;
import app.publish.Result2;
import publish.ResultCode;
import app.publish.ServiceEntry;
import publish.SubscriptionReply;
import app.connect.DeviceValidator;
import app.connect.ServiceConnector;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.DataSource2;
import app.export.Device;
import app.export.Publisher;
import app.export.ServiceInfo;
import net.renvanix.ServiceConnectionException;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

/**
 * Contains the functions to subscribe to publisher properties, and to review and cancel such subscriptions.
 */
public class PropertySubscriberUtil {

    public static final String LOG_TAG = "WPEN.PropertySubscriberUtil";

    /**
     * Subscribes to all available properties of a publisher.
     *
     * @param deviceCb
     *            - contains device to which this call back needs to be delivered
     * @param deviceServerReceivedOn
     *            - device on which the subscription will be hosted
     * @param publisher
     *            - complete publisher information - name and service identifier
     * @param requiresAck
     *            - whether a subscription manager is set up automatically when the subscription succeeds.
     * @return the subscription built from the obtained reply.
     */
    public static PropertySubscription subscribeAll(DataSource2 deviceCb,
            Device deviceServerReceivedOn, Publisher publisher, boolean requiresAck) {
        // A single entry with a fixed key stands for every available property. It is passed
        // through subscribeToProperty, so the result is a one-element list.
        ServiceEntry serviceEntry = new ServiceEntry("com.amzn.cymeren.ALL_AVAILABLE_PROPERTIES");
        return subscribeToProperty(deviceCb, deviceServerReceivedOn, publisher, serviceEntry,
                requiresAck);
    }

    public static PropertySubscription subscribeInNamespace(DataSource2 deviceCb,
            Device deviceServerReceivedOn, Publisher publisher, String namespace,
            boolean requiresAck) {
        // The same all-properties entry as subscribeAll, sent under the namespaced serviceId.
        ServiceEntry serviceEntry = new ServiceEntry("com.amzn.cymeren.ALL_AVAILABLE_PROPERTIES");
        return subscribeInNamespaceToProperty(deviceCb, deviceServerReceivedOn, publisher, namespace,
                serviceEntry, requiresAck);
    }

    public static PropertySubscription subscribeToProperties(DataSource2 deviceCb,
            Device deviceServerReceivedOn, Publisher publisher, List<ServiceEntry> properties,
            boolean requiresAck) {
        WhisperLog.logDebug(LOG_TAG, "Subscribing to publisher :" + publisher
                + ": callback :" + CymeRenUtil.describeDeviceCallbackLegacy(deviceCb)
                + ": publisher Device :" + CymeRenUtil.describeDeviceLegacy(deviceServerReceivedOn)
                + ": properties :" + properties);
        // The reply starts as FAILURE, so any path that gets no reply from the device still
        // reports failure. The catch blocks below only add a reason.
        SubscriptionReply reply = new SubscriptionReply();
        reply.setResult(ResultCode.FAILURE);

        // All four checks must pass before any connection is opened. If one fails, the reply is
        // FAILURE with INVALID_PARAMETERS and no renewer is passed in.
        if (DeviceValidator.hasValidCdsId(deviceServerReceivedOn) && DeviceValidator.hasValidName(publisher)
                && DeviceValidator.allHaveValidKeys(properties) && DeviceValidator.hasUsableRoute(deviceCb)) {

            // Connects to the device that will host the subscription, not to the broker.
            // createSubscriptionInfo selects the subscription handler there.
            ServiceConnector<EncodedHandler.Iface, EncodedHandler.Client> connector =
                    new ServiceConnector<EncodedHandler.Iface, EncodedHandler.Client>(
                            deviceServerReceivedOn, createSubscriptionInfo(),
                            new EncodedHandler.Client.ClientFactory());
            try {
                EncodedHandler.Iface subscriptionHandler = connector.connectDefault();
                // On success the device's reply replaces the preset one entirely, so its result,
                // reason, id, timeout and properties all come from the device.
                reply = subscriptionHandler.subscribe(publisher, deviceCb, properties);
            } catch (ServiceConnectionException e) {
                WhisperLog.logError(LOG_TAG, "Failed to subscribe callback, reason=" + e.getType());
                reply.setReason(ReasonCode.COMMUNICATION_FAILURE);
            } catch (TException e) {
                WhisperLog.logError(LOG_TAG, "Failed to subscribe callback", e);
                reply.setReason(ReasonCode.COMMUNICATION_FAILURE);
            } finally {
                connector.closeConnection();
            }

            // Result and reason may be null in the device's reply, so each is checked before
            // getValue is called.
            WhisperLog.logInfo(LOG_TAG, "Obtained Subscription reply :" + reply + ":"
                    + " result :" + (reply.result == null ? null : reply.result.getValue())
                    + ": reason :" + (reply.reason == null ? null : reply.reason.getValue()));

            // AutoRenew is enabled ONLY if the subscription success criteria are met
            SubscriptionRenewer manager = null;
            // If manager stays null here, the PropertySubscription constructor still creates a
            // renewer, with its last flag false, whenever the device is non-null. requiresAck
            // therefore decides that flag, which is true here only when both result and reason are
            // SUCCESS, rather than whether a renewer exists at all.
            if (requiresAck && ResultCode.SUCCESS.equals(reply.result)
                    && ReasonCode.SUCCESS.equals(reply.reason)) {
                WhisperLog.logInfo(LOG_TAG, "Settting up subscription manager automatically");
                manager = new SubscriptionRenewer(reply.subscriptionId, reply.timeout, deviceServerReceivedOn, true);
            }
            return new PropertySubscription(reply, manager, deviceServerReceivedOn, publisher);
        } else {
            WhisperLog.logError(LOG_TAG, "subscribe: Invalid parameter(s). All Params : Device :"
                    + CymeRenUtil.describeDeviceLegacy(deviceServerReceivedOn)
                    + ": Publisher :" + publisher + ": Properties Info :" + properties + ": callback :"
                    + CymeRenUtil.describeDeviceCallbackLegacy(deviceCb));
            reply.setReason(ReasonCode.INVALID_PARAMETERS);
            return new PropertySubscription(reply, null, deviceServerReceivedOn, publisher);
        }
    }

    /**
     * Only the publisher's name is checked here. The device, properties and callback are checked
     * later in subscribeToProperties, against the namespaced copy.
     */
    public static PropertySubscription subscribeInNamespaceToProperties(DataSource2 deviceCb,
            Device deviceServerReceivedOn, Publisher publisher, String namespace,
            List<ServiceEntry> properties, boolean requiresAck) {
        if (DeviceValidator.hasValidName(publisher)) {
            Publisher publisherCopy = new Publisher(publisher);
            publisherCopy.serviceId = CymeRenUtil.joinActivityId(publisherCopy.serviceId, namespace);
            return subscribeToProperties(deviceCb, deviceServerReceivedOn, publisherCopy, properties,
                    requiresAck);
        } else {
            WhisperLog.logError(LOG_TAG, "subscribe: Invalid Publisher :" + publisher);
            SubscriptionReply reply = new SubscriptionReply();
            reply.setResult(ResultCode.FAILURE);
            reply.setReason(ReasonCode.INVALID_PARAMETERS);
            // The failure subscription carries the caller's publisher, not a namespaced copy,
            // since none was made.
            return new PropertySubscription(reply, null, deviceServerReceivedOn, publisher);
        }
    }

    public static PropertySubscription subscribeInNamespaceToProperty(DataSource2 deviceCb,
            Device deviceServerReceivedOn, Publisher publisher, String namespace,
            ServiceEntry property, boolean requiresAck) {
        if (DeviceValidator.hasValidName(publisher)) {
            Publisher publisherCopy = new Publisher(publisher);
            publisherCopy.serviceId = CymeRenUtil.joinActivityId(publisherCopy.serviceId, namespace);
            return subscribeToProperty(deviceCb, deviceServerReceivedOn, publisherCopy, property,
                    requiresAck);
        } else {
            WhisperLog.logError(LOG_TAG, "subscribe: Invalid Publisher :" + publisher);
            SubscriptionReply reply = new SubscriptionReply();
            reply.setResult(ResultCode.FAILURE);
            reply.setReason(ReasonCode.INVALID_PARAMETERS);
            return new PropertySubscription(reply, null, deviceServerReceivedOn, publisher);
        }
    }

    /**
     * Wraps the one entry in a list so that all validation and calls go through
     * subscribeToProperties.
     */
    public static PropertySubscription subscribeToProperty(DataSource2 deviceCb,
            Device publisherDevice, Publisher publisher, ServiceEntry property,
            boolean requiresAck) {
        List<ServiceEntry> properties = new ArrayList<ServiceEntry>();
        properties.add(property);
        return subscribeToProperties(deviceCb, publisherDevice, publisher, properties, requiresAck);
    }

    /**
     * Returns the device's reply directly, or null when the connection or call fails, so callers
     * must check for null. The connection is closed on every path.
     */
    public static SubscriptionReply reviewSubscription(Device device, String subscriptionId) {
        ServiceConnector<EncodedHandler.Iface, EncodedHandler.Client> connector =
                new ServiceConnector<EncodedHandler.Iface, EncodedHandler.Client>(
                        device, createSubscriptionInfo(), new EncodedHandler.Client.ClientFactory());
        try {
            EncodedHandler.Iface subscriptionHandler = connector.connectDefault();
            return subscriptionHandler.review(subscriptionId);
        } catch (ServiceConnectionException e) {
            WhisperLog.logError(LOG_TAG, "Failed to subscription, reason=" + e.getType());
            return null;
        } catch (TException e) {
            WhisperLog.logError(LOG_TAG, "Failed to review subscription", e);
            return null;
        } finally {
            connector.closeConnection();
        }
    }

    /**
     * Builds a new Publisher on each call, identified by a fixed service id and the SUBSCRIPTION
     * flag. It is the connection target for every subscribe, review and cancel call.
     */
    public static Publisher createSubscriptionInfo() {
        Publisher sinfo = new Publisher();
        sinfo.serviceId = "amzn.wpen.sub";
        sinfo.flags = ServiceInfo.SUBSCRIPTION.getValue();
        return sinfo;
    }

    /**
     * Cancels the Subscription on the device side.
     *
     * @param targetDevice
     *            - device where the subscription exists
     * @param subscriptionId
     *            - the subscription ID that is to be cancelled from the device.
     * @return the result reported by the device, or the default result when the call failed.
     */
    public static Result2 cancelSubscription(Device targetDevice, String subscriptionId) {
        // This default is returned unchanged if connecting or the call fails, so a failure reads
        // as FAILURE and not as an exception.
        Result2 result = Result2.FAILURE;
        ServiceConnector<EncodedHandler.Iface, EncodedHandler.Client> connector =
                new ServiceConnector<EncodedHandler.Iface, EncodedHandler.Client>(
                        targetDevice, createSubscriptionInfo(), new EncodedHandler.Client.ClientFactory());
        try {
            EncodedHandler.Iface subscriptionHandler = connector.connectDefault();
            result = subscriptionHandler.cancel(subscriptionId);
        } catch (ServiceConnectionException e) {
            WhisperLog.logError(LOG_TAG, "Failed to cancel subscription, reason=" + e.getType());
        } catch (TException e) {
            WhisperLog.logError(LOG_TAG, "Failed to cancel subscription", e);
        } finally {
            connector.closeConnection();
        }
        return result;
    }
}
