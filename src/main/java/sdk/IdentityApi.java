package sdk;

import app.service.NotStartedException;

/**
 * Identity of the local platform: its host name and version.
 */
public interface IdentityApi {
    String getHostName() throws NotStartedException;

    String getVersion() throws NotStartedException;
}
