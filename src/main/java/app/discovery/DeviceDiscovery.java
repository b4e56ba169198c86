package app.discovery;

import player.api.MediaDevice;

/**
 * Discovery of media devices through the platform's registrar.
 */
public interface DeviceDiscovery {

    /** Told of each device offering the tracked player service as it comes and goes. */
    interface Listener {
        void onDeviceFound(MediaDevice device);

        void onDeviceLost(MediaDevice device);

        void onDiscoveryFailed();
    }
}
