/*
 * Keeps a two-way index between exporter Publishers and provider names in one lazily created
 * shared instance. associateExporter stores an exporter's provider list and points each provider
 * at it. getExporterFor looks up by provider, and removeExporter undoes an association.
 */
package discovery;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.connect.WhisperLog;
import app.export.Publisher;

/**
 * RegistrarStore stores data exporter.
 */
public class RegistrarStore {

    public Map<String, Publisher> exporterByProvider = new HashMap<String, Publisher>();

    public Map<Publisher, List<String>> providersByExporter = new HashMap<Publisher, List<String>>();

    public static RegistrarStore instance = null;

    public static final String LOG_TAG = "RegistrarStore";

    public static RegistrarStore getInstance() {
        if (null == instance) {
            instance = new RegistrarStore();
        }
        return instance;
    }

    public void removeExporter(Publisher endpoint) {
        WhisperLog.logInfo(LOG_TAG, "removeDataExporter :" + endpoint);
        // An endpoint that was never associated gives null here, and there is nothing to clear.
        List<String> byProvider = providersByExporter.get(endpoint);
        if (byProvider == null) {
            return;
        }
        for (String provider : byProvider) {
            // A provider is cleared only while it still points at this endpoint. Example: after p
            // moves from X to Y, removing X leaves p mapped to Y.
            if (endpoint.equals(exporterByProvider.get(provider))) {
                exporterByProvider.remove(provider);
            }
        }
        providersByExporter.remove(endpoint);
    }

    public Publisher getExporterFor(String provider) {
        WhisperLog.logInfo(LOG_TAG, "getDataExporterFor :" + provider + ": exporter :" + exporterByProvider.get(provider));
        return exporterByProvider.get(provider);
    }

    public void associateExporter(Publisher endpoint, List<String> providers) {
        WhisperLog.logInfo(LOG_TAG, "Associate data exporter :" + endpoint);
        // Nulls are rejected only after the log line, before either map is changed.
        if (providers == null || endpoint == null) {
            throw new IllegalArgumentException("Data Provider or Data Exporter cannot be null");
        }

        // The caller's list is stored itself; a provider already mapped to another exporter is
        // taken over but stays in that exporter's list.
        providersByExporter.put(endpoint, providers);
        for (String provider : providers) {
            WhisperLog.logInfo(LOG_TAG, "Adding data provider :" + provider);
            exporterByProvider.put(provider, endpoint);
        }
    }
}
