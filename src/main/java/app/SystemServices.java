/*
 * Groups managed services behind one SystemServiceProcessor whose thread count is capped at
 * poolSize. Lookups go by service id, and start and stop act on that single server. Both
 * constructors fill services before initRouter, which copies the current values into the server's
 * listener list. That list reflects the map only as it was at construction.
 */
package app;

import app.export.RegistryService;
import app.server.CallbackListener;
import app.server.WhisperServer;

import org.apache.thrift.TException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemServices {
    
    public WhisperServer router;
    public Map<String, ManagedService> services;

    public ManagedService getService(String serviceId) {
        return this.services.get(serviceId);
    }
    
    public boolean hasService(String serviceId) {
        return this.services.containsKey(serviceId);
    }
    
    public void stopServices() {
        this.router.stop();
    }

    public void startServices() throws TException {
        this.router.startServer();
    }
    
    /**
     * Keys come from a fresh createDescription call for each service; when two services share an
     * id, the later one wins.
     */
    public SystemServices(ManagedService[] services, int poolSize, RegistryService.Iface registry) {
        this.services = new HashMap<>();
        for(ManagedService service : services) {
            this.services.put(service.createDescription().getServiceId(), service);
        }
        initRouter(poolSize, registry);
    }

    public SystemServices(Map<String, ManagedService> serviceMap, int poolSize,
                             RegistryService.Iface registry) {
        this.services = serviceMap;
        initRouter(poolSize, registry);
        
    }
    
    public void initRouter(int poolSize, RegistryService.Iface registry) {
        List<CallbackListener> value = new ArrayList<>(this.services.values());
        WhisperServer.ServerArgs args = new WhisperServer.ServerArgs(value).setMaxThreads(poolSize).setName("SystemServices");
        this.router = new SystemServiceProcessor(args, registry);
    }
}
