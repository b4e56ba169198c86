package discovery;
import app.export.DeviceExplorer.Iface;

import java.io.File;
import java.util.HashMap;

/**
 * Settings of an account, with a storage file and the explorers they populate.
 */
public interface ConnectionSettings {

    /**
     * Accessors and hooks for one account's settings; populate fills the explorer map by name.
     */
    String getName();

    String getAccount();

    String getProviderName(int type);

    long getCreatedTime();

    void setAccount(String account);

    void populate(HashMap<String, Explorer> result, Iface callback);

    File getStorageFile();
}
