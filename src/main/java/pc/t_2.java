package pc;

import java.io.IOException;

public class t_2 extends com.rapid7.client.dcerpc.messages.RequestResponse {
    public com.rapid7.client.dcerpc.msrrp.objects.RPCSecurityDescriptor y;

    public com.rapid7.client.dcerpc.msrrp.objects.RPCSecurityDescriptor r() {
        return y;
    }

    @Override
    public void unmarshalResponse(com.rapid7.client.dcerpc.io.PacketInput w_) throws IOException {
        // Each call replaces y with a newly read com.rapid7.client.dcerpc.msrrp.objects.RPCSecurityDescriptor.
        w_.readUnmarshallable(y = new com.rapid7.client.dcerpc.msrrp.objects.RPCSecurityDescriptor());
    }
}
