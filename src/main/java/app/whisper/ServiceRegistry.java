/*
 * Lookup backend interface answering per-name service queries, priorities and latency, with start,
 * stop and log level control.
 */
package app.whisper;

import java.util.List;

import app.export.Publisher;

public interface ServiceRegistry {

    boolean hasService(String serviceName);

    int getPriority(String proxyType);

    List<Publisher> getServices(String serviceName);

    void start();

    void stop();

    void setLogLevel(int level);

    long getLatency(String serviceName, List<Publisher> services);
}
