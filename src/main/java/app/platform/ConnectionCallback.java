package app.platform;

/**
 * Told when a client's binding to the platform is made, lost or fails.
 */
public interface ConnectionCallback {
    void onConnected();

    void onDisconnected();

    void onConnectFailed(int errorCode);

    void onDisconnectFailed(int errorCode);
}
