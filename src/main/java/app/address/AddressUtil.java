package app.address;

import app.export.Device;
import app.export.Endpoint;

import bluetooth.BluetoothTransportFactory;

/**
 * Turns a remote device's address into a Device that can be connected to.
 */
public final class AddressUtil {

    private AddressUtil() {
    }

    /**
     * A Device known only by its Bluetooth address: one "bt" route carrying the address, which is
     * what the Bluetooth channel opens its socket to.
     */
    public static Device fromAddress(String bluetoothAddress) {
        Endpoint route = new Endpoint();
        route.setBluetoothAddress(bluetoothAddress);
        Device device = new Device();
        device.putToRoutes(BluetoothTransportFactory.TRANSPORT_TYPE, route);
        return device;
    }
}
