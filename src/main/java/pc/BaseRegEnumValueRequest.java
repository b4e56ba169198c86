package pc;

import java.io.IOException;

public class BaseRegEnumValueRequest extends com.rapid7.client.dcerpc.messages.RequestCall<BaseRegEnumValueResponse> {
    public final byte[] hKey;
    public final int index;
    public final int valueNameLength;
    public final int dataLength;

    public BaseRegEnumValueRequest(byte[] hKey, int index, int valueNameLength1, int dataLength) {
        super((short) 10);
        this.hKey = hKey;
        this.index = index;
        valueNameLength = valueNameLength1;
        this.dataLength = dataLength;
    }

    @Override
    public BaseRegEnumValueResponse getResponseObject() {
        return new BaseRegEnumValueResponse();
    }

    @Override
    public void marshal(com.rapid7.client.dcerpc.io.PacketOutput output) throws IOException {
        output.write(hKey);
        output.writeInt(index);
        output.writeEmptyRPCUnicodeString(valueNameLength);
        // Same tail as BaseRegQueryValueRequest: zero, an empty array of dataLength, dataLength, then
        // zero, each after a referent.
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
