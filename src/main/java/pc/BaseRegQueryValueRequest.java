package pc;

import java.io.IOException;

public class BaseRegQueryValueRequest extends com.rapid7.client.dcerpc.messages.RequestCall<BaseRegQueryValueResponse> {
    public final byte[] hKey;
    public final com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated valueName;
    public final int dataLength;

    public BaseRegQueryValueRequest(byte[] hKey1, com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated valueName1, int dataLength) {
        super((short) 17);
        hKey = hKey1;
        valueName = valueName1;
        this.dataLength = dataLength;
    }

    @Override
    public BaseRegQueryValueResponse getResponseObject() {
        return new BaseRegQueryValueResponse();
    }

    @Override
    public void marshal(com.rapid7.client.dcerpc.io.PacketOutput output) throws IOException {
        output.write(hKey);
        output.writeMarshallable(valueName);
        output.align(com.rapid7.client.dcerpc.io.ndr.Alignment.FOUR);
        // Each referent comes before one value: 0, an empty array of dataLength, dataLength, then 0.
        output.writeReferentID();
        output.writeInt(0);
        output.writeReferentID();
        output.writeEmptyCVArray(dataLength);
        output.writeReferentID();
        output.writeInt(dataLength);
        output.writeReferentID();
        output.writeInt(0);
    }
}
