package app.connect;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.thrift.TException;

import androidx.annotation.Nullable;
import app.export.Device;
import app.export.DeviceExplorer;
import app.export.DeviceServices;
import app.export.Publisher;
import app.export.RegistryService;
import app.export.ServiceInfo;

public class DeviceUtil
{
    //Timeout used when connecting to the remote device
    private static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);

    /**
     * Returns this device together with the services registered on it.
     * Null if no service is registered locally or the device could not be found.
     * @return the local device and its services.
     */
    @Nullable
    public static DeviceServices getLocalDevice()
    {
        ServiceConnector<RegistryService.Iface, RegistryService.Client> connector = null;

        try
        {
            connector = CymeRenUtil.openRegistrar();
            final RegistryService.Iface registry = connector.getClient();
            final List<Publisher> int_disc_list = registry.getLocalRegisteredServices();

            // A device with no local services is reported as null, the same as a lookup failure.
            if (int_disc_list == null || int_disc_list.isEmpty())
            {
                return null;
            }

            final Device device = registry.getDevice(CymeRenUtil.getLocalDeviceUuid());

            if (device == null)
            {
                return null;
            }

            return new DeviceServices(device, int_disc_list);
        }
        catch (TException e)
        {
            // A Thrift failure is also reported as null, the same as "not found".
            return null;
        }
        finally
        {
            if (connector != null)
            {
                connector.closeConnection();
            }
        }
    }


    /**
     * Sends this device and its services to the Device Explorer of the given device.
     *
     * @param deviceToSearch Specifies a device to send to.
     * @param key            Key converted to the legacy transport name passed along.
     * @return True if the call was successful. False otherwise or if the local device could not
     * be found.
     */
    public static boolean publishProperty(@Nullable final Device deviceToSearch, @Nullable final String key)
    {
        if (deviceToSearch == null || StringUtils.isEmpty(key))
        {
            return false;
        }

        // If the key cannot be converted, nothing is published.
        String decodedId = TransportIo.toLegacyTransportName(key);

        if(StringUtils.isEmpty(decodedId))
        {
            return false;
        }

        // The local registry is queried before the remote connection is opened, so a missing local
        // device never opens a connection to deviceToSearch.
        final DeviceServices localServices = DeviceUtil.getLocalDevice();
        if (localServices == null)
        {
            return false;
        }

        Publisher descriptor = CymeRenUtil.createDeviceManagerDescriptor();
        ServiceConnector<DeviceExplorer.Iface, DeviceExplorer.Client> connector =
                new ServiceConnector<>(deviceToSearch, descriptor, new DeviceExplorer.Client.ClientFactory());
        try
        {
            DeviceExplorer.Iface client = connector.connectWithIndex((int) TIMEOUT_MILLIS);
            client.exchangeDeviceServices(localServices, decodedId);
        }
        catch (TException e)
        {
            return false;
        }
        finally
        {
            connector.closeConnection();
        }
        return true;
    }

    public static String getLocalDeviceId()
    {
        return CymeRenUtil.getLocalDeviceUuid();
    }

    public static Device getLocalDevice(boolean refresh)
    {
        return CymeRenUtil.getLocalDevice(refresh);
    }

    public static boolean isLocalDevice(String deviceId)
    {
        return deviceId != null && deviceId.equals(getLocalDeviceId());
    }

    /**
     * The access level a device may see services at: LOCAL for this device, NETWORK for others.
     */
    public static int getDeviceType(Device device)
    {
        return CymeRenUtil.isLocalDevice(device) ? ServiceInfo.LOCAL.getValue() : ServiceInfo.NETWORK.getValue();
    }

    /**
     * Whether a service's access level lets a device of that access type (see getDeviceType) see it.
     */
    public static boolean isServiceVisible(Publisher service, int deviceType)
    {
        return (service.getAccessLevel() & deviceType) != 0;
    }
}
