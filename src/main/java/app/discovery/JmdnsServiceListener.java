/*
 * Receives JmDNS service events for discovered peers and passes them to a JmdnsServiceManager it
 * owns. Every event first drops null names and names that contain the local device UUID. An added
 * service asks the manager to resolve it. A resolved service gets a record if it has none, is
 * skipped if its record is complete, and is otherwise handed to the manager in a task started with
 * ThreadUtils.execute. resolvingServiceNames keeps each name to one such task at a time. A removed
 * service goes to the manager's removeService.
 */
package app.discovery;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import threading.Concurrency;
import app.connect.ThreadUtils;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceListener;

import discovery.DeviceManagerApi;
import discovery.Explorer;

public class JmdnsServiceListener implements ServiceListener {
    public static final String LISTENER_TAG = "JmdnsServiceListener";
    public static final String RESOLVE_TAG = "ResolveService";

    public JmdnsServiceManager serviceManager;

    /**
     * Guards the check-then-add on resolvingServiceNames. The synchronized set makes each call
     * atomic on its own but not the pair, so without this lock two events for one name could both
     * pass contains.
     */
    public Object lock = new Object();

    /**
     * We maintain a local list of services currently being resolved so we can eliminate
     * redundant service resolves.
     */
    @Concurrency.GuardedBy("resolvingServiceNamesLock")
    public Set<String> resolvingServiceNames = Collections
            .synchronizedSet(new HashSet<String>());

    public static final int MAX_RESOLVE_COUNT = 5;

    public JmdnsServiceListener(Explorer settings, JmdnsManager jmdnsManager, DeviceManagerApi config) {
        serviceManager = new JmdnsServiceManager(settings, jmdnsManager, config);
    }

    @Override
    public void serviceResolved(final ServiceEvent event) {
        final String serviceName = event.getName();
        WhisperLog.logDebug(
			LISTENER_TAG,
			String.format("Service Resolved: Service Name: %s Service Type:  %s",
			serviceName, event.getType()));

        if (!isValidServiceName(serviceName)) {
            return;
        }

        if (serviceManager.hasRecord(serviceName)) {
            // A name with a completed record is ignored. Repeated resolve events for that service
            // do nothing until its record is replaced or cleared.
            if (serviceManager.isServiceComplete(serviceName)) {
                WhisperLog.logDebug(LISTENER_TAG, "Service already resolved");
                return;
            }
        } else {
            WhisperLog.logDebug(LISTENER_TAG, "Service record not exists");
            // A resolve can arrive for a name never seen as added. It gets a NEED_CONNECT record,
            // or is dropped if its name does not parse.
            boolean added = serviceManager.addService(serviceName);
            if (!added) {
                WhisperLog.logDebug(LISTENER_TAG, "Service cannot be added during resolved");
                return;
            }
        }

        synchronized (lock) {
            if (resolvingServiceNames.contains(serviceName)) {
                return;
            }
            resolvingServiceNames.add(serviceName);
        }

        // The name is removed in finally, so a failed resolve does not block later attempts for
        // that name.
        ThreadUtils.execute("JmDNS_resolve_" + serviceName, new Runnable() {
            @Override
            public void run() {
                try {
                    serviceManager.onServiceResolved(event);
                } catch (Exception e) {
                    WhisperLog.logWarning(LISTENER_TAG, "Failed resolving service", e);
                } finally {
                    synchronized (lock) {
                        resolvingServiceNames.remove(serviceName);
                    }
                }
            }
        });
    }

    @Override
    public void serviceAdded(final ServiceEvent event) {
        final String serviceName = event.getName();
        WhisperLog.logDebug(LISTENER_TAG, String.format("Service Added: Service Name: %s ", serviceName));

        if (!isValidServiceName(serviceName)) {
            return;
        }

        // The event's subtype is passed in the servicePort argument.
        serviceManager.resolveService(event.getType(), serviceName, event.getInfo().getSubtype());
    }

    @Override
    public void serviceRemoved(final ServiceEvent event) {
        final String serviceName = event.getName();
        WhisperLog.logDebug(LISTENER_TAG,
                       String.format("Service Removed: Service Name: %s Service Type:  %s",
					   serviceName, event.getType()));

        if (!isValidServiceName(serviceName)) {
            return;
        }

        serviceManager.removeService(serviceName);
    }

    public final boolean isValidServiceName(String serviceName) {
        // ignore events without a service name
        if (serviceName == null) {
            WhisperLog.logDebug(LISTENER_TAG, "Service name is null.");
            return false;
        }

        // ignore the message if this is the local device
        String localDeviceUuid = CymeRenUtil.getLocalDeviceUuid();
        // Any name containing the local UUID as a substring is rejected, which filters out this
        // device's own advertisement.
        if (serviceName.contains(localDeviceUuid)) {
            WhisperLog.logDebug(LISTENER_TAG, "Local device found, skip");
            return false;
        }

        return true;
    }

    /**
     * reset drops resolve records and in-flight names. clearCache only drops the manager's map of
     * device services.
     */
    public synchronized void reset() {
        // clear cached service records
        serviceManager.clear();

        synchronized (lock) {
            // clear the resolving service names set
            resolvingServiceNames.clear();
        }
    }

    public synchronized void clearCache() {
        serviceManager.clearCache();
    }
}
