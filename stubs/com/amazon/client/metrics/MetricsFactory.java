// Stands in for com.amazon.client.metrics.MetricsFactory (the device's metrics client, not
// published). Only the members the callers use.
package com.amazon.client.metrics;

public interface MetricsFactory {
    MetricEvent createConcurrentMetricEvent(String program, String source);

    void record(MetricEvent event);
}
