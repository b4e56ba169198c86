// Stands in for com.amazon.client.metrics.AndroidMetricsFactoryImpl (the device's metrics
// client, not published): keeps recorded events in memory instead of uploading them.
package com.amazon.client.metrics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AndroidMetricsFactoryImpl implements MetricsFactory {
    private static AndroidMetricsFactoryImpl instance;

    public final List<MetricEvent> recorded = new ArrayList<>();

    public static synchronized MetricsFactory getInstance(Context context) {
        if (instance == null) {
            instance = new AndroidMetricsFactoryImpl();
        }
        return instance;
    }

    @Override
    public MetricEvent createConcurrentMetricEvent(String program, String source) {
        return new MetricEvent(program, source);
    }

    @Override
    public synchronized void record(MetricEvent event) {
        recorded.add(event);
    }
}
