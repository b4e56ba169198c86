package app.export;

/**
 * WhisperLink registrar: registers local services and callbacks, and answers what devices and services are known.
 */
public class RegistryService {

    public interface Iface {
        public Publisher registerService(Publisher description, java.util.List<String> enabledTransportIds) throws org.apache.thrift.TException;

        public void deregisterService(Publisher description) throws org.apache.thrift.TException;

        public java.util.List<Publisher> getLocalRegisteredServices() throws org.apache.thrift.TException;

        public DataSource2 registerCallback(String appId, String serviceId, int port, short platformInfo, int globalFlags) throws org.apache.thrift.TException;

        public void deregisterCallback(DataSource2 callback) throws org.apache.thrift.TException;

        public void addRegistrarListener(DataSource2 registrarCallback) throws org.apache.thrift.TException;

        public void removeRegistrarListener(DataSource2 registrarCallback) throws org.apache.thrift.TException;

        public java.util.List<Device> getKnownDevices(RegistryQuery query) throws org.apache.thrift.TException;

        public java.util.List<Publisher> getFilteredServices(RegistryQuery input) throws org.apache.thrift.TException;

        public java.util.List<Publisher> getServicesByDevice(Device device) throws org.apache.thrift.TException;

        public void cymerenConsumerInit(String appId) throws org.apache.thrift.TException;

        public Device getDevice(String uuid) throws org.apache.thrift.TException;

        public java.util.List<DeviceServices> getDevicesAndAllExplorerRoutes() throws org.apache.thrift.TException;

        public java.util.List<String> getAvailableExplorers() throws org.apache.thrift.TException;

        public String getAppIdForService(String sid) throws org.apache.thrift.TException;

        public ConnectionInfo getConnectionInfo(String callerDeviceUuid) throws org.apache.thrift.TException;

        public ConnectionInfo getConnectionInfo2(String deviceUuid) throws org.apache.thrift.TException;

        public void search(Publisher criteria, java.util.List<String> exps) throws org.apache.thrift.TException;

        public void searchAll(Publisher criteria, java.util.List<String> explorerIds, boolean fullSearch) throws org.apache.thrift.TException;

        public void cancelSearch(java.util.List<String> tids) throws org.apache.thrift.TException;

        public void clearDiscoveredCache() throws org.apache.thrift.TException;

        public void setDiscoverable(boolean control, int timeoutSeconds, java.util.List<String> tids) throws org.apache.thrift.TException;

        public void verifyConnectivity(java.util.List<Device> devices) throws org.apache.thrift.TException;

        public void registerDataExporter(Publisher description, java.util.List<String> routes) throws org.apache.thrift.TException;

        public void deregisterDataExporter(Publisher service) throws org.apache.thrift.TException;
    }

    public static class Client extends org.apache.thrift.TServiceClient implements Iface {
        public static class Factory implements org.apache.thrift.TServiceClientFactory<Client> {
            public Factory() {
            }

            public Client getClient(org.apache.thrift.protocol.TProtocol prot) {
                return new Client(prot);
            }

            public Client getClient(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }

        public static class ClientFactory extends Factory {
        }

        public Client(org.apache.thrift.protocol.TProtocol prot) {
            super(prot, prot);
        }

        public Client(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
            super(iprot, oprot);
        }

        public Publisher registerService(Publisher description, java.util.List<String> enabledTransportIds) throws org.apache.thrift.TException {
            send_registerService(description, enabledTransportIds);
            return recv_registerService();
        }

        public void send_registerService(Publisher description, java.util.List<String> enabledTransportIds) throws org.apache.thrift.TException {
            registerService_args args = new registerService_args();
            args.setDescription(description);
            args.setEnabledTransportIds(enabledTransportIds);
            sendBase("registerService", args);
        }

        public Publisher recv_registerService() throws org.apache.thrift.TException {
            registerService_result result = new registerService_result();
            receiveBase(result, "registerService");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "registerService failed: unknown result");
        }

        public void deregisterService(Publisher description) throws org.apache.thrift.TException {
            send_deregisterService(description);
            recv_deregisterService();
        }

        public void send_deregisterService(Publisher description) throws org.apache.thrift.TException {
            deregisterService_args args = new deregisterService_args();
            args.setDescription(description);
            sendBase("deregisterService", args);
        }

        public void recv_deregisterService() throws org.apache.thrift.TException {
            deregisterService_result result = new deregisterService_result();
            receiveBase(result, "deregisterService");
        }

        public java.util.List<Publisher> getLocalRegisteredServices() throws org.apache.thrift.TException {
            send_getLocalRegisteredServices();
            return recv_getLocalRegisteredServices();
        }

        public void send_getLocalRegisteredServices() throws org.apache.thrift.TException {
            getLocalRegisteredServices_args args = new getLocalRegisteredServices_args();
            sendBase("getLocalRegisteredServices", args);
        }

        public java.util.List<Publisher> recv_getLocalRegisteredServices() throws org.apache.thrift.TException {
            getLocalRegisteredServices_result result = new getLocalRegisteredServices_result();
            receiveBase(result, "getLocalRegisteredServices");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getLocalRegisteredServices failed: unknown result");
        }

        public DataSource2 registerCallback(String appId, String serviceId, int port, short platformInfo, int globalFlags) throws org.apache.thrift.TException {
            send_registerCallback(appId, serviceId, port, platformInfo, globalFlags);
            return recv_registerCallback();
        }

        public void send_registerCallback(String appId, String serviceId, int port, short platformInfo, int globalFlags) throws org.apache.thrift.TException {
            registerCallback_args args = new registerCallback_args();
            args.setAppId(appId);
            args.setServiceId(serviceId);
            args.setPort(port);
            args.setPlatformInfo(platformInfo);
            args.setGlobalFlags(globalFlags);
            sendBase("registerCallback", args);
        }

        public DataSource2 recv_registerCallback() throws org.apache.thrift.TException {
            registerCallback_result result = new registerCallback_result();
            receiveBase(result, "registerCallback");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "registerCallback failed: unknown result");
        }

        public void deregisterCallback(DataSource2 callback) throws org.apache.thrift.TException {
            send_deregisterCallback(callback);
            recv_deregisterCallback();
        }

        public void send_deregisterCallback(DataSource2 callback) throws org.apache.thrift.TException {
            deregisterCallback_args args = new deregisterCallback_args();
            args.setCallback(callback);
            sendBase("deregisterCallback", args);
        }

        public void recv_deregisterCallback() throws org.apache.thrift.TException {
            deregisterCallback_result result = new deregisterCallback_result();
            receiveBase(result, "deregisterCallback");
        }

        public void addRegistrarListener(DataSource2 registrarCallback) throws org.apache.thrift.TException {
            send_addRegistrarListener(registrarCallback);
            recv_addRegistrarListener();
        }

        public void send_addRegistrarListener(DataSource2 registrarCallback) throws org.apache.thrift.TException {
            addRegistrarListener_args args = new addRegistrarListener_args();
            args.setRegistrarCallback(registrarCallback);
            sendBase("addRegistrarListener", args);
        }

        public void recv_addRegistrarListener() throws org.apache.thrift.TException {
            addRegistrarListener_result result = new addRegistrarListener_result();
            receiveBase(result, "addRegistrarListener");
        }

        public void removeRegistrarListener(DataSource2 registrarCallback) throws org.apache.thrift.TException {
            send_removeRegistrarListener(registrarCallback);
            recv_removeRegistrarListener();
        }

        public void send_removeRegistrarListener(DataSource2 registrarCallback) throws org.apache.thrift.TException {
            removeRegistrarListener_args args = new removeRegistrarListener_args();
            args.setRegistrarCallback(registrarCallback);
            sendBase("removeRegistrarListener", args);
        }

        public void recv_removeRegistrarListener() throws org.apache.thrift.TException {
            removeRegistrarListener_result result = new removeRegistrarListener_result();
            receiveBase(result, "removeRegistrarListener");
        }

        public java.util.List<Device> getKnownDevices(RegistryQuery query) throws org.apache.thrift.TException {
            send_getKnownDevices(query);
            return recv_getKnownDevices();
        }

        public void send_getKnownDevices(RegistryQuery query) throws org.apache.thrift.TException {
            getKnownDevices_args args = new getKnownDevices_args();
            args.setQuery(query);
            sendBase("getKnownDevices", args);
        }

        public java.util.List<Device> recv_getKnownDevices() throws org.apache.thrift.TException {
            getKnownDevices_result result = new getKnownDevices_result();
            receiveBase(result, "getKnownDevices");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getKnownDevices failed: unknown result");
        }

        public java.util.List<Publisher> getFilteredServices(RegistryQuery input) throws org.apache.thrift.TException {
            send_getFilteredServices(input);
            return recv_getFilteredServices();
        }

        public void send_getFilteredServices(RegistryQuery input) throws org.apache.thrift.TException {
            getFilteredServices_args args = new getFilteredServices_args();
            args.setInput(input);
            sendBase("getFilteredServices", args);
        }

        public java.util.List<Publisher> recv_getFilteredServices() throws org.apache.thrift.TException {
            getFilteredServices_result result = new getFilteredServices_result();
            receiveBase(result, "getFilteredServices");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getFilteredServices failed: unknown result");
        }

        public java.util.List<Publisher> getServicesByDevice(Device device) throws org.apache.thrift.TException {
            send_getServicesByDevice(device);
            return recv_getServicesByDevice();
        }

        public void send_getServicesByDevice(Device device) throws org.apache.thrift.TException {
            getServicesByDevice_args args = new getServicesByDevice_args();
            args.setDevice(device);
            sendBase("getServicesByDevice", args);
        }

        public java.util.List<Publisher> recv_getServicesByDevice() throws org.apache.thrift.TException {
            getServicesByDevice_result result = new getServicesByDevice_result();
            receiveBase(result, "getServicesByDevice");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getServicesByDevice failed: unknown result");
        }

        public void cymerenConsumerInit(String appId) throws org.apache.thrift.TException {
            send_cymerenConsumerInit(appId);
            recv_cymerenConsumerInit();
        }

        public void send_cymerenConsumerInit(String appId) throws org.apache.thrift.TException {
            cymerenConsumerInit_args args = new cymerenConsumerInit_args();
            args.setAppId(appId);
            sendBase("cymerenConsumerInit", args);
        }

        public void recv_cymerenConsumerInit() throws org.apache.thrift.TException {
            cymerenConsumerInit_result result = new cymerenConsumerInit_result();
            receiveBase(result, "cymerenConsumerInit");
        }

        public Device getDevice(String uuid) throws org.apache.thrift.TException {
            send_getDevice(uuid);
            return recv_getDevice();
        }

        public void send_getDevice(String uuid) throws org.apache.thrift.TException {
            getDevice_args args = new getDevice_args();
            args.setUuid(uuid);
            sendBase("getDevice", args);
        }

        public Device recv_getDevice() throws org.apache.thrift.TException {
            getDevice_result result = new getDevice_result();
            receiveBase(result, "getDevice");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getDevice failed: unknown result");
        }

        public java.util.List<DeviceServices> getDevicesAndAllExplorerRoutes() throws org.apache.thrift.TException {
            send_getDevicesAndAllExplorerRoutes();
            return recv_getDevicesAndAllExplorerRoutes();
        }

        public void send_getDevicesAndAllExplorerRoutes() throws org.apache.thrift.TException {
            getDevicesAndAllExplorerRoutes_args args = new getDevicesAndAllExplorerRoutes_args();
            sendBase("getDevicesAndAllExplorerRoutes", args);
        }

        public java.util.List<DeviceServices> recv_getDevicesAndAllExplorerRoutes() throws org.apache.thrift.TException {
            getDevicesAndAllExplorerRoutes_result result = new getDevicesAndAllExplorerRoutes_result();
            receiveBase(result, "getDevicesAndAllExplorerRoutes");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getDevicesAndAllExplorerRoutes failed: unknown result");
        }

        public java.util.List<String> getAvailableExplorers() throws org.apache.thrift.TException {
            send_getAvailableExplorers();
            return recv_getAvailableExplorers();
        }

        public void send_getAvailableExplorers() throws org.apache.thrift.TException {
            getAvailableExplorers_args args = new getAvailableExplorers_args();
            sendBase("getAvailableExplorers", args);
        }

        public java.util.List<String> recv_getAvailableExplorers() throws org.apache.thrift.TException {
            getAvailableExplorers_result result = new getAvailableExplorers_result();
            receiveBase(result, "getAvailableExplorers");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getAvailableExplorers failed: unknown result");
        }

        public String getAppIdForService(String sid) throws org.apache.thrift.TException {
            send_getAppIdForService(sid);
            return recv_getAppIdForService();
        }

        public void send_getAppIdForService(String sid) throws org.apache.thrift.TException {
            getAppIdForService_args args = new getAppIdForService_args();
            args.setSid(sid);
            sendBase("getAppIdForService", args);
        }

        public String recv_getAppIdForService() throws org.apache.thrift.TException {
            getAppIdForService_result result = new getAppIdForService_result();
            receiveBase(result, "getAppIdForService");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getAppIdForService failed: unknown result");
        }

        public ConnectionInfo getConnectionInfo(String callerDeviceUuid) throws org.apache.thrift.TException {
            send_getConnectionInfo(callerDeviceUuid);
            return recv_getConnectionInfo();
        }

        public void send_getConnectionInfo(String callerDeviceUuid) throws org.apache.thrift.TException {
            getConnectionInfo_args args = new getConnectionInfo_args();
            args.setCallerDeviceUuid(callerDeviceUuid);
            sendBase("getConnectionInfo", args);
        }

        public ConnectionInfo recv_getConnectionInfo() throws org.apache.thrift.TException {
            getConnectionInfo_result result = new getConnectionInfo_result();
            receiveBase(result, "getConnectionInfo");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getConnectionInfo failed: unknown result");
        }

        public ConnectionInfo getConnectionInfo2(String deviceUuid) throws org.apache.thrift.TException {
            send_getConnectionInfo2(deviceUuid);
            return recv_getConnectionInfo2();
        }

        public void send_getConnectionInfo2(String deviceUuid) throws org.apache.thrift.TException {
            getConnectionInfo2_args args = new getConnectionInfo2_args();
            args.setDeviceUuid(deviceUuid);
            sendBase("getConnectionInfo2", args);
        }

        public ConnectionInfo recv_getConnectionInfo2() throws org.apache.thrift.TException {
            getConnectionInfo2_result result = new getConnectionInfo2_result();
            receiveBase(result, "getConnectionInfo2");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getConnectionInfo2 failed: unknown result");
        }

        public void search(Publisher criteria, java.util.List<String> exps) throws org.apache.thrift.TException {
            send_search(criteria, exps);
            recv_search();
        }

        public void send_search(Publisher criteria, java.util.List<String> exps) throws org.apache.thrift.TException {
            search_args args = new search_args();
            args.setCriteria(criteria);
            args.setExps(exps);
            sendBase("search", args);
        }

        public void recv_search() throws org.apache.thrift.TException {
            search_result result = new search_result();
            receiveBase(result, "search");
        }

        public void searchAll(Publisher criteria, java.util.List<String> explorerIds, boolean fullSearch) throws org.apache.thrift.TException {
            send_searchAll(criteria, explorerIds, fullSearch);
            recv_searchAll();
        }

        public void send_searchAll(Publisher criteria, java.util.List<String> explorerIds, boolean fullSearch) throws org.apache.thrift.TException {
            searchAll_args args = new searchAll_args();
            args.setCriteria(criteria);
            args.setExplorerIds(explorerIds);
            args.setFullSearch(fullSearch);
            sendBase("searchAll", args);
        }

        public void recv_searchAll() throws org.apache.thrift.TException {
            searchAll_result result = new searchAll_result();
            receiveBase(result, "searchAll");
        }

        public void cancelSearch(java.util.List<String> tids) throws org.apache.thrift.TException {
            send_cancelSearch(tids);
            recv_cancelSearch();
        }

        public void send_cancelSearch(java.util.List<String> tids) throws org.apache.thrift.TException {
            cancelSearch_args args = new cancelSearch_args();
            args.setTids(tids);
            sendBase("cancelSearch", args);
        }

        public void recv_cancelSearch() throws org.apache.thrift.TException {
            cancelSearch_result result = new cancelSearch_result();
            receiveBase(result, "cancelSearch");
        }

        public void clearDiscoveredCache() throws org.apache.thrift.TException {
            send_clearDiscoveredCache();
            recv_clearDiscoveredCache();
        }

        public void send_clearDiscoveredCache() throws org.apache.thrift.TException {
            clearDiscoveredCache_args args = new clearDiscoveredCache_args();
            sendBase("clearDiscoveredCache", args);
        }

        public void recv_clearDiscoveredCache() throws org.apache.thrift.TException {
            clearDiscoveredCache_result result = new clearDiscoveredCache_result();
            receiveBase(result, "clearDiscoveredCache");
        }

        public void setDiscoverable(boolean control, int timeoutSeconds, java.util.List<String> tids) throws org.apache.thrift.TException {
            send_setDiscoverable(control, timeoutSeconds, tids);
            recv_setDiscoverable();
        }

        public void send_setDiscoverable(boolean control, int timeoutSeconds, java.util.List<String> tids) throws org.apache.thrift.TException {
            setDiscoverable_args args = new setDiscoverable_args();
            args.setControl(control);
            args.setTimeoutSeconds(timeoutSeconds);
            args.setTids(tids);
            sendBase("setDiscoverable", args);
        }

        public void recv_setDiscoverable() throws org.apache.thrift.TException {
            setDiscoverable_result result = new setDiscoverable_result();
            receiveBase(result, "setDiscoverable");
        }

        public void verifyConnectivity(java.util.List<Device> devices) throws org.apache.thrift.TException {
            send_verifyConnectivity(devices);
            recv_verifyConnectivity();
        }

        public void send_verifyConnectivity(java.util.List<Device> devices) throws org.apache.thrift.TException {
            verifyConnectivity_args args = new verifyConnectivity_args();
            args.setDevices(devices);
            sendBase("verifyConnectivity", args);
        }

        public void recv_verifyConnectivity() throws org.apache.thrift.TException {
            verifyConnectivity_result result = new verifyConnectivity_result();
            receiveBase(result, "verifyConnectivity");
        }

        public void registerDataExporter(Publisher description, java.util.List<String> routes) throws org.apache.thrift.TException {
            send_registerDataExporter(description, routes);
            recv_registerDataExporter();
        }

        public void send_registerDataExporter(Publisher description, java.util.List<String> routes) throws org.apache.thrift.TException {
            registerDataExporter_args args = new registerDataExporter_args();
            args.setDescription(description);
            args.setRoutes(routes);
            sendBase("registerDataExporter", args);
        }

        public void recv_registerDataExporter() throws org.apache.thrift.TException {
            registerDataExporter_result result = new registerDataExporter_result();
            receiveBase(result, "registerDataExporter");
        }

        public void deregisterDataExporter(Publisher service) throws org.apache.thrift.TException {
            send_deregisterDataExporter(service);
            recv_deregisterDataExporter();
        }

        public void send_deregisterDataExporter(Publisher service) throws org.apache.thrift.TException {
            deregisterDataExporter_args args = new deregisterDataExporter_args();
            args.setService(service);
            sendBase("deregisterDataExporter", args);
        }

        public void recv_deregisterDataExporter() throws org.apache.thrift.TException {
            deregisterDataExporter_result result = new deregisterDataExporter_result();
            receiveBase(result, "deregisterDataExporter");
        }
    }

    public static class Processor<I extends Iface> extends org.apache.thrift.TBaseProcessor<I> implements org.apache.thrift.TProcessor {
        public Processor(I iface) {
            super(iface, getProcessMap(new java.util.HashMap<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>>()));
        }

        private static <I extends Iface> java.util.Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> getProcessMap(java.util.Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> processMap) {
            processMap.put("registerService", new registerService<I>());
            processMap.put("deregisterService", new deregisterService<I>());
            processMap.put("getLocalRegisteredServices", new getLocalRegisteredServices<I>());
            processMap.put("registerCallback", new registerCallback<I>());
            processMap.put("deregisterCallback", new deregisterCallback<I>());
            processMap.put("addRegistrarListener", new addRegistrarListener<I>());
            processMap.put("removeRegistrarListener", new removeRegistrarListener<I>());
            processMap.put("getKnownDevices", new getKnownDevices<I>());
            processMap.put("getFilteredServices", new getFilteredServices<I>());
            processMap.put("getServicesByDevice", new getServicesByDevice<I>());
            processMap.put("cymerenConsumerInit", new cymerenConsumerInit<I>());
            processMap.put("getDevice", new getDevice<I>());
            processMap.put("getDevicesAndAllExplorerRoutes", new getDevicesAndAllExplorerRoutes<I>());
            processMap.put("getAvailableExplorers", new getAvailableExplorers<I>());
            processMap.put("getAppIdForService", new getAppIdForService<I>());
            processMap.put("getConnectionInfo", new getConnectionInfo<I>());
            processMap.put("getConnectionInfo2", new getConnectionInfo2<I>());
            processMap.put("search", new search<I>());
            processMap.put("searchAll", new searchAll<I>());
            processMap.put("cancelSearch", new cancelSearch<I>());
            processMap.put("clearDiscoveredCache", new clearDiscoveredCache<I>());
            processMap.put("setDiscoverable", new setDiscoverable<I>());
            processMap.put("verifyConnectivity", new verifyConnectivity<I>());
            processMap.put("registerDataExporter", new registerDataExporter<I>());
            processMap.put("deregisterDataExporter", new deregisterDataExporter<I>());
            return processMap;
        }

        public static class registerService<I extends Iface> extends org.apache.thrift.ProcessFunction<I, registerService_args> {
            public registerService() {
                super("registerService");
            }

            public registerService_args getEmptyArgsInstance() {
                return new registerService_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public registerService_result getResult(I iface, registerService_args args) throws org.apache.thrift.TException {
                registerService_result result = new registerService_result();
                result.success = iface.registerService(args.description, args.enabledTransportIds);
                return result;
            }
        }

        public static class deregisterService<I extends Iface> extends org.apache.thrift.ProcessFunction<I, deregisterService_args> {
            public deregisterService() {
                super("deregisterService");
            }

            public deregisterService_args getEmptyArgsInstance() {
                return new deregisterService_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public deregisterService_result getResult(I iface, deregisterService_args args) throws org.apache.thrift.TException {
                deregisterService_result result = new deregisterService_result();
                iface.deregisterService(args.description);
                return result;
            }
        }

        public static class getLocalRegisteredServices<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getLocalRegisteredServices_args> {
            public getLocalRegisteredServices() {
                super("getLocalRegisteredServices");
            }

            public getLocalRegisteredServices_args getEmptyArgsInstance() {
                return new getLocalRegisteredServices_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getLocalRegisteredServices_result getResult(I iface, getLocalRegisteredServices_args args) throws org.apache.thrift.TException {
                getLocalRegisteredServices_result result = new getLocalRegisteredServices_result();
                result.success = iface.getLocalRegisteredServices();
                return result;
            }
        }

        public static class registerCallback<I extends Iface> extends org.apache.thrift.ProcessFunction<I, registerCallback_args> {
            public registerCallback() {
                super("registerCallback");
            }

            public registerCallback_args getEmptyArgsInstance() {
                return new registerCallback_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public registerCallback_result getResult(I iface, registerCallback_args args) throws org.apache.thrift.TException {
                registerCallback_result result = new registerCallback_result();
                result.success = iface.registerCallback(args.appId, args.serviceId, args.port, args.platformInfo, args.globalFlags);
                return result;
            }
        }

        public static class deregisterCallback<I extends Iface> extends org.apache.thrift.ProcessFunction<I, deregisterCallback_args> {
            public deregisterCallback() {
                super("deregisterCallback");
            }

            public deregisterCallback_args getEmptyArgsInstance() {
                return new deregisterCallback_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public deregisterCallback_result getResult(I iface, deregisterCallback_args args) throws org.apache.thrift.TException {
                deregisterCallback_result result = new deregisterCallback_result();
                iface.deregisterCallback(args.callback);
                return result;
            }
        }

        public static class addRegistrarListener<I extends Iface> extends org.apache.thrift.ProcessFunction<I, addRegistrarListener_args> {
            public addRegistrarListener() {
                super("addRegistrarListener");
            }

            public addRegistrarListener_args getEmptyArgsInstance() {
                return new addRegistrarListener_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public addRegistrarListener_result getResult(I iface, addRegistrarListener_args args) throws org.apache.thrift.TException {
                addRegistrarListener_result result = new addRegistrarListener_result();
                iface.addRegistrarListener(args.registrarCallback);
                return result;
            }
        }

        public static class removeRegistrarListener<I extends Iface> extends org.apache.thrift.ProcessFunction<I, removeRegistrarListener_args> {
            public removeRegistrarListener() {
                super("removeRegistrarListener");
            }

            public removeRegistrarListener_args getEmptyArgsInstance() {
                return new removeRegistrarListener_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public removeRegistrarListener_result getResult(I iface, removeRegistrarListener_args args) throws org.apache.thrift.TException {
                removeRegistrarListener_result result = new removeRegistrarListener_result();
                iface.removeRegistrarListener(args.registrarCallback);
                return result;
            }
        }

        public static class getKnownDevices<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getKnownDevices_args> {
            public getKnownDevices() {
                super("getKnownDevices");
            }

            public getKnownDevices_args getEmptyArgsInstance() {
                return new getKnownDevices_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getKnownDevices_result getResult(I iface, getKnownDevices_args args) throws org.apache.thrift.TException {
                getKnownDevices_result result = new getKnownDevices_result();
                result.success = iface.getKnownDevices(args.query);
                return result;
            }
        }

        public static class getFilteredServices<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getFilteredServices_args> {
            public getFilteredServices() {
                super("getFilteredServices");
            }

            public getFilteredServices_args getEmptyArgsInstance() {
                return new getFilteredServices_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getFilteredServices_result getResult(I iface, getFilteredServices_args args) throws org.apache.thrift.TException {
                getFilteredServices_result result = new getFilteredServices_result();
                result.success = iface.getFilteredServices(args.input);
                return result;
            }
        }

        public static class getServicesByDevice<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getServicesByDevice_args> {
            public getServicesByDevice() {
                super("getServicesByDevice");
            }

            public getServicesByDevice_args getEmptyArgsInstance() {
                return new getServicesByDevice_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getServicesByDevice_result getResult(I iface, getServicesByDevice_args args) throws org.apache.thrift.TException {
                getServicesByDevice_result result = new getServicesByDevice_result();
                result.success = iface.getServicesByDevice(args.device);
                return result;
            }
        }

        public static class cymerenConsumerInit<I extends Iface> extends org.apache.thrift.ProcessFunction<I, cymerenConsumerInit_args> {
            public cymerenConsumerInit() {
                super("cymerenConsumerInit");
            }

            public cymerenConsumerInit_args getEmptyArgsInstance() {
                return new cymerenConsumerInit_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public cymerenConsumerInit_result getResult(I iface, cymerenConsumerInit_args args) throws org.apache.thrift.TException {
                cymerenConsumerInit_result result = new cymerenConsumerInit_result();
                iface.cymerenConsumerInit(args.appId);
                return result;
            }
        }

        public static class getDevice<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getDevice_args> {
            public getDevice() {
                super("getDevice");
            }

            public getDevice_args getEmptyArgsInstance() {
                return new getDevice_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getDevice_result getResult(I iface, getDevice_args args) throws org.apache.thrift.TException {
                getDevice_result result = new getDevice_result();
                result.success = iface.getDevice(args.uuid);
                return result;
            }
        }

        public static class getDevicesAndAllExplorerRoutes<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getDevicesAndAllExplorerRoutes_args> {
            public getDevicesAndAllExplorerRoutes() {
                super("getDevicesAndAllExplorerRoutes");
            }

            public getDevicesAndAllExplorerRoutes_args getEmptyArgsInstance() {
                return new getDevicesAndAllExplorerRoutes_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getDevicesAndAllExplorerRoutes_result getResult(I iface, getDevicesAndAllExplorerRoutes_args args) throws org.apache.thrift.TException {
                getDevicesAndAllExplorerRoutes_result result = new getDevicesAndAllExplorerRoutes_result();
                result.success = iface.getDevicesAndAllExplorerRoutes();
                return result;
            }
        }

        public static class getAvailableExplorers<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getAvailableExplorers_args> {
            public getAvailableExplorers() {
                super("getAvailableExplorers");
            }

            public getAvailableExplorers_args getEmptyArgsInstance() {
                return new getAvailableExplorers_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getAvailableExplorers_result getResult(I iface, getAvailableExplorers_args args) throws org.apache.thrift.TException {
                getAvailableExplorers_result result = new getAvailableExplorers_result();
                result.success = iface.getAvailableExplorers();
                return result;
            }
        }

        public static class getAppIdForService<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getAppIdForService_args> {
            public getAppIdForService() {
                super("getAppIdForService");
            }

            public getAppIdForService_args getEmptyArgsInstance() {
                return new getAppIdForService_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getAppIdForService_result getResult(I iface, getAppIdForService_args args) throws org.apache.thrift.TException {
                getAppIdForService_result result = new getAppIdForService_result();
                result.success = iface.getAppIdForService(args.sid);
                return result;
            }
        }

        public static class getConnectionInfo<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getConnectionInfo_args> {
            public getConnectionInfo() {
                super("getConnectionInfo");
            }

            public getConnectionInfo_args getEmptyArgsInstance() {
                return new getConnectionInfo_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getConnectionInfo_result getResult(I iface, getConnectionInfo_args args) throws org.apache.thrift.TException {
                getConnectionInfo_result result = new getConnectionInfo_result();
                result.success = iface.getConnectionInfo(args.callerDeviceUuid);
                return result;
            }
        }

        public static class getConnectionInfo2<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getConnectionInfo2_args> {
            public getConnectionInfo2() {
                super("getConnectionInfo2");
            }

            public getConnectionInfo2_args getEmptyArgsInstance() {
                return new getConnectionInfo2_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getConnectionInfo2_result getResult(I iface, getConnectionInfo2_args args) throws org.apache.thrift.TException {
                getConnectionInfo2_result result = new getConnectionInfo2_result();
                result.success = iface.getConnectionInfo2(args.deviceUuid);
                return result;
            }
        }

        public static class search<I extends Iface> extends org.apache.thrift.ProcessFunction<I, search_args> {
            public search() {
                super("search");
            }

            public search_args getEmptyArgsInstance() {
                return new search_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public search_result getResult(I iface, search_args args) throws org.apache.thrift.TException {
                search_result result = new search_result();
                iface.search(args.criteria, args.exps);
                return result;
            }
        }

        public static class searchAll<I extends Iface> extends org.apache.thrift.ProcessFunction<I, searchAll_args> {
            public searchAll() {
                super("searchAll");
            }

            public searchAll_args getEmptyArgsInstance() {
                return new searchAll_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public searchAll_result getResult(I iface, searchAll_args args) throws org.apache.thrift.TException {
                searchAll_result result = new searchAll_result();
                iface.searchAll(args.criteria, args.explorerIds, args.fullSearch);
                return result;
            }
        }

        public static class cancelSearch<I extends Iface> extends org.apache.thrift.ProcessFunction<I, cancelSearch_args> {
            public cancelSearch() {
                super("cancelSearch");
            }

            public cancelSearch_args getEmptyArgsInstance() {
                return new cancelSearch_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public cancelSearch_result getResult(I iface, cancelSearch_args args) throws org.apache.thrift.TException {
                cancelSearch_result result = new cancelSearch_result();
                iface.cancelSearch(args.tids);
                return result;
            }
        }

        public static class clearDiscoveredCache<I extends Iface> extends org.apache.thrift.ProcessFunction<I, clearDiscoveredCache_args> {
            public clearDiscoveredCache() {
                super("clearDiscoveredCache");
            }

            public clearDiscoveredCache_args getEmptyArgsInstance() {
                return new clearDiscoveredCache_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public clearDiscoveredCache_result getResult(I iface, clearDiscoveredCache_args args) throws org.apache.thrift.TException {
                clearDiscoveredCache_result result = new clearDiscoveredCache_result();
                iface.clearDiscoveredCache();
                return result;
            }
        }

        public static class setDiscoverable<I extends Iface> extends org.apache.thrift.ProcessFunction<I, setDiscoverable_args> {
            public setDiscoverable() {
                super("setDiscoverable");
            }

            public setDiscoverable_args getEmptyArgsInstance() {
                return new setDiscoverable_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public setDiscoverable_result getResult(I iface, setDiscoverable_args args) throws org.apache.thrift.TException {
                setDiscoverable_result result = new setDiscoverable_result();
                iface.setDiscoverable(args.control, args.timeoutSeconds, args.tids);
                return result;
            }
        }

        public static class verifyConnectivity<I extends Iface> extends org.apache.thrift.ProcessFunction<I, verifyConnectivity_args> {
            public verifyConnectivity() {
                super("verifyConnectivity");
            }

            public verifyConnectivity_args getEmptyArgsInstance() {
                return new verifyConnectivity_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public verifyConnectivity_result getResult(I iface, verifyConnectivity_args args) throws org.apache.thrift.TException {
                verifyConnectivity_result result = new verifyConnectivity_result();
                iface.verifyConnectivity(args.devices);
                return result;
            }
        }

        public static class registerDataExporter<I extends Iface> extends org.apache.thrift.ProcessFunction<I, registerDataExporter_args> {
            public registerDataExporter() {
                super("registerDataExporter");
            }

            public registerDataExporter_args getEmptyArgsInstance() {
                return new registerDataExporter_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public registerDataExporter_result getResult(I iface, registerDataExporter_args args) throws org.apache.thrift.TException {
                registerDataExporter_result result = new registerDataExporter_result();
                iface.registerDataExporter(args.description, args.routes);
                return result;
            }
        }

        public static class deregisterDataExporter<I extends Iface> extends org.apache.thrift.ProcessFunction<I, deregisterDataExporter_args> {
            public deregisterDataExporter() {
                super("deregisterDataExporter");
            }

            public deregisterDataExporter_args getEmptyArgsInstance() {
                return new deregisterDataExporter_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public deregisterDataExporter_result getResult(I iface, deregisterDataExporter_args args) throws org.apache.thrift.TException {
                deregisterDataExporter_result result = new deregisterDataExporter_result();
                iface.deregisterDataExporter(args.service);
                return result;
            }
        }
    }

    /**
     * Wire form of the arguments of registerService.
     */
    public static class registerService_args implements org.apache.thrift.TBase<registerService_args, registerService_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("registerService_args");
        private static final org.apache.thrift.protocol.TField DESCRIPTION_FIELD_DESC = new org.apache.thrift.protocol.TField("description", org.apache.thrift.protocol.TType.STRUCT, (short) 1);
        private static final org.apache.thrift.protocol.TField ENABLED_TRANSPORT_IDS_FIELD_DESC = new org.apache.thrift.protocol.TField("enabledTransportIds", org.apache.thrift.protocol.TType.LIST, (short) 2);

        public Publisher description;
        public java.util.List<String> enabledTransportIds;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            DESCRIPTION((short) 1, "description"),
            ENABLED_TRANSPORT_IDS((short) 2, "enabledTransportIds");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public registerService_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public registerService_args(registerService_args other) {
            if (other.description != null) {
                this.description = new Publisher(other.description);
            }
            if (other.enabledTransportIds != null) {
                this.enabledTransportIds = new java.util.ArrayList<String>(other.enabledTransportIds);
            }
        }

        public registerService_args deepCopy() {
            return new registerService_args(this);
        }

        public void clear() {
            this.description = null;
            this.enabledTransportIds = null;
        }

        public Publisher getDescription() {
            return this.description;
        }

        public registerService_args setDescription(Publisher description) {
            this.description = description;
            return this;
        }

        public void unsetDescription() {
            this.description = null;
        }

        public boolean isSetDescription() {
            return this.description != null;
        }

        public void setDescriptionIsSet(boolean value) {
            if (!value) {
                this.description = null;
            }
        }

        public java.util.List<String> getEnabledTransportIds() {
            return this.enabledTransportIds;
        }

        public registerService_args setEnabledTransportIds(java.util.List<String> enabledTransportIds) {
            this.enabledTransportIds = enabledTransportIds;
            return this;
        }

        public void unsetEnabledTransportIds() {
            this.enabledTransportIds = null;
        }

        public boolean isSetEnabledTransportIds() {
            return this.enabledTransportIds != null;
        }

        public void setEnabledTransportIdsIsSet(boolean value) {
            if (!value) {
                this.enabledTransportIds = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case DESCRIPTION:
                if (value == null) {
                    unsetDescription();
                } else {
                    setDescription((Publisher) value);
                }
                break;
            case ENABLED_TRANSPORT_IDS:
                if (value == null) {
                    unsetEnabledTransportIds();
                } else {
                    setEnabledTransportIds((java.util.List<String>) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case DESCRIPTION:
                return getDescription();
            case ENABLED_TRANSPORT_IDS:
                return getEnabledTransportIds();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case DESCRIPTION:
                return isSetDescription();
            case ENABLED_TRANSPORT_IDS:
                return isSetEnabledTransportIds();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(registerService_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetDescription()).compareTo(other.isSetDescription());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDescription()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.description, other.description);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetEnabledTransportIds()).compareTo(other.isSetEnabledTransportIds());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetEnabledTransportIds()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.enabledTransportIds, other.enabledTransportIds);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // DESCRIPTION
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.description = new Publisher();
                        this.description.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // ENABLED_TRANSPORT_IDS
                    if (field.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            org.apache.thrift.protocol.TList _list1 = iprot.readListBegin();
                            this.enabledTransportIds = new java.util.ArrayList<String>(_list1.size);
                            for (int _i = 0; _i < _list1.size; ++_i) {
                                String _elem2;
                                _elem2 = iprot.readString();
                                this.enabledTransportIds.add(_elem2);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.description != null) {
                oprot.writeFieldBegin(DESCRIPTION_FIELD_DESC);
                this.description.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.enabledTransportIds != null) {
                oprot.writeFieldBegin(ENABLED_TRANSPORT_IDS_FIELD_DESC);
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, this.enabledTransportIds.size()));
                for (String _iter3 : this.enabledTransportIds) {
                    oprot.writeString(_iter3);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of registerService.
     */
    public static class registerService_result implements org.apache.thrift.TBase<registerService_result, registerService_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("registerService_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.STRUCT, (short) 0);

        public Publisher success;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public registerService_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public registerService_result(registerService_result other) {
            if (other.success != null) {
                this.success = new Publisher(other.success);
            }
        }

        public registerService_result deepCopy() {
            return new registerService_result(this);
        }

        public void clear() {
            this.success = null;
        }

        public Publisher getSuccess() {
            return this.success;
        }

        public registerService_result setSuccess(Publisher success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((Publisher) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(registerService_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.success = new Publisher();
                        this.success.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of deregisterService.
     */
    public static class deregisterService_args implements org.apache.thrift.TBase<deregisterService_args, deregisterService_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("deregisterService_args");
        private static final org.apache.thrift.protocol.TField DESCRIPTION_FIELD_DESC = new org.apache.thrift.protocol.TField("description", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public Publisher description;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            DESCRIPTION((short) 1, "description");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public deregisterService_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public deregisterService_args(deregisterService_args other) {
            if (other.description != null) {
                this.description = new Publisher(other.description);
            }
        }

        public deregisterService_args deepCopy() {
            return new deregisterService_args(this);
        }

        public void clear() {
            this.description = null;
        }

        public Publisher getDescription() {
            return this.description;
        }

        public deregisterService_args setDescription(Publisher description) {
            this.description = description;
            return this;
        }

        public void unsetDescription() {
            this.description = null;
        }

        public boolean isSetDescription() {
            return this.description != null;
        }

        public void setDescriptionIsSet(boolean value) {
            if (!value) {
                this.description = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case DESCRIPTION:
                if (value == null) {
                    unsetDescription();
                } else {
                    setDescription((Publisher) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case DESCRIPTION:
                return getDescription();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case DESCRIPTION:
                return isSetDescription();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(deregisterService_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetDescription()).compareTo(other.isSetDescription());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDescription()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.description, other.description);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // DESCRIPTION
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.description = new Publisher();
                        this.description.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.description != null) {
                oprot.writeFieldBegin(DESCRIPTION_FIELD_DESC);
                this.description.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of deregisterService.
     */
    public static class deregisterService_result implements org.apache.thrift.TBase<deregisterService_result, deregisterService_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("deregisterService_result");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public deregisterService_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public deregisterService_result(deregisterService_result other) {
        }

        public deregisterService_result deepCopy() {
            return new deregisterService_result(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(deregisterService_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of getLocalRegisteredServices.
     */
    public static class getLocalRegisteredServices_args implements org.apache.thrift.TBase<getLocalRegisteredServices_args, getLocalRegisteredServices_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getLocalRegisteredServices_args");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getLocalRegisteredServices_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getLocalRegisteredServices_args(getLocalRegisteredServices_args other) {
        }

        public getLocalRegisteredServices_args deepCopy() {
            return new getLocalRegisteredServices_args(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getLocalRegisteredServices_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getLocalRegisteredServices.
     */
    public static class getLocalRegisteredServices_result implements org.apache.thrift.TBase<getLocalRegisteredServices_result, getLocalRegisteredServices_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getLocalRegisteredServices_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.LIST, (short) 0);

        public java.util.List<Publisher> success;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getLocalRegisteredServices_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getLocalRegisteredServices_result(getLocalRegisteredServices_result other) {
            if (other.success != null) {
                this.success = other.success.stream().map(Publisher::new).collect(java.util.stream.Collectors.toCollection(java.util.ArrayList::new));
            }
        }

        public getLocalRegisteredServices_result deepCopy() {
            return new getLocalRegisteredServices_result(this);
        }

        public void clear() {
            this.success = null;
        }

        public java.util.List<Publisher> getSuccess() {
            return this.success;
        }

        public getLocalRegisteredServices_result setSuccess(java.util.List<Publisher> success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((java.util.List<Publisher>) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getLocalRegisteredServices_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            org.apache.thrift.protocol.TList _list4 = iprot.readListBegin();
                            this.success = new java.util.ArrayList<Publisher>(_list4.size);
                            for (int _i = 0; _i < _list4.size; ++_i) {
                                Publisher _elem5;
                                _elem5 = new Publisher();
                                _elem5.read(iprot);
                                this.success.add(_elem5);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, this.success.size()));
                for (Publisher _iter6 : this.success) {
                    _iter6.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of registerCallback.
     */
    public static class registerCallback_args implements org.apache.thrift.TBase<registerCallback_args, registerCallback_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("registerCallback_args");
        private static final org.apache.thrift.protocol.TField APP_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("appId", org.apache.thrift.protocol.TType.STRING, (short) 1);
        private static final org.apache.thrift.protocol.TField SERVICE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("serviceId", org.apache.thrift.protocol.TType.STRING, (short) 2);
        private static final org.apache.thrift.protocol.TField PORT_FIELD_DESC = new org.apache.thrift.protocol.TField("port", org.apache.thrift.protocol.TType.I32, (short) 3);
        private static final org.apache.thrift.protocol.TField PLATFORM_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("platformInfo", org.apache.thrift.protocol.TType.I16, (short) 4);
        private static final org.apache.thrift.protocol.TField GLOBAL_FLAGS_FIELD_DESC = new org.apache.thrift.protocol.TField("globalFlags", org.apache.thrift.protocol.TType.I32, (short) 5);

        public String appId;
        public String serviceId;
        public int port;
        public short platformInfo;
        public int globalFlags;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            APP_ID((short) 1, "appId"),
            SERVICE_ID((short) 2, "serviceId"),
            PORT((short) 3, "port"),
            PLATFORM_INFO((short) 4, "platformInfo"),
            GLOBAL_FLAGS((short) 5, "globalFlags");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        private java.util.BitSet __isset_bit_vector = new java.util.BitSet(3);

        public registerCallback_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public registerCallback_args(registerCallback_args other) {
            __isset_bit_vector.clear();
            __isset_bit_vector.or(other.__isset_bit_vector);
            if (other.appId != null) {
                this.appId = other.appId;
            }
            if (other.serviceId != null) {
                this.serviceId = other.serviceId;
            }
            this.port = other.port;
            this.platformInfo = other.platformInfo;
            this.globalFlags = other.globalFlags;
        }

        public registerCallback_args deepCopy() {
            return new registerCallback_args(this);
        }

        public void clear() {
            this.appId = null;
            this.serviceId = null;
            setPortIsSet(false);
            this.port = 0;
            setPlatformInfoIsSet(false);
            this.platformInfo = (short) 0;
            setGlobalFlagsIsSet(false);
            this.globalFlags = 0;
        }

        public String getAppId() {
            return this.appId;
        }

        public registerCallback_args setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public void unsetAppId() {
            this.appId = null;
        }

        public boolean isSetAppId() {
            return this.appId != null;
        }

        public void setAppIdIsSet(boolean value) {
            if (!value) {
                this.appId = null;
            }
        }

        public String getServiceId() {
            return this.serviceId;
        }

        public registerCallback_args setServiceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public void unsetServiceId() {
            this.serviceId = null;
        }

        public boolean isSetServiceId() {
            return this.serviceId != null;
        }

        public void setServiceIdIsSet(boolean value) {
            if (!value) {
                this.serviceId = null;
            }
        }

        public int getPort() {
            return this.port;
        }

        public registerCallback_args setPort(int port) {
            this.port = port;
            setPortIsSet(true);
            return this;
        }

        public void unsetPort() {
            __isset_bit_vector.clear(0);
        }

        public boolean isSetPort() {
            return __isset_bit_vector.get(0);
        }

        public void setPortIsSet(boolean value) {
            __isset_bit_vector.set(0, value);
        }

        public short getPlatformInfo() {
            return this.platformInfo;
        }

        public registerCallback_args setPlatformInfo(short platformInfo) {
            this.platformInfo = platformInfo;
            setPlatformInfoIsSet(true);
            return this;
        }

        public void unsetPlatformInfo() {
            __isset_bit_vector.clear(1);
        }

        public boolean isSetPlatformInfo() {
            return __isset_bit_vector.get(1);
        }

        public void setPlatformInfoIsSet(boolean value) {
            __isset_bit_vector.set(1, value);
        }

        public int getGlobalFlags() {
            return this.globalFlags;
        }

        public registerCallback_args setGlobalFlags(int globalFlags) {
            this.globalFlags = globalFlags;
            setGlobalFlagsIsSet(true);
            return this;
        }

        public void unsetGlobalFlags() {
            __isset_bit_vector.clear(2);
        }

        public boolean isSetGlobalFlags() {
            return __isset_bit_vector.get(2);
        }

        public void setGlobalFlagsIsSet(boolean value) {
            __isset_bit_vector.set(2, value);
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case APP_ID:
                if (value == null) {
                    unsetAppId();
                } else {
                    setAppId((String) value);
                }
                break;
            case SERVICE_ID:
                if (value == null) {
                    unsetServiceId();
                } else {
                    setServiceId((String) value);
                }
                break;
            case PORT:
                if (value == null) {
                    unsetPort();
                } else {
                    setPort((Integer) value);
                }
                break;
            case PLATFORM_INFO:
                if (value == null) {
                    unsetPlatformInfo();
                } else {
                    setPlatformInfo((Short) value);
                }
                break;
            case GLOBAL_FLAGS:
                if (value == null) {
                    unsetGlobalFlags();
                } else {
                    setGlobalFlags((Integer) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case APP_ID:
                return getAppId();
            case SERVICE_ID:
                return getServiceId();
            case PORT:
                return getPort();
            case PLATFORM_INFO:
                return getPlatformInfo();
            case GLOBAL_FLAGS:
                return getGlobalFlags();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case APP_ID:
                return isSetAppId();
            case SERVICE_ID:
                return isSetServiceId();
            case PORT:
                return isSetPort();
            case PLATFORM_INFO:
                return isSetPlatformInfo();
            case GLOBAL_FLAGS:
                return isSetGlobalFlags();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(registerCallback_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetAppId()).compareTo(other.isSetAppId());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetAppId()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.appId, other.appId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetServiceId()).compareTo(other.isSetServiceId());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetServiceId()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.serviceId, other.serviceId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetPort()).compareTo(other.isSetPort());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetPort()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.port, other.port);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetPlatformInfo()).compareTo(other.isSetPlatformInfo());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetPlatformInfo()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.platformInfo, other.platformInfo);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetGlobalFlags()).compareTo(other.isSetGlobalFlags());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetGlobalFlags()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.globalFlags, other.globalFlags);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // APP_ID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.appId = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // SERVICE_ID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.serviceId = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3: // PORT
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.port = iprot.readI32();
                        setPortIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4: // PLATFORM_INFO
                    if (field.type == org.apache.thrift.protocol.TType.I16) {
                        this.platformInfo = iprot.readI16();
                        setPlatformInfoIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 5: // GLOBAL_FLAGS
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.globalFlags = iprot.readI32();
                        setGlobalFlagsIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.appId != null) {
                oprot.writeFieldBegin(APP_ID_FIELD_DESC);
                oprot.writeString(this.appId);
                oprot.writeFieldEnd();
            }
            if (this.serviceId != null) {
                oprot.writeFieldBegin(SERVICE_ID_FIELD_DESC);
                oprot.writeString(this.serviceId);
                oprot.writeFieldEnd();
            }
            if (isSetPort()) {
                oprot.writeFieldBegin(PORT_FIELD_DESC);
                oprot.writeI32(this.port);
                oprot.writeFieldEnd();
            }
            if (isSetPlatformInfo()) {
                oprot.writeFieldBegin(PLATFORM_INFO_FIELD_DESC);
                oprot.writeI16(this.platformInfo);
                oprot.writeFieldEnd();
            }
            if (isSetGlobalFlags()) {
                oprot.writeFieldBegin(GLOBAL_FLAGS_FIELD_DESC);
                oprot.writeI32(this.globalFlags);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of registerCallback.
     */
    public static class registerCallback_result implements org.apache.thrift.TBase<registerCallback_result, registerCallback_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("registerCallback_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.STRUCT, (short) 0);

        public DataSource2 success;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public registerCallback_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public registerCallback_result(registerCallback_result other) {
            if (other.success != null) {
                this.success = new DataSource2(other.success);
            }
        }

        public registerCallback_result deepCopy() {
            return new registerCallback_result(this);
        }

        public void clear() {
            this.success = null;
        }

        public DataSource2 getSuccess() {
            return this.success;
        }

        public registerCallback_result setSuccess(DataSource2 success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((DataSource2) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(registerCallback_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.success = new DataSource2();
                        this.success.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of deregisterCallback.
     */
    public static class deregisterCallback_args implements org.apache.thrift.TBase<deregisterCallback_args, deregisterCallback_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("deregisterCallback_args");
        private static final org.apache.thrift.protocol.TField CALLBACK_FIELD_DESC = new org.apache.thrift.protocol.TField("callback", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public DataSource2 callback;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            CALLBACK((short) 1, "callback");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public deregisterCallback_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public deregisterCallback_args(deregisterCallback_args other) {
            if (other.callback != null) {
                this.callback = new DataSource2(other.callback);
            }
        }

        public deregisterCallback_args deepCopy() {
            return new deregisterCallback_args(this);
        }

        public void clear() {
            this.callback = null;
        }

        public DataSource2 getCallback() {
            return this.callback;
        }

        public deregisterCallback_args setCallback(DataSource2 callback) {
            this.callback = callback;
            return this;
        }

        public void unsetCallback() {
            this.callback = null;
        }

        public boolean isSetCallback() {
            return this.callback != null;
        }

        public void setCallbackIsSet(boolean value) {
            if (!value) {
                this.callback = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case CALLBACK:
                if (value == null) {
                    unsetCallback();
                } else {
                    setCallback((DataSource2) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case CALLBACK:
                return getCallback();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case CALLBACK:
                return isSetCallback();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(deregisterCallback_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetCallback()).compareTo(other.isSetCallback());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetCallback()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.callback, other.callback);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // CALLBACK
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.callback = new DataSource2();
                        this.callback.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.callback != null) {
                oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of deregisterCallback.
     */
    public static class deregisterCallback_result implements org.apache.thrift.TBase<deregisterCallback_result, deregisterCallback_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("deregisterCallback_result");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public deregisterCallback_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public deregisterCallback_result(deregisterCallback_result other) {
        }

        public deregisterCallback_result deepCopy() {
            return new deregisterCallback_result(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(deregisterCallback_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of addRegistrarListener.
     */
    public static class addRegistrarListener_args implements org.apache.thrift.TBase<addRegistrarListener_args, addRegistrarListener_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("addRegistrarListener_args");
        private static final org.apache.thrift.protocol.TField REGISTRAR_CALLBACK_FIELD_DESC = new org.apache.thrift.protocol.TField("registrarCallback", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public DataSource2 registrarCallback;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            REGISTRAR_CALLBACK((short) 1, "registrarCallback");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public addRegistrarListener_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public addRegistrarListener_args(addRegistrarListener_args other) {
            if (other.registrarCallback != null) {
                this.registrarCallback = new DataSource2(other.registrarCallback);
            }
        }

        public addRegistrarListener_args deepCopy() {
            return new addRegistrarListener_args(this);
        }

        public void clear() {
            this.registrarCallback = null;
        }

        public DataSource2 getRegistrarCallback() {
            return this.registrarCallback;
        }

        public addRegistrarListener_args setRegistrarCallback(DataSource2 registrarCallback) {
            this.registrarCallback = registrarCallback;
            return this;
        }

        public void unsetRegistrarCallback() {
            this.registrarCallback = null;
        }

        public boolean isSetRegistrarCallback() {
            return this.registrarCallback != null;
        }

        public void setRegistrarCallbackIsSet(boolean value) {
            if (!value) {
                this.registrarCallback = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case REGISTRAR_CALLBACK:
                if (value == null) {
                    unsetRegistrarCallback();
                } else {
                    setRegistrarCallback((DataSource2) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case REGISTRAR_CALLBACK:
                return getRegistrarCallback();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case REGISTRAR_CALLBACK:
                return isSetRegistrarCallback();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(addRegistrarListener_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetRegistrarCallback()).compareTo(other.isSetRegistrarCallback());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetRegistrarCallback()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.registrarCallback, other.registrarCallback);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // REGISTRAR_CALLBACK
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.registrarCallback = new DataSource2();
                        this.registrarCallback.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.registrarCallback != null) {
                oprot.writeFieldBegin(REGISTRAR_CALLBACK_FIELD_DESC);
                this.registrarCallback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of addRegistrarListener.
     */
    public static class addRegistrarListener_result implements org.apache.thrift.TBase<addRegistrarListener_result, addRegistrarListener_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("addRegistrarListener_result");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public addRegistrarListener_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public addRegistrarListener_result(addRegistrarListener_result other) {
        }

        public addRegistrarListener_result deepCopy() {
            return new addRegistrarListener_result(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(addRegistrarListener_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of removeRegistrarListener.
     */
    public static class removeRegistrarListener_args implements org.apache.thrift.TBase<removeRegistrarListener_args, removeRegistrarListener_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("removeRegistrarListener_args");
        private static final org.apache.thrift.protocol.TField REGISTRAR_CALLBACK_FIELD_DESC = new org.apache.thrift.protocol.TField("registrarCallback", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public DataSource2 registrarCallback;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            REGISTRAR_CALLBACK((short) 1, "registrarCallback");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public removeRegistrarListener_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public removeRegistrarListener_args(removeRegistrarListener_args other) {
            if (other.registrarCallback != null) {
                this.registrarCallback = new DataSource2(other.registrarCallback);
            }
        }

        public removeRegistrarListener_args deepCopy() {
            return new removeRegistrarListener_args(this);
        }

        public void clear() {
            this.registrarCallback = null;
        }

        public DataSource2 getRegistrarCallback() {
            return this.registrarCallback;
        }

        public removeRegistrarListener_args setRegistrarCallback(DataSource2 registrarCallback) {
            this.registrarCallback = registrarCallback;
            return this;
        }

        public void unsetRegistrarCallback() {
            this.registrarCallback = null;
        }

        public boolean isSetRegistrarCallback() {
            return this.registrarCallback != null;
        }

        public void setRegistrarCallbackIsSet(boolean value) {
            if (!value) {
                this.registrarCallback = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case REGISTRAR_CALLBACK:
                if (value == null) {
                    unsetRegistrarCallback();
                } else {
                    setRegistrarCallback((DataSource2) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case REGISTRAR_CALLBACK:
                return getRegistrarCallback();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case REGISTRAR_CALLBACK:
                return isSetRegistrarCallback();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(removeRegistrarListener_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetRegistrarCallback()).compareTo(other.isSetRegistrarCallback());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetRegistrarCallback()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.registrarCallback, other.registrarCallback);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // REGISTRAR_CALLBACK
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.registrarCallback = new DataSource2();
                        this.registrarCallback.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.registrarCallback != null) {
                oprot.writeFieldBegin(REGISTRAR_CALLBACK_FIELD_DESC);
                this.registrarCallback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of removeRegistrarListener.
     */
    public static class removeRegistrarListener_result implements org.apache.thrift.TBase<removeRegistrarListener_result, removeRegistrarListener_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("removeRegistrarListener_result");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public removeRegistrarListener_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public removeRegistrarListener_result(removeRegistrarListener_result other) {
        }

        public removeRegistrarListener_result deepCopy() {
            return new removeRegistrarListener_result(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(removeRegistrarListener_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of getKnownDevices.
     */
    public static class getKnownDevices_args implements org.apache.thrift.TBase<getKnownDevices_args, getKnownDevices_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getKnownDevices_args");
        private static final org.apache.thrift.protocol.TField QUERY_FIELD_DESC = new org.apache.thrift.protocol.TField("query", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public RegistryQuery query;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            QUERY((short) 1, "query");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getKnownDevices_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getKnownDevices_args(getKnownDevices_args other) {
            if (other.query != null) {
                this.query = new RegistryQuery(other.query);
            }
        }

        public getKnownDevices_args deepCopy() {
            return new getKnownDevices_args(this);
        }

        public void clear() {
            this.query = null;
        }

        public RegistryQuery getQuery() {
            return this.query;
        }

        public getKnownDevices_args setQuery(RegistryQuery query) {
            this.query = query;
            return this;
        }

        public void unsetQuery() {
            this.query = null;
        }

        public boolean isSetQuery() {
            return this.query != null;
        }

        public void setQueryIsSet(boolean value) {
            if (!value) {
                this.query = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case QUERY:
                if (value == null) {
                    unsetQuery();
                } else {
                    setQuery((RegistryQuery) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case QUERY:
                return getQuery();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case QUERY:
                return isSetQuery();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getKnownDevices_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetQuery()).compareTo(other.isSetQuery());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetQuery()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.query, other.query);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // QUERY
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.query = new RegistryQuery();
                        this.query.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.query != null) {
                oprot.writeFieldBegin(QUERY_FIELD_DESC);
                this.query.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getKnownDevices.
     */
    public static class getKnownDevices_result implements org.apache.thrift.TBase<getKnownDevices_result, getKnownDevices_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getKnownDevices_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.LIST, (short) 0);

        public java.util.List<Device> success;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getKnownDevices_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getKnownDevices_result(getKnownDevices_result other) {
            if (other.success != null) {
                this.success = other.success.stream().map(Device::new).collect(java.util.stream.Collectors.toCollection(java.util.ArrayList::new));
            }
        }

        public getKnownDevices_result deepCopy() {
            return new getKnownDevices_result(this);
        }

        public void clear() {
            this.success = null;
        }

        public java.util.List<Device> getSuccess() {
            return this.success;
        }

        public getKnownDevices_result setSuccess(java.util.List<Device> success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((java.util.List<Device>) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getKnownDevices_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            org.apache.thrift.protocol.TList _list7 = iprot.readListBegin();
                            this.success = new java.util.ArrayList<Device>(_list7.size);
                            for (int _i = 0; _i < _list7.size; ++_i) {
                                Device _elem8;
                                _elem8 = new Device();
                                _elem8.read(iprot);
                                this.success.add(_elem8);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, this.success.size()));
                for (Device _iter9 : this.success) {
                    _iter9.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of getFilteredServices.
     */
    public static class getFilteredServices_args implements org.apache.thrift.TBase<getFilteredServices_args, getFilteredServices_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getFilteredServices_args");
        private static final org.apache.thrift.protocol.TField INPUT_FIELD_DESC = new org.apache.thrift.protocol.TField("input", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public RegistryQuery input;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            INPUT((short) 1, "input");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getFilteredServices_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getFilteredServices_args(getFilteredServices_args other) {
            if (other.input != null) {
                this.input = new RegistryQuery(other.input);
            }
        }

        public getFilteredServices_args deepCopy() {
            return new getFilteredServices_args(this);
        }

        public void clear() {
            this.input = null;
        }

        public RegistryQuery getInput() {
            return this.input;
        }

        public getFilteredServices_args setInput(RegistryQuery input) {
            this.input = input;
            return this;
        }

        public void unsetInput() {
            this.input = null;
        }

        public boolean isSetInput() {
            return this.input != null;
        }

        public void setInputIsSet(boolean value) {
            if (!value) {
                this.input = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case INPUT:
                if (value == null) {
                    unsetInput();
                } else {
                    setInput((RegistryQuery) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case INPUT:
                return getInput();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case INPUT:
                return isSetInput();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getFilteredServices_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetInput()).compareTo(other.isSetInput());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetInput()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.input, other.input);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // INPUT
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.input = new RegistryQuery();
                        this.input.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.input != null) {
                oprot.writeFieldBegin(INPUT_FIELD_DESC);
                this.input.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getFilteredServices.
     */
    public static class getFilteredServices_result implements org.apache.thrift.TBase<getFilteredServices_result, getFilteredServices_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getFilteredServices_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.LIST, (short) 0);

        public java.util.List<Publisher> success;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getFilteredServices_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getFilteredServices_result(getFilteredServices_result other) {
            if (other.success != null) {
                this.success = other.success.stream().map(Publisher::new).collect(java.util.stream.Collectors.toCollection(java.util.ArrayList::new));
            }
        }

        public getFilteredServices_result deepCopy() {
            return new getFilteredServices_result(this);
        }

        public void clear() {
            this.success = null;
        }

        public java.util.List<Publisher> getSuccess() {
            return this.success;
        }

        public getFilteredServices_result setSuccess(java.util.List<Publisher> success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((java.util.List<Publisher>) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getFilteredServices_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            org.apache.thrift.protocol.TList _list10 = iprot.readListBegin();
                            this.success = new java.util.ArrayList<Publisher>(_list10.size);
                            for (int _i = 0; _i < _list10.size; ++_i) {
                                Publisher _elem11;
                                _elem11 = new Publisher();
                                _elem11.read(iprot);
                                this.success.add(_elem11);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, this.success.size()));
                for (Publisher _iter12 : this.success) {
                    _iter12.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of getServicesByDevice.
     */
    public static class getServicesByDevice_args implements org.apache.thrift.TBase<getServicesByDevice_args, getServicesByDevice_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getServicesByDevice_args");
        private static final org.apache.thrift.protocol.TField DEVICE_FIELD_DESC = new org.apache.thrift.protocol.TField("device", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public Device device;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            DEVICE((short) 1, "device");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getServicesByDevice_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getServicesByDevice_args(getServicesByDevice_args other) {
            if (other.device != null) {
                this.device = new Device(other.device);
            }
        }

        public getServicesByDevice_args deepCopy() {
            return new getServicesByDevice_args(this);
        }

        public void clear() {
            this.device = null;
        }

        public Device getDevice() {
            return this.device;
        }

        public getServicesByDevice_args setDevice(Device device) {
            this.device = device;
            return this;
        }

        public void unsetDevice() {
            this.device = null;
        }

        public boolean isSetDevice() {
            return this.device != null;
        }

        public void setDeviceIsSet(boolean value) {
            if (!value) {
                this.device = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case DEVICE:
                if (value == null) {
                    unsetDevice();
                } else {
                    setDevice((Device) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case DEVICE:
                return getDevice();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case DEVICE:
                return isSetDevice();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getServicesByDevice_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetDevice()).compareTo(other.isSetDevice());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDevice()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.device, other.device);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // DEVICE
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.device = new Device();
                        this.device.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.device != null) {
                oprot.writeFieldBegin(DEVICE_FIELD_DESC);
                this.device.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getServicesByDevice.
     */
    public static class getServicesByDevice_result implements org.apache.thrift.TBase<getServicesByDevice_result, getServicesByDevice_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getServicesByDevice_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.LIST, (short) 0);

        public java.util.List<Publisher> success;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getServicesByDevice_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getServicesByDevice_result(getServicesByDevice_result other) {
            if (other.success != null) {
                this.success = other.success.stream().map(Publisher::new).collect(java.util.stream.Collectors.toCollection(java.util.ArrayList::new));
            }
        }

        public getServicesByDevice_result deepCopy() {
            return new getServicesByDevice_result(this);
        }

        public void clear() {
            this.success = null;
        }

        public java.util.List<Publisher> getSuccess() {
            return this.success;
        }

        public getServicesByDevice_result setSuccess(java.util.List<Publisher> success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((java.util.List<Publisher>) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getServicesByDevice_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            org.apache.thrift.protocol.TList _list13 = iprot.readListBegin();
                            this.success = new java.util.ArrayList<Publisher>(_list13.size);
                            for (int _i = 0; _i < _list13.size; ++_i) {
                                Publisher _elem14;
                                _elem14 = new Publisher();
                                _elem14.read(iprot);
                                this.success.add(_elem14);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, this.success.size()));
                for (Publisher _iter15 : this.success) {
                    _iter15.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of cymerenConsumerInit.
     */
    public static class cymerenConsumerInit_args implements org.apache.thrift.TBase<cymerenConsumerInit_args, cymerenConsumerInit_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("cymerenConsumerInit_args");
        private static final org.apache.thrift.protocol.TField APP_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("appId", org.apache.thrift.protocol.TType.STRING, (short) 1);

        public String appId;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            APP_ID((short) 1, "appId");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public cymerenConsumerInit_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public cymerenConsumerInit_args(cymerenConsumerInit_args other) {
            if (other.appId != null) {
                this.appId = other.appId;
            }
        }

        public cymerenConsumerInit_args deepCopy() {
            return new cymerenConsumerInit_args(this);
        }

        public void clear() {
            this.appId = null;
        }

        public String getAppId() {
            return this.appId;
        }

        public cymerenConsumerInit_args setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public void unsetAppId() {
            this.appId = null;
        }

        public boolean isSetAppId() {
            return this.appId != null;
        }

        public void setAppIdIsSet(boolean value) {
            if (!value) {
                this.appId = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case APP_ID:
                if (value == null) {
                    unsetAppId();
                } else {
                    setAppId((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case APP_ID:
                return getAppId();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case APP_ID:
                return isSetAppId();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(cymerenConsumerInit_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetAppId()).compareTo(other.isSetAppId());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetAppId()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.appId, other.appId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // APP_ID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.appId = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.appId != null) {
                oprot.writeFieldBegin(APP_ID_FIELD_DESC);
                oprot.writeString(this.appId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of cymerenConsumerInit.
     */
    public static class cymerenConsumerInit_result implements org.apache.thrift.TBase<cymerenConsumerInit_result, cymerenConsumerInit_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("cymerenConsumerInit_result");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public cymerenConsumerInit_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public cymerenConsumerInit_result(cymerenConsumerInit_result other) {
        }

        public cymerenConsumerInit_result deepCopy() {
            return new cymerenConsumerInit_result(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(cymerenConsumerInit_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of getDevice.
     */
    public static class getDevice_args implements org.apache.thrift.TBase<getDevice_args, getDevice_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getDevice_args");
        private static final org.apache.thrift.protocol.TField UUID_FIELD_DESC = new org.apache.thrift.protocol.TField("uuid", org.apache.thrift.protocol.TType.STRING, (short) 1);

        public String uuid;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            UUID((short) 1, "uuid");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getDevice_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getDevice_args(getDevice_args other) {
            if (other.uuid != null) {
                this.uuid = other.uuid;
            }
        }

        public getDevice_args deepCopy() {
            return new getDevice_args(this);
        }

        public void clear() {
            this.uuid = null;
        }

        public String getUuid() {
            return this.uuid;
        }

        public getDevice_args setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }

        public void unsetUuid() {
            this.uuid = null;
        }

        public boolean isSetUuid() {
            return this.uuid != null;
        }

        public void setUuidIsSet(boolean value) {
            if (!value) {
                this.uuid = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case UUID:
                if (value == null) {
                    unsetUuid();
                } else {
                    setUuid((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case UUID:
                return getUuid();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case UUID:
                return isSetUuid();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getDevice_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetUuid()).compareTo(other.isSetUuid());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetUuid()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.uuid, other.uuid);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // UUID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.uuid = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.uuid != null) {
                oprot.writeFieldBegin(UUID_FIELD_DESC);
                oprot.writeString(this.uuid);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getDevice.
     */
    public static class getDevice_result implements org.apache.thrift.TBase<getDevice_result, getDevice_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getDevice_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.STRUCT, (short) 0);

        public Device success;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getDevice_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getDevice_result(getDevice_result other) {
            if (other.success != null) {
                this.success = new Device(other.success);
            }
        }

        public getDevice_result deepCopy() {
            return new getDevice_result(this);
        }

        public void clear() {
            this.success = null;
        }

        public Device getSuccess() {
            return this.success;
        }

        public getDevice_result setSuccess(Device success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((Device) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getDevice_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.success = new Device();
                        this.success.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of getDevicesAndAllExplorerRoutes.
     */
    public static class getDevicesAndAllExplorerRoutes_args implements org.apache.thrift.TBase<getDevicesAndAllExplorerRoutes_args, getDevicesAndAllExplorerRoutes_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getDevicesAndAllExplorerRoutes_args");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getDevicesAndAllExplorerRoutes_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getDevicesAndAllExplorerRoutes_args(getDevicesAndAllExplorerRoutes_args other) {
        }

        public getDevicesAndAllExplorerRoutes_args deepCopy() {
            return new getDevicesAndAllExplorerRoutes_args(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getDevicesAndAllExplorerRoutes_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getDevicesAndAllExplorerRoutes.
     */
    public static class getDevicesAndAllExplorerRoutes_result implements org.apache.thrift.TBase<getDevicesAndAllExplorerRoutes_result, getDevicesAndAllExplorerRoutes_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getDevicesAndAllExplorerRoutes_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.LIST, (short) 0);

        public java.util.List<DeviceServices> success;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getDevicesAndAllExplorerRoutes_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getDevicesAndAllExplorerRoutes_result(getDevicesAndAllExplorerRoutes_result other) {
            if (other.success != null) {
                this.success = other.success.stream().map(DeviceServices::new).collect(java.util.stream.Collectors.toCollection(java.util.ArrayList::new));
            }
        }

        public getDevicesAndAllExplorerRoutes_result deepCopy() {
            return new getDevicesAndAllExplorerRoutes_result(this);
        }

        public void clear() {
            this.success = null;
        }

        public java.util.List<DeviceServices> getSuccess() {
            return this.success;
        }

        public getDevicesAndAllExplorerRoutes_result setSuccess(java.util.List<DeviceServices> success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((java.util.List<DeviceServices>) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getDevicesAndAllExplorerRoutes_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            org.apache.thrift.protocol.TList _list16 = iprot.readListBegin();
                            this.success = new java.util.ArrayList<DeviceServices>(_list16.size);
                            for (int _i = 0; _i < _list16.size; ++_i) {
                                DeviceServices _elem17;
                                _elem17 = new DeviceServices();
                                _elem17.read(iprot);
                                this.success.add(_elem17);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, this.success.size()));
                for (DeviceServices _iter18 : this.success) {
                    _iter18.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of getAvailableExplorers.
     */
    public static class getAvailableExplorers_args implements org.apache.thrift.TBase<getAvailableExplorers_args, getAvailableExplorers_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getAvailableExplorers_args");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getAvailableExplorers_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getAvailableExplorers_args(getAvailableExplorers_args other) {
        }

        public getAvailableExplorers_args deepCopy() {
            return new getAvailableExplorers_args(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getAvailableExplorers_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getAvailableExplorers.
     */
    public static class getAvailableExplorers_result implements org.apache.thrift.TBase<getAvailableExplorers_result, getAvailableExplorers_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getAvailableExplorers_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.LIST, (short) 0);

        public java.util.List<String> success;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getAvailableExplorers_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getAvailableExplorers_result(getAvailableExplorers_result other) {
            if (other.success != null) {
                this.success = new java.util.ArrayList<String>(other.success);
            }
        }

        public getAvailableExplorers_result deepCopy() {
            return new getAvailableExplorers_result(this);
        }

        public void clear() {
            this.success = null;
        }

        public java.util.List<String> getSuccess() {
            return this.success;
        }

        public getAvailableExplorers_result setSuccess(java.util.List<String> success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((java.util.List<String>) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getAvailableExplorers_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            org.apache.thrift.protocol.TList _list19 = iprot.readListBegin();
                            this.success = new java.util.ArrayList<String>(_list19.size);
                            for (int _i = 0; _i < _list19.size; ++_i) {
                                String _elem20;
                                _elem20 = iprot.readString();
                                this.success.add(_elem20);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, this.success.size()));
                for (String _iter21 : this.success) {
                    oprot.writeString(_iter21);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of getAppIdForService.
     */
    public static class getAppIdForService_args implements org.apache.thrift.TBase<getAppIdForService_args, getAppIdForService_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getAppIdForService_args");
        private static final org.apache.thrift.protocol.TField SID_FIELD_DESC = new org.apache.thrift.protocol.TField("sid", org.apache.thrift.protocol.TType.STRING, (short) 1);

        public String sid;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SID((short) 1, "sid");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getAppIdForService_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getAppIdForService_args(getAppIdForService_args other) {
            if (other.sid != null) {
                this.sid = other.sid;
            }
        }

        public getAppIdForService_args deepCopy() {
            return new getAppIdForService_args(this);
        }

        public void clear() {
            this.sid = null;
        }

        public String getSid() {
            return this.sid;
        }

        public getAppIdForService_args setSid(String sid) {
            this.sid = sid;
            return this;
        }

        public void unsetSid() {
            this.sid = null;
        }

        public boolean isSetSid() {
            return this.sid != null;
        }

        public void setSidIsSet(boolean value) {
            if (!value) {
                this.sid = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SID:
                if (value == null) {
                    unsetSid();
                } else {
                    setSid((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SID:
                return getSid();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SID:
                return isSetSid();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getAppIdForService_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSid()).compareTo(other.isSetSid());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSid()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.sid, other.sid);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // SID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.sid = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.sid != null) {
                oprot.writeFieldBegin(SID_FIELD_DESC);
                oprot.writeString(this.sid);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getAppIdForService.
     */
    public static class getAppIdForService_result implements org.apache.thrift.TBase<getAppIdForService_result, getAppIdForService_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getAppIdForService_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.STRING, (short) 0);

        public String success;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getAppIdForService_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getAppIdForService_result(getAppIdForService_result other) {
            if (other.success != null) {
                this.success = other.success;
            }
        }

        public getAppIdForService_result deepCopy() {
            return new getAppIdForService_result(this);
        }

        public void clear() {
            this.success = null;
        }

        public String getSuccess() {
            return this.success;
        }

        public getAppIdForService_result setSuccess(String success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getAppIdForService_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.success = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeString(this.success);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of getConnectionInfo.
     */
    public static class getConnectionInfo_args implements org.apache.thrift.TBase<getConnectionInfo_args, getConnectionInfo_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getConnectionInfo_args");
        private static final org.apache.thrift.protocol.TField CALLER_DEVICE_UUID_FIELD_DESC = new org.apache.thrift.protocol.TField("callerDeviceUuid", org.apache.thrift.protocol.TType.STRING, (short) 1);

        public String callerDeviceUuid;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            CALLER_DEVICE_UUID((short) 1, "callerDeviceUuid");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getConnectionInfo_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getConnectionInfo_args(getConnectionInfo_args other) {
            if (other.callerDeviceUuid != null) {
                this.callerDeviceUuid = other.callerDeviceUuid;
            }
        }

        public getConnectionInfo_args deepCopy() {
            return new getConnectionInfo_args(this);
        }

        public void clear() {
            this.callerDeviceUuid = null;
        }

        public String getCallerDeviceUuid() {
            return this.callerDeviceUuid;
        }

        public getConnectionInfo_args setCallerDeviceUuid(String callerDeviceUuid) {
            this.callerDeviceUuid = callerDeviceUuid;
            return this;
        }

        public void unsetCallerDeviceUuid() {
            this.callerDeviceUuid = null;
        }

        public boolean isSetCallerDeviceUuid() {
            return this.callerDeviceUuid != null;
        }

        public void setCallerDeviceUuidIsSet(boolean value) {
            if (!value) {
                this.callerDeviceUuid = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case CALLER_DEVICE_UUID:
                if (value == null) {
                    unsetCallerDeviceUuid();
                } else {
                    setCallerDeviceUuid((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case CALLER_DEVICE_UUID:
                return getCallerDeviceUuid();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case CALLER_DEVICE_UUID:
                return isSetCallerDeviceUuid();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getConnectionInfo_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetCallerDeviceUuid()).compareTo(other.isSetCallerDeviceUuid());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetCallerDeviceUuid()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.callerDeviceUuid, other.callerDeviceUuid);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // CALLER_DEVICE_UUID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.callerDeviceUuid = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.callerDeviceUuid != null) {
                oprot.writeFieldBegin(CALLER_DEVICE_UUID_FIELD_DESC);
                oprot.writeString(this.callerDeviceUuid);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getConnectionInfo.
     */
    public static class getConnectionInfo_result implements org.apache.thrift.TBase<getConnectionInfo_result, getConnectionInfo_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getConnectionInfo_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.STRUCT, (short) 0);

        public ConnectionInfo success;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getConnectionInfo_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getConnectionInfo_result(getConnectionInfo_result other) {
            if (other.success != null) {
                this.success = new ConnectionInfo(other.success);
            }
        }

        public getConnectionInfo_result deepCopy() {
            return new getConnectionInfo_result(this);
        }

        public void clear() {
            this.success = null;
        }

        public ConnectionInfo getSuccess() {
            return this.success;
        }

        public getConnectionInfo_result setSuccess(ConnectionInfo success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((ConnectionInfo) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getConnectionInfo_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.success = new ConnectionInfo();
                        this.success.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of getConnectionInfo2.
     */
    public static class getConnectionInfo2_args implements org.apache.thrift.TBase<getConnectionInfo2_args, getConnectionInfo2_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getConnectionInfo2_args");
        private static final org.apache.thrift.protocol.TField DEVICE_UUID_FIELD_DESC = new org.apache.thrift.protocol.TField("deviceUuid", org.apache.thrift.protocol.TType.STRING, (short) 1);

        public String deviceUuid;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            DEVICE_UUID((short) 1, "deviceUuid");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getConnectionInfo2_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getConnectionInfo2_args(getConnectionInfo2_args other) {
            if (other.deviceUuid != null) {
                this.deviceUuid = other.deviceUuid;
            }
        }

        public getConnectionInfo2_args deepCopy() {
            return new getConnectionInfo2_args(this);
        }

        public void clear() {
            this.deviceUuid = null;
        }

        public String getDeviceUuid() {
            return this.deviceUuid;
        }

        public getConnectionInfo2_args setDeviceUuid(String deviceUuid) {
            this.deviceUuid = deviceUuid;
            return this;
        }

        public void unsetDeviceUuid() {
            this.deviceUuid = null;
        }

        public boolean isSetDeviceUuid() {
            return this.deviceUuid != null;
        }

        public void setDeviceUuidIsSet(boolean value) {
            if (!value) {
                this.deviceUuid = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case DEVICE_UUID:
                if (value == null) {
                    unsetDeviceUuid();
                } else {
                    setDeviceUuid((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case DEVICE_UUID:
                return getDeviceUuid();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case DEVICE_UUID:
                return isSetDeviceUuid();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getConnectionInfo2_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetDeviceUuid()).compareTo(other.isSetDeviceUuid());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDeviceUuid()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deviceUuid, other.deviceUuid);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // DEVICE_UUID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.deviceUuid = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.deviceUuid != null) {
                oprot.writeFieldBegin(DEVICE_UUID_FIELD_DESC);
                oprot.writeString(this.deviceUuid);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getConnectionInfo2.
     */
    public static class getConnectionInfo2_result implements org.apache.thrift.TBase<getConnectionInfo2_result, getConnectionInfo2_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getConnectionInfo2_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.STRUCT, (short) 0);

        public ConnectionInfo success;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public getConnectionInfo2_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getConnectionInfo2_result(getConnectionInfo2_result other) {
            if (other.success != null) {
                this.success = new ConnectionInfo(other.success);
            }
        }

        public getConnectionInfo2_result deepCopy() {
            return new getConnectionInfo2_result(this);
        }

        public void clear() {
            this.success = null;
        }

        public ConnectionInfo getSuccess() {
            return this.success;
        }

        public getConnectionInfo2_result setSuccess(ConnectionInfo success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((ConnectionInfo) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getConnectionInfo2_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.success = new ConnectionInfo();
                        this.success.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                this.success.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of search.
     */
    public static class search_args implements org.apache.thrift.TBase<search_args, search_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("search_args");
        private static final org.apache.thrift.protocol.TField CRITERIA_FIELD_DESC = new org.apache.thrift.protocol.TField("criteria", org.apache.thrift.protocol.TType.STRUCT, (short) 1);
        private static final org.apache.thrift.protocol.TField EXPS_FIELD_DESC = new org.apache.thrift.protocol.TField("exps", org.apache.thrift.protocol.TType.LIST, (short) 2);

        public Publisher criteria;
        public java.util.List<String> exps;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            CRITERIA((short) 1, "criteria"),
            EXPS((short) 2, "exps");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public search_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public search_args(search_args other) {
            if (other.criteria != null) {
                this.criteria = new Publisher(other.criteria);
            }
            if (other.exps != null) {
                this.exps = new java.util.ArrayList<String>(other.exps);
            }
        }

        public search_args deepCopy() {
            return new search_args(this);
        }

        public void clear() {
            this.criteria = null;
            this.exps = null;
        }

        public Publisher getCriteria() {
            return this.criteria;
        }

        public search_args setCriteria(Publisher criteria) {
            this.criteria = criteria;
            return this;
        }

        public void unsetCriteria() {
            this.criteria = null;
        }

        public boolean isSetCriteria() {
            return this.criteria != null;
        }

        public void setCriteriaIsSet(boolean value) {
            if (!value) {
                this.criteria = null;
            }
        }

        public java.util.List<String> getExps() {
            return this.exps;
        }

        public search_args setExps(java.util.List<String> exps) {
            this.exps = exps;
            return this;
        }

        public void unsetExps() {
            this.exps = null;
        }

        public boolean isSetExps() {
            return this.exps != null;
        }

        public void setExpsIsSet(boolean value) {
            if (!value) {
                this.exps = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case CRITERIA:
                if (value == null) {
                    unsetCriteria();
                } else {
                    setCriteria((Publisher) value);
                }
                break;
            case EXPS:
                if (value == null) {
                    unsetExps();
                } else {
                    setExps((java.util.List<String>) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case CRITERIA:
                return getCriteria();
            case EXPS:
                return getExps();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case CRITERIA:
                return isSetCriteria();
            case EXPS:
                return isSetExps();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(search_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetCriteria()).compareTo(other.isSetCriteria());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetCriteria()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.criteria, other.criteria);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetExps()).compareTo(other.isSetExps());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetExps()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.exps, other.exps);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // CRITERIA
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.criteria = new Publisher();
                        this.criteria.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // EXPS
                    if (field.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            org.apache.thrift.protocol.TList _list22 = iprot.readListBegin();
                            this.exps = new java.util.ArrayList<String>(_list22.size);
                            for (int _i = 0; _i < _list22.size; ++_i) {
                                String _elem23;
                                _elem23 = iprot.readString();
                                this.exps.add(_elem23);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.criteria != null) {
                oprot.writeFieldBegin(CRITERIA_FIELD_DESC);
                this.criteria.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.exps != null) {
                oprot.writeFieldBegin(EXPS_FIELD_DESC);
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, this.exps.size()));
                for (String _iter24 : this.exps) {
                    oprot.writeString(_iter24);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of search.
     */
    public static class search_result implements org.apache.thrift.TBase<search_result, search_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("search_result");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public search_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public search_result(search_result other) {
        }

        public search_result deepCopy() {
            return new search_result(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(search_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of searchAll.
     */
    public static class searchAll_args implements org.apache.thrift.TBase<searchAll_args, searchAll_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("searchAll_args");
        private static final org.apache.thrift.protocol.TField CRITERIA_FIELD_DESC = new org.apache.thrift.protocol.TField("criteria", org.apache.thrift.protocol.TType.STRUCT, (short) 1);
        private static final org.apache.thrift.protocol.TField EXPLORER_IDS_FIELD_DESC = new org.apache.thrift.protocol.TField("explorerIds", org.apache.thrift.protocol.TType.LIST, (short) 2);
        private static final org.apache.thrift.protocol.TField FULL_SEARCH_FIELD_DESC = new org.apache.thrift.protocol.TField("fullSearch", org.apache.thrift.protocol.TType.BOOL, (short) 3);

        public Publisher criteria;
        public java.util.List<String> explorerIds;
        public boolean fullSearch;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            CRITERIA((short) 1, "criteria"),
            EXPLORER_IDS((short) 2, "explorerIds"),
            FULL_SEARCH((short) 3, "fullSearch");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        private java.util.BitSet __isset_bit_vector = new java.util.BitSet(1);

        public searchAll_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public searchAll_args(searchAll_args other) {
            __isset_bit_vector.clear();
            __isset_bit_vector.or(other.__isset_bit_vector);
            if (other.criteria != null) {
                this.criteria = new Publisher(other.criteria);
            }
            if (other.explorerIds != null) {
                this.explorerIds = new java.util.ArrayList<String>(other.explorerIds);
            }
            this.fullSearch = other.fullSearch;
        }

        public searchAll_args deepCopy() {
            return new searchAll_args(this);
        }

        public void clear() {
            this.criteria = null;
            this.explorerIds = null;
            setFullSearchIsSet(false);
            this.fullSearch = false;
        }

        public Publisher getCriteria() {
            return this.criteria;
        }

        public searchAll_args setCriteria(Publisher criteria) {
            this.criteria = criteria;
            return this;
        }

        public void unsetCriteria() {
            this.criteria = null;
        }

        public boolean isSetCriteria() {
            return this.criteria != null;
        }

        public void setCriteriaIsSet(boolean value) {
            if (!value) {
                this.criteria = null;
            }
        }

        public java.util.List<String> getExplorerIds() {
            return this.explorerIds;
        }

        public searchAll_args setExplorerIds(java.util.List<String> explorerIds) {
            this.explorerIds = explorerIds;
            return this;
        }

        public void unsetExplorerIds() {
            this.explorerIds = null;
        }

        public boolean isSetExplorerIds() {
            return this.explorerIds != null;
        }

        public void setExplorerIdsIsSet(boolean value) {
            if (!value) {
                this.explorerIds = null;
            }
        }

        public boolean isFullSearch() {
            return this.fullSearch;
        }

        public searchAll_args setFullSearch(boolean fullSearch) {
            this.fullSearch = fullSearch;
            setFullSearchIsSet(true);
            return this;
        }

        public void unsetFullSearch() {
            __isset_bit_vector.clear(0);
        }

        public boolean isSetFullSearch() {
            return __isset_bit_vector.get(0);
        }

        public void setFullSearchIsSet(boolean value) {
            __isset_bit_vector.set(0, value);
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case CRITERIA:
                if (value == null) {
                    unsetCriteria();
                } else {
                    setCriteria((Publisher) value);
                }
                break;
            case EXPLORER_IDS:
                if (value == null) {
                    unsetExplorerIds();
                } else {
                    setExplorerIds((java.util.List<String>) value);
                }
                break;
            case FULL_SEARCH:
                if (value == null) {
                    unsetFullSearch();
                } else {
                    setFullSearch((Boolean) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case CRITERIA:
                return getCriteria();
            case EXPLORER_IDS:
                return getExplorerIds();
            case FULL_SEARCH:
                return isFullSearch();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case CRITERIA:
                return isSetCriteria();
            case EXPLORER_IDS:
                return isSetExplorerIds();
            case FULL_SEARCH:
                return isSetFullSearch();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(searchAll_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetCriteria()).compareTo(other.isSetCriteria());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetCriteria()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.criteria, other.criteria);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetExplorerIds()).compareTo(other.isSetExplorerIds());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetExplorerIds()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.explorerIds, other.explorerIds);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetFullSearch()).compareTo(other.isSetFullSearch());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetFullSearch()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.fullSearch, other.fullSearch);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // CRITERIA
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.criteria = new Publisher();
                        this.criteria.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // EXPLORER_IDS
                    if (field.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            org.apache.thrift.protocol.TList _list25 = iprot.readListBegin();
                            this.explorerIds = new java.util.ArrayList<String>(_list25.size);
                            for (int _i = 0; _i < _list25.size; ++_i) {
                                String _elem26;
                                _elem26 = iprot.readString();
                                this.explorerIds.add(_elem26);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3: // FULL_SEARCH
                    if (field.type == org.apache.thrift.protocol.TType.BOOL) {
                        this.fullSearch = iprot.readBool();
                        setFullSearchIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.criteria != null) {
                oprot.writeFieldBegin(CRITERIA_FIELD_DESC);
                this.criteria.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.explorerIds != null) {
                oprot.writeFieldBegin(EXPLORER_IDS_FIELD_DESC);
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, this.explorerIds.size()));
                for (String _iter27 : this.explorerIds) {
                    oprot.writeString(_iter27);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if (isSetFullSearch()) {
                oprot.writeFieldBegin(FULL_SEARCH_FIELD_DESC);
                oprot.writeBool(this.fullSearch);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of searchAll.
     */
    public static class searchAll_result implements org.apache.thrift.TBase<searchAll_result, searchAll_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("searchAll_result");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public searchAll_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public searchAll_result(searchAll_result other) {
        }

        public searchAll_result deepCopy() {
            return new searchAll_result(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(searchAll_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of cancelSearch.
     */
    public static class cancelSearch_args implements org.apache.thrift.TBase<cancelSearch_args, cancelSearch_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("cancelSearch_args");
        private static final org.apache.thrift.protocol.TField TIDS_FIELD_DESC = new org.apache.thrift.protocol.TField("tids", org.apache.thrift.protocol.TType.LIST, (short) 1);

        public java.util.List<String> tids;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            TIDS((short) 1, "tids");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public cancelSearch_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public cancelSearch_args(cancelSearch_args other) {
            if (other.tids != null) {
                this.tids = new java.util.ArrayList<String>(other.tids);
            }
        }

        public cancelSearch_args deepCopy() {
            return new cancelSearch_args(this);
        }

        public void clear() {
            this.tids = null;
        }

        public java.util.List<String> getTids() {
            return this.tids;
        }

        public cancelSearch_args setTids(java.util.List<String> tids) {
            this.tids = tids;
            return this;
        }

        public void unsetTids() {
            this.tids = null;
        }

        public boolean isSetTids() {
            return this.tids != null;
        }

        public void setTidsIsSet(boolean value) {
            if (!value) {
                this.tids = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case TIDS:
                if (value == null) {
                    unsetTids();
                } else {
                    setTids((java.util.List<String>) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case TIDS:
                return getTids();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case TIDS:
                return isSetTids();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(cancelSearch_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetTids()).compareTo(other.isSetTids());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetTids()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tids, other.tids);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // TIDS
                    if (field.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            org.apache.thrift.protocol.TList _list28 = iprot.readListBegin();
                            this.tids = new java.util.ArrayList<String>(_list28.size);
                            for (int _i = 0; _i < _list28.size; ++_i) {
                                String _elem29;
                                _elem29 = iprot.readString();
                                this.tids.add(_elem29);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.tids != null) {
                oprot.writeFieldBegin(TIDS_FIELD_DESC);
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, this.tids.size()));
                for (String _iter30 : this.tids) {
                    oprot.writeString(_iter30);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of cancelSearch.
     */
    public static class cancelSearch_result implements org.apache.thrift.TBase<cancelSearch_result, cancelSearch_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("cancelSearch_result");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public cancelSearch_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public cancelSearch_result(cancelSearch_result other) {
        }

        public cancelSearch_result deepCopy() {
            return new cancelSearch_result(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(cancelSearch_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of clearDiscoveredCache.
     */
    public static class clearDiscoveredCache_args implements org.apache.thrift.TBase<clearDiscoveredCache_args, clearDiscoveredCache_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("clearDiscoveredCache_args");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public clearDiscoveredCache_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public clearDiscoveredCache_args(clearDiscoveredCache_args other) {
        }

        public clearDiscoveredCache_args deepCopy() {
            return new clearDiscoveredCache_args(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(clearDiscoveredCache_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of clearDiscoveredCache.
     */
    public static class clearDiscoveredCache_result implements org.apache.thrift.TBase<clearDiscoveredCache_result, clearDiscoveredCache_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("clearDiscoveredCache_result");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public clearDiscoveredCache_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public clearDiscoveredCache_result(clearDiscoveredCache_result other) {
        }

        public clearDiscoveredCache_result deepCopy() {
            return new clearDiscoveredCache_result(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(clearDiscoveredCache_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of setDiscoverable.
     */
    public static class setDiscoverable_args implements org.apache.thrift.TBase<setDiscoverable_args, setDiscoverable_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("setDiscoverable_args");
        private static final org.apache.thrift.protocol.TField CONTROL_FIELD_DESC = new org.apache.thrift.protocol.TField("control", org.apache.thrift.protocol.TType.BOOL, (short) 1);
        private static final org.apache.thrift.protocol.TField TIMEOUT_SECONDS_FIELD_DESC = new org.apache.thrift.protocol.TField("timeoutSeconds", org.apache.thrift.protocol.TType.I32, (short) 2);
        private static final org.apache.thrift.protocol.TField TIDS_FIELD_DESC = new org.apache.thrift.protocol.TField("tids", org.apache.thrift.protocol.TType.LIST, (short) 3);

        public boolean control;
        public int timeoutSeconds;
        public java.util.List<String> tids;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            CONTROL((short) 1, "control"),
            TIMEOUT_SECONDS((short) 2, "timeoutSeconds"),
            TIDS((short) 3, "tids");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        private java.util.BitSet __isset_bit_vector = new java.util.BitSet(2);

        public setDiscoverable_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public setDiscoverable_args(setDiscoverable_args other) {
            __isset_bit_vector.clear();
            __isset_bit_vector.or(other.__isset_bit_vector);
            this.control = other.control;
            this.timeoutSeconds = other.timeoutSeconds;
            if (other.tids != null) {
                this.tids = new java.util.ArrayList<String>(other.tids);
            }
        }

        public setDiscoverable_args deepCopy() {
            return new setDiscoverable_args(this);
        }

        public void clear() {
            setControlIsSet(false);
            this.control = false;
            setTimeoutSecondsIsSet(false);
            this.timeoutSeconds = 0;
            this.tids = null;
        }

        public boolean isControl() {
            return this.control;
        }

        public setDiscoverable_args setControl(boolean control) {
            this.control = control;
            setControlIsSet(true);
            return this;
        }

        public void unsetControl() {
            __isset_bit_vector.clear(0);
        }

        public boolean isSetControl() {
            return __isset_bit_vector.get(0);
        }

        public void setControlIsSet(boolean value) {
            __isset_bit_vector.set(0, value);
        }

        public int getTimeoutSeconds() {
            return this.timeoutSeconds;
        }

        public setDiscoverable_args setTimeoutSeconds(int timeoutSeconds) {
            this.timeoutSeconds = timeoutSeconds;
            setTimeoutSecondsIsSet(true);
            return this;
        }

        public void unsetTimeoutSeconds() {
            __isset_bit_vector.clear(1);
        }

        public boolean isSetTimeoutSeconds() {
            return __isset_bit_vector.get(1);
        }

        public void setTimeoutSecondsIsSet(boolean value) {
            __isset_bit_vector.set(1, value);
        }

        public java.util.List<String> getTids() {
            return this.tids;
        }

        public setDiscoverable_args setTids(java.util.List<String> tids) {
            this.tids = tids;
            return this;
        }

        public void unsetTids() {
            this.tids = null;
        }

        public boolean isSetTids() {
            return this.tids != null;
        }

        public void setTidsIsSet(boolean value) {
            if (!value) {
                this.tids = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case CONTROL:
                if (value == null) {
                    unsetControl();
                } else {
                    setControl((Boolean) value);
                }
                break;
            case TIMEOUT_SECONDS:
                if (value == null) {
                    unsetTimeoutSeconds();
                } else {
                    setTimeoutSeconds((Integer) value);
                }
                break;
            case TIDS:
                if (value == null) {
                    unsetTids();
                } else {
                    setTids((java.util.List<String>) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case CONTROL:
                return isControl();
            case TIMEOUT_SECONDS:
                return getTimeoutSeconds();
            case TIDS:
                return getTids();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case CONTROL:
                return isSetControl();
            case TIMEOUT_SECONDS:
                return isSetTimeoutSeconds();
            case TIDS:
                return isSetTids();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(setDiscoverable_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetControl()).compareTo(other.isSetControl());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetControl()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.control, other.control);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetTimeoutSeconds()).compareTo(other.isSetTimeoutSeconds());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetTimeoutSeconds()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timeoutSeconds, other.timeoutSeconds);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetTids()).compareTo(other.isSetTids());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetTids()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.tids, other.tids);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // CONTROL
                    if (field.type == org.apache.thrift.protocol.TType.BOOL) {
                        this.control = iprot.readBool();
                        setControlIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // TIMEOUT_SECONDS
                    if (field.type == org.apache.thrift.protocol.TType.I32) {
                        this.timeoutSeconds = iprot.readI32();
                        setTimeoutSecondsIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3: // TIDS
                    if (field.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            org.apache.thrift.protocol.TList _list31 = iprot.readListBegin();
                            this.tids = new java.util.ArrayList<String>(_list31.size);
                            for (int _i = 0; _i < _list31.size; ++_i) {
                                String _elem32;
                                _elem32 = iprot.readString();
                                this.tids.add(_elem32);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (isSetControl()) {
                oprot.writeFieldBegin(CONTROL_FIELD_DESC);
                oprot.writeBool(this.control);
                oprot.writeFieldEnd();
            }
            if (isSetTimeoutSeconds()) {
                oprot.writeFieldBegin(TIMEOUT_SECONDS_FIELD_DESC);
                oprot.writeI32(this.timeoutSeconds);
                oprot.writeFieldEnd();
            }
            if (this.tids != null) {
                oprot.writeFieldBegin(TIDS_FIELD_DESC);
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, this.tids.size()));
                for (String _iter33 : this.tids) {
                    oprot.writeString(_iter33);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of setDiscoverable.
     */
    public static class setDiscoverable_result implements org.apache.thrift.TBase<setDiscoverable_result, setDiscoverable_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("setDiscoverable_result");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public setDiscoverable_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public setDiscoverable_result(setDiscoverable_result other) {
        }

        public setDiscoverable_result deepCopy() {
            return new setDiscoverable_result(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(setDiscoverable_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of verifyConnectivity.
     */
    public static class verifyConnectivity_args implements org.apache.thrift.TBase<verifyConnectivity_args, verifyConnectivity_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("verifyConnectivity_args");
        private static final org.apache.thrift.protocol.TField DEVICES_FIELD_DESC = new org.apache.thrift.protocol.TField("devices", org.apache.thrift.protocol.TType.LIST, (short) 1);

        public java.util.List<Device> devices;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            DEVICES((short) 1, "devices");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public verifyConnectivity_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public verifyConnectivity_args(verifyConnectivity_args other) {
            if (other.devices != null) {
                this.devices = other.devices.stream().map(Device::new).collect(java.util.stream.Collectors.toCollection(java.util.ArrayList::new));
            }
        }

        public verifyConnectivity_args deepCopy() {
            return new verifyConnectivity_args(this);
        }

        public void clear() {
            this.devices = null;
        }

        public java.util.List<Device> getDevices() {
            return this.devices;
        }

        public verifyConnectivity_args setDevices(java.util.List<Device> devices) {
            this.devices = devices;
            return this;
        }

        public void unsetDevices() {
            this.devices = null;
        }

        public boolean isSetDevices() {
            return this.devices != null;
        }

        public void setDevicesIsSet(boolean value) {
            if (!value) {
                this.devices = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case DEVICES:
                if (value == null) {
                    unsetDevices();
                } else {
                    setDevices((java.util.List<Device>) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case DEVICES:
                return getDevices();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case DEVICES:
                return isSetDevices();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(verifyConnectivity_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetDevices()).compareTo(other.isSetDevices());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDevices()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.devices, other.devices);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // DEVICES
                    if (field.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            org.apache.thrift.protocol.TList _list34 = iprot.readListBegin();
                            this.devices = new java.util.ArrayList<Device>(_list34.size);
                            for (int _i = 0; _i < _list34.size; ++_i) {
                                Device _elem35;
                                _elem35 = new Device();
                                _elem35.read(iprot);
                                this.devices.add(_elem35);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.devices != null) {
                oprot.writeFieldBegin(DEVICES_FIELD_DESC);
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, this.devices.size()));
                for (Device _iter36 : this.devices) {
                    _iter36.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of verifyConnectivity.
     */
    public static class verifyConnectivity_result implements org.apache.thrift.TBase<verifyConnectivity_result, verifyConnectivity_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("verifyConnectivity_result");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public verifyConnectivity_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public verifyConnectivity_result(verifyConnectivity_result other) {
        }

        public verifyConnectivity_result deepCopy() {
            return new verifyConnectivity_result(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(verifyConnectivity_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of registerDataExporter.
     */
    public static class registerDataExporter_args implements org.apache.thrift.TBase<registerDataExporter_args, registerDataExporter_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("registerDataExporter_args");
        private static final org.apache.thrift.protocol.TField DESCRIPTION_FIELD_DESC = new org.apache.thrift.protocol.TField("description", org.apache.thrift.protocol.TType.STRUCT, (short) 1);
        private static final org.apache.thrift.protocol.TField ROUTES_FIELD_DESC = new org.apache.thrift.protocol.TField("routes", org.apache.thrift.protocol.TType.LIST, (short) 2);

        public Publisher description;
        public java.util.List<String> routes;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            DESCRIPTION((short) 1, "description"),
            ROUTES((short) 2, "routes");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public registerDataExporter_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public registerDataExporter_args(registerDataExporter_args other) {
            if (other.description != null) {
                this.description = new Publisher(other.description);
            }
            if (other.routes != null) {
                this.routes = new java.util.ArrayList<String>(other.routes);
            }
        }

        public registerDataExporter_args deepCopy() {
            return new registerDataExporter_args(this);
        }

        public void clear() {
            this.description = null;
            this.routes = null;
        }

        public Publisher getDescription() {
            return this.description;
        }

        public registerDataExporter_args setDescription(Publisher description) {
            this.description = description;
            return this;
        }

        public void unsetDescription() {
            this.description = null;
        }

        public boolean isSetDescription() {
            return this.description != null;
        }

        public void setDescriptionIsSet(boolean value) {
            if (!value) {
                this.description = null;
            }
        }

        public java.util.List<String> getRoutes() {
            return this.routes;
        }

        public registerDataExporter_args setRoutes(java.util.List<String> routes) {
            this.routes = routes;
            return this;
        }

        public void unsetRoutes() {
            this.routes = null;
        }

        public boolean isSetRoutes() {
            return this.routes != null;
        }

        public void setRoutesIsSet(boolean value) {
            if (!value) {
                this.routes = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case DESCRIPTION:
                if (value == null) {
                    unsetDescription();
                } else {
                    setDescription((Publisher) value);
                }
                break;
            case ROUTES:
                if (value == null) {
                    unsetRoutes();
                } else {
                    setRoutes((java.util.List<String>) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case DESCRIPTION:
                return getDescription();
            case ROUTES:
                return getRoutes();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case DESCRIPTION:
                return isSetDescription();
            case ROUTES:
                return isSetRoutes();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(registerDataExporter_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetDescription()).compareTo(other.isSetDescription());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDescription()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.description, other.description);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetRoutes()).compareTo(other.isSetRoutes());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetRoutes()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.routes, other.routes);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // DESCRIPTION
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.description = new Publisher();
                        this.description.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // ROUTES
                    if (field.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            org.apache.thrift.protocol.TList _list37 = iprot.readListBegin();
                            this.routes = new java.util.ArrayList<String>(_list37.size);
                            for (int _i = 0; _i < _list37.size; ++_i) {
                                String _elem38;
                                _elem38 = iprot.readString();
                                this.routes.add(_elem38);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.description != null) {
                oprot.writeFieldBegin(DESCRIPTION_FIELD_DESC);
                this.description.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.routes != null) {
                oprot.writeFieldBegin(ROUTES_FIELD_DESC);
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, this.routes.size()));
                for (String _iter39 : this.routes) {
                    oprot.writeString(_iter39);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of registerDataExporter.
     */
    public static class registerDataExporter_result implements org.apache.thrift.TBase<registerDataExporter_result, registerDataExporter_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("registerDataExporter_result");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public registerDataExporter_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public registerDataExporter_result(registerDataExporter_result other) {
        }

        public registerDataExporter_result deepCopy() {
            return new registerDataExporter_result(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(registerDataExporter_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of deregisterDataExporter.
     */
    public static class deregisterDataExporter_args implements org.apache.thrift.TBase<deregisterDataExporter_args, deregisterDataExporter_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("deregisterDataExporter_args");
        private static final org.apache.thrift.protocol.TField SERVICE_FIELD_DESC = new org.apache.thrift.protocol.TField("service", org.apache.thrift.protocol.TType.STRUCT, (short) 1);

        public Publisher service;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SERVICE((short) 1, "service");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public deregisterDataExporter_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public deregisterDataExporter_args(deregisterDataExporter_args other) {
            if (other.service != null) {
                this.service = new Publisher(other.service);
            }
        }

        public deregisterDataExporter_args deepCopy() {
            return new deregisterDataExporter_args(this);
        }

        public void clear() {
            this.service = null;
        }

        public Publisher getService() {
            return this.service;
        }

        public deregisterDataExporter_args setService(Publisher service) {
            this.service = service;
            return this;
        }

        public void unsetService() {
            this.service = null;
        }

        public boolean isSetService() {
            return this.service != null;
        }

        public void setServiceIsSet(boolean value) {
            if (!value) {
                this.service = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SERVICE:
                if (value == null) {
                    unsetService();
                } else {
                    setService((Publisher) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SERVICE:
                return getService();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SERVICE:
                return isSetService();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(deregisterDataExporter_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetService()).compareTo(other.isSetService());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetService()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.service, other.service);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // SERVICE
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.service = new Publisher();
                        this.service.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.service != null) {
                oprot.writeFieldBegin(SERVICE_FIELD_DESC);
                this.service.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of deregisterDataExporter.
     */
    public static class deregisterDataExporter_result implements org.apache.thrift.TBase<deregisterDataExporter_result, deregisterDataExporter_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("deregisterDataExporter_result");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public deregisterDataExporter_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public deregisterDataExporter_result(deregisterDataExporter_result other) {
        }

        public deregisterDataExporter_result deepCopy() {
            return new deregisterDataExporter_result(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(deregisterDataExporter_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }
}
