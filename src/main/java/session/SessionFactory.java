package session;

import l8.SessionHandler;
import p8.Session;

// A factory that creates new sessions.
public interface SessionFactory {
    /**
     * Builds a session for the endpoint, with events passed to the handler and tagged by the
     * unique id.
     */
    Session create(final String endpoint,
                              final SessionHandler handler,
                              final String sessionUniqueId);
}
