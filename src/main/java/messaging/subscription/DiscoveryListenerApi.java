package messaging.subscription;

import java.util.List;

import discovery.NotStartedException;
import app.service.ServiceDescriptor;

/**
 * Discovery listener interface
 */
public interface DiscoveryListenerApi {
    // -------- Discovery listener -------- //

    /**
     * Listener for discovered services.
     */
    interface DiscoveryListener {
        /**
         * Called when new discovery data are available.
         *
         * @param services The new list of discovered services.
         */
        void onUpdated(List<ServiceDescriptor> services);

        /**
         * Called when connected.
         */
        void onConnected();
    }

    /**
     * Bit flags.
     */
    int FLAG_1 = 1 << 0;
    /**
     * Each flag is a distinct single bit (1, 2, 4), so flags can be OR-combined. For example,
     * FLAG_1 | FLAG_4 is 5.
     */
    int FLAG_2 = 1 << 1;
    int FLAG_4 = 1 << 2;

    /***
     * Subscribes a listener to receive notifications when Services are discovered 
     * that are matching the filtering criteria
     * @param listener {@link DiscoveryListener} objects that will be notified
     * @param filter {@link ServiceFilter} objects that determines which services 
     * can trigger the notifications for a DiscoveryListener
     */
    void subscribe(DiscoveryListener listener, ServiceFilter filter) throws NotStartedException;

    /***
     * Unsubscribes a listener from receiving notifications when Services
     * are discovered that are matching the filtering criteria
     * @param listener {@link DiscoveryListener} objects that will no longer be notified
     */
    void unsubscribe(DiscoveryListener listener);

    /***
     * Connects for the given listener
     * @param listener {@link DiscoveryListener} objects this call is made for
     */
    void connect(DiscoveryListener listener) throws NotStartedException;

    /**
     * subscribe and connect declare NotStartedException, while unsubscribe and these list methods
     * declare no checked exception.
     */
    List<DiscoveredDevice> getSubscriptions();

    List<ServiceDescriptor> union(List<ServiceDescriptor> services, List<ServiceDescriptor> other);

    List<ServiceDescriptor> difference(List<ServiceDescriptor> services, List<ServiceDescriptor> toExclude);

    List<ServiceDescriptor> resolveAll(List<ServiceDescriptor> services, List<ServiceDescriptor> toRemove, String... channels);
}
