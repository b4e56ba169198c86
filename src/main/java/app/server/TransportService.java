package app.server;

import org.apache.thrift.transport.TTransport;

import app.export.Device;
import app.export.Publisher;
import app.transport.BridgeTransport;

/**
 * Utility class for accessing transport (connection) details within a callback service.
 */
public abstract class TransportService extends CallbackService {
	
	public TransportService(String labels) {
		super(labels);		
	}
	
	public TransportService(Publisher description) {
		super(description);
	}

	/**
	 * Return a device description associated with the active transport (connection) thread.
     *
     * @return The device of the active transport, or null if the transport is not a BridgeTransport.
     */
	public Device getTransportDescription() {
        // The transport is looked up for the thread running this call, so this is meaningful only
        // inside a request handled by WhisperServer.
        TTransport transport = WhisperServer.getCurrentTransport();
		if (transport instanceof BridgeTransport) {
			return ((BridgeTransport) transport).getDevice();
		} else {
			// Other transport types carry no device here, so callers must handle null.
			return null;
		}
	}
}
