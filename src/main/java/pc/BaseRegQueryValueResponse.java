package pc;

import java.io.IOException;

public class BaseRegQueryValueResponse extends com.rapid7.client.dcerpc.messages.RequestResponse {
    public com.rapid7.client.dcerpc.io.ndr.arrays.RPCConformantVaryingByteArray data;
    public Integer type;

    public Integer getType() {
        return type;
    }

    public com.rapid7.client.dcerpc.io.ndr.arrays.RPCConformantVaryingByteArray getData() {
        return data;
    }

    @Override
    public void unmarshalResponse(com.rapid7.client.dcerpc.io.PacketInput input) throws IOException {
        // Each value follows a referent flag; a zero flag leaves the field null.
        if (input.readReferentID() != 0) {
            type = input.readInt();
        } else {
            type = null;
        }
        if (input.readReferentID() != 0) {
            input.readUnmarshallable(data = new com.rapid7.client.dcerpc.io.ndr.arrays.RPCConformantVaryingByteArray());
        } else {
            data = null;
        }
        // The last two flagged values are read and dropped.
        if (input.readReferentID() != 0) {
            input.fullySkipBytes(4);
        }
        if (input.readReferentID() != 0) {
            input.fullySkipBytes(4);
        }
    }
}
