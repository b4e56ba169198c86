/*
 * Declares one callback that receives a Thrift service client once ready.
 */
package app.connect;

import org.apache.thrift.TServiceClient;

public interface ClientCallback {
    void onClientReady(TServiceClient client);
}
