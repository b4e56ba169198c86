package app.whisper;

import android.content.Context;

import java.util.Map;

import discovery.Identifiable;
import discovery.IdentifiedEndpoint;

/**
 * Factory for the objects published for a service.
 */
public interface ServiceFactory {

    /**
     * Create an identifiable for this connection.
     *
     * @param context The current context
     * @param attributes The attributes for the identifiable
     * @return representation of the identifiable
     */
    Identifiable createIdentifiable(Context context, Map<String, String> attributes);

    /**
     * Create an endpoint for this connection.
     *
     * @param connectionParams The connection parameters
     *
     * @return representation of the endpoint to be published
     */
    IdentifiedEndpoint createEndpoint(ConnectionParams connectionParams);

}
