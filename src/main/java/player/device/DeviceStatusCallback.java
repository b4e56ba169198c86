/*
 * Receives player status updates over Thrift and forwards each one to the controller adapter,
 * which routes it to the tracked device with the same uuid. The same object is both the handler
 * and the processor's implementation.
 */
package player.device;

import app.server.ListenerService;

import media.player.rpc.PlayerService;
import media.player.rpc.SimplePlayerStatus;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

/**
 * Handler for whisperplay player callbacks, providing device ID and status info.
 */
public class DeviceStatusCallback extends ListenerService implements PlayerService.Iface {

    @Override
    public Object getHandler() {
        return this;
    }

    @Override
    public void onStatusChanged(String deviceUuid, SimplePlayerStatus status, long position)
        throws TException {

        WpControllerAdapter.updateDeviceStatus(deviceUuid, status, position);
    }

    @Override
    public TProcessor createProcessor() {
        return new PlayerService.Processor<PlayerService.Iface>(this);
    }
}
