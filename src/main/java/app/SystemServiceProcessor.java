/*
 * Server for the bundled system services. It answers registry lookups with the registry given at
 * construction instead of a remote connection. Releasing a registration does nothing, getRegistry
 * returns null, and isRestartOnExit reports true.
 */
package app;

import app.connect.ServiceConnector;
import app.export.RegistryService;
import app.server.WhisperServer;

import org.apache.thrift.TException;

public class SystemServiceProcessor extends WhisperServer {
    public RegistryService.Iface description;

    public SystemServiceProcessor(WhisperServer.ServerArgs args, RegistryService.Iface description) {
        super(args);
        this.description = description;
    }

    @Override
    public void releaseRegistration(ServiceConnector<RegistryService.Iface, RegistryService.Client> connector) {}

    @Override
    public RegistryService.Iface getRegistryInterface(ServiceConnector<RegistryService.Iface, RegistryService.Client> connector) {
        return description;
    }

    @Override
    public ServiceConnector<RegistryService.Iface, RegistryService.Client> getRegistry() throws TException {
        return null;
    }

    @Override
    public boolean isRestartOnExit() {
        return true;
    }
}
