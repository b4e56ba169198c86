/*
 * Factory whose createIdentifiable always returns null and whose createEndpoint wraps the given
 * connection params in a new ServiceLauncher.
 */
package app.whisper;

import android.content.Context;

import java.util.Map;

import app.cymeren.ServiceLauncher;
import discovery.Identifiable;
import discovery.IdentifiedEndpoint;

public class PlatformFactoryImpl implements ServiceFactory {
    @Override
    public Identifiable createIdentifiable(Context context, Map<String, String> conf) {
        return null;
    }

    @Override
    public IdentifiedEndpoint createEndpoint(ConnectionParams params) {
        return new ServiceLauncher(params);
    }

}
