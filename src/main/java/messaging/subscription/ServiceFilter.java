package messaging.subscription;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.connect.StringUtils;

import app.cache.BooleanValidator;
import app.cache.SingleValueValidator;
import app.cache.MultiValueValidator;

/**
 * Represents the criteria that messaging services will be filtered by
 * during a discovery operation
 */
public class ServiceFilter {
    // criteria values by key
    public Map<FilterKey, Iterable> criteria;

    /**
     * Creates filter based on the service id and channels
     *
     * @param serviceId service identifier.
     * @param channels  messaging channels.
     * @return the filter object
     */
    public static ServiceFilter ofChannels(String serviceId, String... channels) {
        if (StringUtils.isEmpty(serviceId)) {
            throw new IllegalArgumentException("sid cannot be null.");
        }

        // Empty channel lists are rejected here. Null elements inside the array are left to the
        // CHANNELS key's normalization.
        if (channels == null || channels.length == 0) {
            throw new IllegalArgumentException("channels cannot be null.");
        }

        return new ServiceFilter.CriteriaBuilder()
                .putValues(ServiceFilter.CriteriaKeys.SERVICE_ID, serviceId)
                .putValues(ServiceFilter.CriteriaKeys.CHANNELS, channels)
                .build();
    }

    /**
     * Creates filter based on the service id
     *
     * @param serviceId service identifier.
     * @return the filter object
     */
    public static ServiceFilter ofService(String serviceId) {
        if (StringUtils.isEmpty(serviceId)) {
            throw new IllegalArgumentException("sid cannot be null.");
        }

        return new ServiceFilter.CriteriaBuilder()
                .putValues(ServiceFilter.CriteriaKeys.SERVICE_ID, serviceId)
                .build();
    }


    /**
     * Equality and hash come only from the criteria map, so keys and stored Iterables need
     * consistent equals and hashCode for filters to match.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ServiceFilter)) {
            return false;
        }

        ServiceFilter other = (ServiceFilter) obj;
        return criteria.equals(other.criteria);
    }

    @Override
    public int hashCode() {
        return criteria.hashCode();
    }

    /**
     * @return string representation of the filtering criteria
     */
    @Override
    public String toString() {
        return criteria.toString();
    }

    /**
     * Copies filtering criteria to a {@link Map} and returns it.
     *
     * @return A copy of the filter criteria.
     */
    public Map<FilterKey, Iterable> copyCriteria() {
        // Shallow copy: the keys and Iterables are shared with this filter.
        return new HashMap<>(criteria);
    }

    public ServiceFilter(CriteriaBuilder criteriaBuilder) {
        // Copies the builder's map, so later puts on the builder do not change this filter.
        criteria = new HashMap<>(criteriaBuilder.values);
    }

    /**
     * Shared key instances. Criteria lookups rely on these objects, or keys equal to them.
     */
    public static class CriteriaKeys {
        public static final FilterKey<String> SERVICE_ID = new SingleValueValidator<>("ServiceIdentifier");
        public static final FilterKey<String> CHANNELS = new MultiValueValidator<>("Channels");

        public static final FilterKey<Boolean> SAME_ACCOUNT = new BooleanValidator("SameAccount");
        public static final FilterKey<Boolean> SAME_HOUSEHOLD = new BooleanValidator("SameHousehold");
    }

    public static class CriteriaBuilder {
        public Map<FilterKey, Iterable> values = new HashMap<>();

        public ServiceFilter build() {
            // Also rejects a null that SERVICE_ID's normalization returned.
            if (values.get(CriteriaKeys.SERVICE_ID) == null) {
                throw new IllegalArgumentException("Service id is not provided.");
            }

            return new ServiceFilter(this);
        }

        /**
         * A null varargs array becomes a null Iterable, and normalizeValues decides what to do
         * with it.
         */
        public <V> CriteriaBuilder putValues(FilterKey<V> key, V... values) throws IllegalArgumentException {
            return putIterable(key, values != null ? Arrays.asList(values) : null);
        }

        public <V> CriteriaBuilder putIterable(FilterKey<V> key, Iterable<V> values) throws IllegalArgumentException {
            if (key == null) {
                throw new IllegalArgumentException("key cannot be null.");
            }

            Iterable<V> normalized = key.normalizeValues(values);
            // Putting the same key again replaces its earlier values.
            this.values.put(key, normalized);

            return this;
        }
    }
}
