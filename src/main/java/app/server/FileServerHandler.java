package app.server;

import java.util.List;

import org.apache.thrift.TException;

import app.export.RegistryService;

/**
 * A hosted service: registers its description with the registrar on the given transports.
 */
public interface FileServerHandler extends CallbackListener {
    void registerServices(RegistryService.Iface registrar, List<String> transports) throws TException;
}
