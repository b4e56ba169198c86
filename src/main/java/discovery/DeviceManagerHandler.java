/*
 * Serves the device explorer Thrift interface for the local node and feeds remotely advertised
 * devices and services into the discovery manager. Local queries read the local device and the
 * services registered with the platform registrar, and service lookup filters that list by sid.
 * Remote reports must name an explorer that the manager knows by the mapper id, otherwise nothing
 * is recorded. A device is reported found before each of its services, so services are attached to
 * an already-known device. The exchange call does this work on a background thread and answers at
 * once with the local device and its services.
 */
package discovery;
import app.export.DeviceExplorer.Iface;

import java.util.ArrayList;
import java.util.List;

import app.ManagedService;
import app.PlatformCoreManager;
import app.connect.StringUtils;
import app.connect.ThreadUtils;
import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.DataSource2;
import app.export.Device;
import app.export.DeviceExplorer;
import app.export.DeviceServices;
import app.export.Publisher;
import app.export.UserInfo;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;

/**
 * Handler of the device manager service.
 */
public class DeviceManagerHandler extends ManagedService implements DeviceExplorer.Iface {

  public final static String SERVICE_NAME = "DeviceManagerService";
  /**
   * Manager that resolves mapper ids to explorers and receives all remote found and lost reports.
   */
  public final DiscoveryManager2 discovery;

  public DeviceManagerHandler(DiscoveryManager2 manager) {
    WhisperLog.logInfo(SERVICE_NAME, SERVICE_NAME + " instantiating");
    this.discovery = manager;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onStop() {

  }

  @Override
  public Device getFullDeviceInfo() throws TException {
    return CymeRenUtil.getLocalDevice(true);
  }

  @Override
  public DeviceServices getDeviceServices() throws TException {
    Device device = CymeRenUtil.getLocalDevice(false);
    List<Publisher> services = getAllServices();
    return new DeviceServices(device, services);
  }

  @Override
  public DeviceServices getDeviceServicesBySid(String serviceId) throws TException {
    List<Publisher> services = new ArrayList<Publisher>();
    Publisher service = getLocalService(serviceId);
    if (null != service) {
      services.add(service);
    }
    // Unlike getDeviceServices, this answers with the device from getFullDeviceInfo (the true
    // variant), and with an empty service list when no sid matches.
    return new DeviceServices(getFullDeviceInfo(), services);
  }

  @Override
  public Publisher createDescription() {
    return CymeRenUtil.createDeviceManagerDescriptor();
  }


  /**
   * Every service lookup in this class reads this registrar list afresh on each call.
   */
  public final List<Publisher> getAllServices() throws TException {
    return PlatformCoreManager.getExistingInstance().getRegistrar().getLocalRegisteredServices();
  }

  @Override
  public Publisher getLocalService(String serviceId) throws TException {

    // An empty or missing sid returns null before the registrar is queried.
    if (StringUtils.isEmpty(serviceId)) {
      return null;
    }
    List<Publisher> services = getAllServices();

    // The first service whose sid equals the request wins, so a duplicate sid later in the list is
    // never returned.
    for (Publisher service : services) {
      if (serviceId.equals(service.getSid())) {
        return service;
      }
    }
    return null;
  }

  /**
   * Adds the services of the remote device in the background and returns
   * the local device with its services.
   *
   * @param remote
   * @param mapper
   * @return
   * @throws TException
   */
  @Override
  public DeviceServices exchangeDeviceServices(final DeviceServices remote, final String mapper)
    throws TException {
    // Validation happens on the caller's thread, so bad input raises an error to the remote side
    // instead of failing silently in the background.
    if (remote == null || remote.getDevice() == null || remote.getServices() == null) {
      throw new TException("Illegal Arguments. Device/Services cannot be null :" + remote);
    }
    // Errors from remoteServicesFound on this thread are only logged and never reach the caller,
    // whose reply has already been built.
    ThreadUtils.execute("DeviceManagerService_SvcExchng", new Runnable() {
      public void run() {
        try {
          remoteServicesFound(remote.getDevice(), remote.getServices(), mapper);
        } catch (TException e) {
          WhisperLog.logError(SERVICE_NAME, "Exception when adding services from device :" +
            CymeRenUtil.describeDeviceLegacy(remote.getDevice()), e);
        }
      }
    });
    // The reply does not wait for the remote services to be added, so it may be sent before those
    // services are recorded.
    return new DeviceServices(CymeRenUtil.getLocalDevice(false),
        PlatformCoreManager.getExistingInstance().getRegistrar().getLocalRegisteredServices());
  }

  @Override
  public void remoteServicesFound(Device device, List<Publisher> services, String mapper)
    throws TException {

    // The null checks cover the service list itself, not its entries.
    if (services == null || mapper == null || device == null) {
      throw new TException("None of the arguments can be null");
    }
    // An empty list is only logged; the device is still reported found below.
    if (services.isEmpty()) {
      WhisperLog.logDebug(SERVICE_NAME, "Number of services advertised device :" +
        CymeRenUtil.describeDeviceLegacy(device) + " is empty");
    }
    // Verify mapper with the device
    Explorer explorer = discovery.getExplorer(mapper);
    // An unknown mapper is logged and the call returns normally, with no exception to the caller.
    if (explorer == null) {
      WhisperLog.logError(SERVICE_NAME, "Explorer with Id :" + mapper + ", could not be found");
      return;
    }

    // The device must be registered before its services so that serviceFound receives a device the
    // manager has already seen.
    discovery.deviceFound(explorer, device);
    for (Publisher service : services) {
      discovery.serviceFound(explorer, service, device);
    }
  }

  @Override
  public void remoteServicesLost(Device device, List<Publisher> services, String mapper)
    throws TException {
    if (services == null || mapper == null || device == null) {
      throw new TException("None of the arguments can be null");
    }
    if (services.isEmpty()) {
      WhisperLog.logDebug(SERVICE_NAME, "Number of services advertised device :" + CymeRenUtil.describeDeviceLegacy(device) +
        " is 0");
    }
    // Unlike remoteServicesFound, this method never reports the device itself as lost, only the
    // listed services.
    Explorer explorer = discovery.getExplorer(mapper);
    if (explorer == null) {
      WhisperLog.logError(SERVICE_NAME, "Explorer with Id :" + mapper + ", could not be found");
      return;
    }
    for (Publisher service : services) {
      // Services reported as lost are passed to serviceLost, once for each service.
      discovery.serviceLost(explorer, service, device);
    }
  }

  @Override
  public DataSource2 getDataExporterFor(String serviceId) {

    // Pairs the local device (false variant) with the exporter that RegistrarStore holds for this
    // sid.
    DataSource2 dataSource = new DataSource2(CymeRenUtil.getLocalDevice(false),
        RegistrarStore.getInstance().getExporterFor(serviceId));
    return dataSource;
  }

  @Override
  public void registerUserListener(DataSource2 dataSource,
                                   boolean remote) throws TException {
  }

  @Override
  public UserInfo getCurrentUserInfo(boolean remote) throws TException {
    // User listener registration and user info are not backed by any state here; this always
    // returns null.
    return null;
  }

  @Override
  public void deregisterUserListener(DataSource2 dataSource) throws TException {
  }

  @Override
  public TProcessor createProcessor() {

    // The Thrift processor dispatches incoming calls to this handler instance.
    return new DeviceExplorer.Processor<DeviceExplorer.Iface>(this);
  }

  @Override
  public Object getHandler() {
    return this;
  }
}
