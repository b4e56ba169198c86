package app.remote;

/**
 * Discovery of devices offering the remote install service (see install.InstallManager).
 */
public final class InstallServiceDiscovery {
    private InstallServiceDiscovery() {
    }

    /** Hears of install services found and lost, and of the platform connection going away. */
    public interface Listener {
        void onServiceAdded(InstallService service);

        void onServiceRemoved(InstallService service);

        void onDisconnected();
    }
}
