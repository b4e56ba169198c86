/*
 * Builds an extra service bundle around the registrar; a null result adds nothing.
 */
package app;

import app.export.RegistryService;

public interface ServiceFactory {
    SystemServices createService(RegistryService.Iface registry);
}
