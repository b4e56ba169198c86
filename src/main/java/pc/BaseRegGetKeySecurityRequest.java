package pc;

import java.io.IOException;

public class BaseRegGetKeySecurityRequest extends com.rapid7.client.dcerpc.messages.RequestCall<BaseRegGetKeySecurityResponse> {
    /**
     * Mutable static; reassigning it affects only instances built afterwards.
     */
    public static short opNum = 12;
    public final byte[] hKey;
    public final int securityInformation;
    public final int securityDescriptorSize;

    public BaseRegGetKeySecurityRequest(byte[] hKey, int securityInformation, int securityDescriptorSize) {
        super(opNum);
        this.hKey = hKey;
        this.securityInformation = securityInformation;
        this.securityDescriptorSize = securityDescriptorSize;
    }

    @Override
    public BaseRegGetKeySecurityResponse getResponseObject() {
        return new BaseRegGetKeySecurityResponse();
    }

    @Override
    public void marshal(com.rapid7.client.dcerpc.io.PacketOutput output) throws IOException {
        output.write(hKey);
        output.writeInt(securityInformation);
        com.rapid7.client.dcerpc.msrrp.objects.RPCSecurityDescriptor descriptor = new com.rapid7.client.dcerpc.msrrp.objects.RPCSecurityDescriptor();
        descriptor.setCbInSecurityDescriptor(securityDescriptorSize);
        // securityDescriptorSize is wrapped with an empty byte array, not null.
        descriptor.setLpSecurityDescriptor(new byte[0]);
        output.writeMarshallable(descriptor);
    }
}
