package pc;

import java.io.IOException;

public class BaseRegEnumKeyRequest extends com.rapid7.client.dcerpc.messages.RequestCall<BaseRegEnumKeyResponse> {
    public final byte[] hKey;
    public final int index;
    public final int nameLength;
    public final int classLength;

    public BaseRegEnumKeyRequest(byte[] hKey1, int index, int nameLength, int classLength) {
        super((short) 9);
        hKey = hKey1;
        this.index = index;
        this.nameLength = nameLength;
        this.classLength = classLength;
    }

    @Override
    public BaseRegEnumKeyResponse getResponseObject() {
        return new BaseRegEnumKeyResponse();
    }

    @Override
    public void marshal(com.rapid7.client.dcerpc.io.PacketOutput output) throws IOException {
        // index is written as an int, nameLength and classLength as empty strings of those sizes; the
        // body ends with a constant 0L.
        output.write(hKey);
        output.writeInt(index);
        output.writeEmptyRPCUnicodeString(nameLength);
        output.writeReferentID();
        output.writeEmptyRPCUnicodeString(classLength);
        output.writeReferentID();
        output.writeLong(0L);
    }
}
