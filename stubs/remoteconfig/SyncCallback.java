// Stands in for the AWS remote-configuration sync callback (see ConfigClient).
package remoteconfig;

public interface SyncCallback {
    void onConfigurationUnmodified(ConfigResult result);

    void onConfigurationModified(ConfigResult result);

    void onThrottle(long retryAfter);

    void onFailure(Exception exception);
}
