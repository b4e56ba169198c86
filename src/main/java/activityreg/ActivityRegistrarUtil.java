package activityreg;

import java.util.List;

import app.connect.DeviceValidator;
import app.connect.ServiceConnector;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.DataSource2;
import app.export.Device;
import app.export.Publisher;
import app.export.ServiceInfo;

import activity.Activity2;
import activity.ActivityRegistrarSubscription;
import activity.ActivityService;
import activity.AccessChangeResult;
import activity.AccessLevel;
import activity.BasicActivityKey;
import activity.ReturnCode;
import activity.ServiceType;

import net.renvanix.ServiceConnectionException;

import org.apache.thrift.TException;

/**
 * Utility class that provides set of helper methods for {@link ActivityService}
 */
public class ActivityRegistrarUtil {
    public static final String TAG = "ActivityRegistrarUtil";

    public ActivityRegistrarUtil() {
    }

    /**
     * The instance is created when Holder is first loaded, on the first call here. Class
     * initialization makes that thread-safe.
     */
    public static ActivityRegistrarUtil getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Subscribe for changes in activities
     *
     * @param callback the callback to notify; both its device and its callback service must be present
     * @return Subscription details, or null on failure
     */
    public ActivitySubscription subscribe(DataSource2 callback, boolean enableRenewer) {
        // A callback without a usable route is an argument error, not a null result.
        if (!DeviceValidator.hasUsableRoute(callback)) {
            throw new IllegalArgumentException("Both device and callback service needs to be " +
                    "present in the callback: " + CymeRenUtil.describeDeviceCallbackLegacy(callback));
        }

        ServiceConnector<ActivityService.Iface, ActivityService.ActivityClient> connector = null;
        try {
            // Connect to the Activity Registrar, and call the method there:
            connector = new ServiceConnector<>(createClient(),
                    new ActivityService.ActivityClient.ActivityClientFactory());
            ActivityService.Iface iface = connector.connectDefault();
            ActivityRegistrarSubscription subscriptionReply = iface.subscribeToChanges(callback);
            WhisperLog.logInfo(TAG, "Subscription reply :" + subscriptionReply
                    + ": code :" + (subscriptionReply.returnCode != null ? subscriptionReply.returnCode.getValue() : null));

            // A reply whose code is not SUCCESS still yields a subscription, but its renewer is
            // not scheduled.
            final boolean renewerEnabled = enableRenewer && ReturnCode.SUCCESS.equals(subscriptionReply.returnCode);
            return new ActivitySubscription(subscriptionReply, renewerEnabled, callback);
        } catch (TException e) {
            WhisperLog.logError(TAG, "Exception when subscribing to changes: CB :"
                    + CymeRenUtil.describeDeviceCallbackLegacy(callback), e);
            // Any TException ends as a logged error and a null result. The connection is still
            // closed in finally.
            return null;
        } finally {
            // The connector stays null if construction threw, so it is only closed when it exists.
            if (connector != null) {
                connector.closeConnection();
            }
        }
    }

    /**
     * Get list of {@link Device} hosting Activity Objects on them
     *
     * @param callback the callback to use; both its device and its callback service must be present
     * @return A {@link List} of {@link Device} hosting activity objects, or null on failure
     */
    public List<Device> searchActivities(DataSource2 callback) {
        if (!DeviceValidator.hasUsableRoute(callback)) {
            throw new IllegalArgumentException("Both device and callback service needs to be " +
                    "present in the callback: " + CymeRenUtil.describeDeviceCallbackLegacy(callback));
        }

        ServiceConnector<ActivityService.Iface, ActivityService.ActivityClient> connector = null;
        // START is logged after the route check. The finally block logs END on every later path,
        // so the span is always closed.
        WhisperLog.logPerf(TAG, "SearchActivitiesOnAllDevices", "Perf Logging", WhisperLog.LogHandler.SpanPhase.START);
        // Connect to the Activity Registrar, and call the method there:
        try {
            connector = new ServiceConnector<>(createClient(),
                                               new ActivityService.ActivityClient.ActivityClientFactory());
            ActivityService.Iface iface = connector.connectDefault();
            // Null, returned below on any failure, means the search failed, as distinct from an
            // empty list.
            return iface.searchActivities(callback);
        } catch (ServiceConnectionException e) {
            WhisperLog.logError(TAG, "Failed to conneto to activity registrar, reason=" + e.getType());
        } catch (TException e) {
            WhisperLog.logError(TAG, "Exception when searching for activities: CB :" + CymeRenUtil.describeDeviceCallbackLegacy(callback), e);
        } finally {
            if (connector != null) {
                connector.closeConnection();
            }
            WhisperLog.logPerf(TAG, "SearchActivitiesOnAllDevices", "Perf Logging", WhisperLog.LogHandler.SpanPhase.END);
        }

        return null;
    }

    /**
     * Re-subscribe for Activity Changes.
     *
     * @param callback the callback to use; both its device and its callback service must be present
     * @return Subscription details from Activity Registrar, or null on failure
     */
    public ActivityRegistrarSubscription renewSubscription(DataSource2 callback) {
        if (!DeviceValidator.hasUsableRoute(callback)) {
            throw new IllegalArgumentException("Both device and callback service needs to be " +
                    "present in the callback: " + CymeRenUtil.describeDeviceCallbackLegacy(callback));
        }

        ServiceConnector<ActivityService.Iface, ActivityService.ActivityClient> connector = null;
        try {
            // Connect to the Activity Registrar, and call the method there:
            connector = new ServiceConnector<>(createClient(),
                    new ActivityService.ActivityClient.ActivityClientFactory());
            ActivityService.Iface iface = connector.connectDefault();
            ActivityRegistrarSubscription subscriptionReply
                    = iface.renewSubscriptions(callback);

            WhisperLog.logInfo(TAG, "Subscription reply for renewal :"
                    + subscriptionReply);
            // The reply is returned without checking its return code. Only null signals failure to
            // the renewer, which then retries.
            return subscriptionReply;
        } catch (ServiceConnectionException e) {
            WhisperLog.logError(TAG, "Connection to Registrar failed when renewing subscriptions, reason=" + e.getType());
        } catch (TException e) {
            WhisperLog.logError(TAG, "Exception when renewing subscriptions : CB :"
                    + CymeRenUtil.describeDeviceCallbackLegacy(callback), e);
        } finally {
            if (connector != null) {
                connector.closeConnection();
            }
        }
        return null;
    }

    public void addActivityRecord(Activity2 record) {
        // Only the START of this end-to-end span is logged here.
        WhisperLog.logPerf(TAG, "Activity_Added_E2E", "Perf Logging", WhisperLog.LogHandler.SpanPhase.START);
        sendRegisterActivity(CymeRenUtil.getLocalDevice(false), record);
    }

    public void addActivity(BasicActivityKey key) {
        // The key is wrapped with service type DAC.
        addActivityRecord(new Activity2(key, ServiceType.DAC));
    }

    /**
     * Connection and remote errors are logged and swallowed. The caller cannot tell whether
     * registration happened.
     */
    public void sendRegisterActivity(Device localDevice, Activity2 record) {
        ServiceConnector<ActivityService.Iface, ActivityService.ActivityClient> connector = null;
        try {
            // Connect to the Activity Registrar, and call the method there:
            connector = new ServiceConnector<>(createClient(),
                    new ActivityService.ActivityClient.ActivityClientFactory());
            ActivityService.Iface iface = connector.connectDefault();
            iface.registerActivity(localDevice, record);
        } catch (ServiceConnectionException e) {
            WhisperLog.logError(TAG, "Connection to Activity Registrar failed when registering Activity, reason" + e.getType());
        } catch (TException e) {
            WhisperLog.logError(TAG, "Exception when registering an activity: " + record, e);
        } finally {
            if (connector != null) {
                connector.closeConnection();
            }
        }
    }

    /**
     * This describes the registrar to connect to, with a fixed id, name, service type and version
     * 1.1. A new object is built on each call.
     */
    public Publisher createClient() {
        Publisher publisherInfo = new Publisher();
        publisherInfo.serviceId = "amzn.act.reg";
        publisherInfo.friendlyName = "ActivityRegistrar";
        publisherInfo.flags = ServiceInfo.ACTIVITY_REGISTRAR.getValue();
        publisherInfo.setMajorVersion((short) 1);
        publisherInfo.setMinorVersion((short) 1);

        return publisherInfo;
    }

    public void removeActivity(BasicActivityKey key) {
        // Only the START of this end-to-end span is logged here.
        WhisperLog.logPerf(TAG, "Activity_Removed_E2E", "Perf Logging", WhisperLog.LogHandler.SpanPhase.START);
        sendDeregisterActivity(CymeRenUtil.getLocalDevice(false), key);
    }

    /**
     * Errors are logged and swallowed, as in sendRegisterActivity.
     */
    public void sendDeregisterActivity(Device device, BasicActivityKey key) {
        ServiceConnector<ActivityService.Iface, ActivityService.ActivityClient> connector = null;
        try {
            // Connect to the Registrar, and call the method there:
            connector = new ServiceConnector<>(createClient(),
                    new ActivityService.ActivityClient.ActivityClientFactory());
            ActivityService.Iface iface = connector.connectDefault();
            iface.deregisterActivity(device, key);
        } catch (ServiceConnectionException e) {
            WhisperLog.logError(TAG, "Connection to Activity Registrar failed when deregistering Activity. Reason :"
                    + e.getType());
        } catch (TException e) {
            WhisperLog.logError(TAG, "Exception when deregistering an activity: " + key, e);
        } finally {
            if (connector != null) {
                connector.closeConnection();
            }
        }
    }

    /**
     * Query the Activity Registrar to check the {@link AccessLevel} of an Activity
     *
     * @param remoteDevice      The {@link Device} hosting the Activity Object
     * @param basicActivityKey  Key pointing to the Activity Object
     * @param requestAccessType The type of Access Request
     * @return Access change result
     */
    public AccessChangeResult queryActivity(Device remoteDevice,
                                            BasicActivityKey basicActivityKey,
                                            AccessLevel requestAccessType) throws TException {
        // The local device is used as the caller.
        return queryActivityWithContext(remoteDevice,
                CymeRenUtil.getLocalDevice(false),
                basicActivityKey,
                requestAccessType);
    }

    /**
     * Query the Activity Registrar to check the {@link AccessLevel} of an Activity.
     *
     * @param remoteDevice      The {@link Device} hosting the Activity Object.
     * @param callerDevice      The {@link Device} from which the request originates.
     * @param basicActivityKey  Key pointing to the Activity Object
     * @param requestAccessType The type of Access Request
     * @return Access change result, or null if the registrar could not be reached
     */
    public AccessChangeResult queryActivityWithContext(Device remoteDevice,
                                                       Device callerDevice,
                                                       BasicActivityKey basicActivityKey,
                                                       AccessLevel requestAccessType) throws TException {
        // Only a connection failure becomes null. Other TExceptions reach the caller, after the
        // connection is closed.
        ServiceConnector<ActivityService.Iface, ActivityService.ActivityClient> connector = null;
        try {
            // Connect to the Registrar
            connector = new ServiceConnector<>(createClient(),
                    new ActivityService.ActivityClient.ActivityClientFactory());
            ActivityService.Iface iface = connector.connectDefault();
            return iface.changeActivityAccessLevel(remoteDevice, callerDevice, basicActivityKey, requestAccessType);
        } catch (ServiceConnectionException e) {
            WhisperLog.logError(TAG, "Failed to make connection to activity registrar, reason=" + e.getType());
            return null;
        } finally {
            if (connector != null) {
                connector.closeConnection();
            }
        }
    }

    /**
     * Notify the Activity Registrar to cancel a subscription
     *
     * @param callback the callback whose subscriptions are cancelled; both its device and its
     *                 callback service must be present
     */
    public void cancelSubscriptions(DataSource2 callback) {
        // The route check throws before any connection is opened. Remote failures after that are
        // logged, not rethrown.
        if (!DeviceValidator.hasUsableRoute(callback)) {
            throw new IllegalArgumentException("Both device and callback service needs to be " +
                    "present in the callback: " + CymeRenUtil.describeDeviceCallbackLegacy(callback));
        }

        ServiceConnector<ActivityService.Iface, ActivityService.ActivityClient> connector = null;
        // Connect to the Activity Registrar, and call the method there:
        try {
            connector = new ServiceConnector<>(createClient(),
                    new ActivityService.ActivityClient.ActivityClientFactory());
            ActivityService.Iface iface = connector.connectDefault();
            iface.cancelSubscriptions(callback);
        } catch (ServiceConnectionException e) {
            WhisperLog.logError(TAG, "Failed to make connection to activity registrar, reason=" + e.getType());
        } catch (TException e) {
            WhisperLog.logError(TAG, "Exception when cancelling subscriptions : CB :"
                    + CymeRenUtil.describeDeviceCallbackLegacy(callback), e);
        } finally {
            if (connector != null) {
                connector.closeConnection();
            }
        }
    }

    /**
     * Holder idiom: INSTANCE is built once, on first access.
     */
    public static class Holder {
        public static final ActivityRegistrarUtil INSTANCE = new ActivityRegistrarUtil();
    }
}
