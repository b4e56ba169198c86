package app.publish;

import java.io.Serializable;

/**
 * Thrift struct naming one property of a publisher by its key (field 1, string); the key
 * "com.amzn.cymeren.ALL_AVAILABLE_PROPERTIES" stands for all of them. Only the members callers
 * use are written.
 */
public class ServiceEntry implements Serializable {
    public String key;

    public ServiceEntry() {
    }

    public ServiceEntry(String key) {
        this();
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    @Override
    public String toString() {
        return "ServiceEntry(key:" + this.key + ")";
    }
}
