package app.server;

import app.export.DataSource2;

/**
 * A hosted callback: the registrar hands it the callback record it registered under, and its
 * service name becomes the suffix of that callback's id.
 */
public interface CallbackProcessor extends CallbackListener {
    void setListener(DataSource2 listener);

    DataSource2 getListener();

    String getServiceName();
}
