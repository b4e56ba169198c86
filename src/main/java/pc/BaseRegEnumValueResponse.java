package pc;

import java.io.IOException;

public class BaseRegEnumValueResponse extends com.rapid7.client.dcerpc.messages.RequestResponse {
    public com.rapid7.client.dcerpc.io.ndr.arrays.RPCConformantVaryingByteArray data;
    public Integer type;
    public com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated name;

    public Integer getType() {
        return type;
    }

    public com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated getName() {
        return name;
    }

    public com.rapid7.client.dcerpc.io.ndr.arrays.RPCConformantVaryingByteArray getData() {
        return data;
    }

    @Override
    public void unmarshalResponse(com.rapid7.client.dcerpc.io.PacketInput input) throws IOException {
        input.readUnmarshallable(name = new com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated());
        com.rapid7.client.dcerpc.io.ndr.Alignment four = com.rapid7.client.dcerpc.io.ndr.Alignment.FOUR;
        input.align(four);
        if (input.readReferentID() != 0) {
            type = input.readInt();
        } else {
            type = null;
        }
        // This flag is consumed but ignored: data is always read, whatever the flag's value.
        input.readReferentID();
        input.readUnmarshallable(data = new com.rapid7.client.dcerpc.io.ndr.arrays.RPCConformantVaryingByteArray());
        input.align(four);
        // The two sizes after data (a flag and a value each) are skipped.
        input.fullySkipBytes(8);
        input.fullySkipBytes(8);
    }
}
