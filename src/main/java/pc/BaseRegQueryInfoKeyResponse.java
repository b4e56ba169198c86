package pc;

import java.io.IOException;

public class BaseRegQueryInfoKeyResponse extends com.rapid7.client.dcerpc.messages.RequestResponse {
    public long lastWriteTime;
    public int securityDescriptorSize;
    public int maxValueLen;
    public int maxValueNameLen;
    public int values;
    public int maxClassLen;
    public int maxSubKeyLen;
    public int subKeys;

    public int getValues() {
        return values;
    }

    public int getSubKeys() {
        return subKeys;
    }

    public int getSecurityDescriptorSize() {
        return securityDescriptorSize;
    }

    public int getMaxValueNameLen() {
        return maxValueNameLen;
    }

    public int getMaxValueLen() {
        return maxValueLen;
    }

    public int getMaxSubKeyLen() {
        return maxSubKeyLen;
    }

    public int getMaxClassLen() {
        return maxClassLen;
    }

    public long getLastWriteTime() {
        return lastWriteTime;
    }

    @Override
    public void unmarshalResponse(com.rapid7.client.dcerpc.io.PacketInput input) throws IOException {
        // The leading structure is read into a throwaway object only to move past it.
        input.readUnmarshallable(new com.rapid7.client.dcerpc.objects.RPCUnicodeString.NullTerminated());
        input.align(com.rapid7.client.dcerpc.io.ndr.Alignment.FOUR);
        // Fields arrive as subKeys, maxSubKeyLen, maxClassLen, values, maxValueNameLen, maxValueLen,
        // securityDescriptorSize, then the long lastWriteTime; keep this order.
        subKeys = input.readInt();
        maxSubKeyLen = input.readInt();
        maxClassLen = input.readInt();
        values = input.readInt();
        maxValueNameLen = input.readInt();
        maxValueLen = input.readInt();
        securityDescriptorSize = input.readInt();
        lastWriteTime = input.readLong();
    }
}
