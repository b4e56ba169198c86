package pc;

import java.io.IOException;

public class BaseRegGetKeySecurityResponse extends com.rapid7.client.dcerpc.messages.RequestResponse {
    public com.rapid7.client.dcerpc.msrrp.objects.RPCSecurityDescriptor securityDescriptor;

    public com.rapid7.client.dcerpc.msrrp.objects.RPCSecurityDescriptor getSecurityDescriptor() {
        return securityDescriptor;
    }

    @Override
    public void unmarshalResponse(com.rapid7.client.dcerpc.io.PacketInput input) throws IOException {
        // Each call replaces securityDescriptor with a newly read RPCSecurityDescriptor.
        input.readUnmarshallable(securityDescriptor = new com.rapid7.client.dcerpc.msrrp.objects.RPCSecurityDescriptor());
    }
}
