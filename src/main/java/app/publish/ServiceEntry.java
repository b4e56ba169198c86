package app.publish;

import java.io.Serializable;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Thrift struct naming one property of a publisher by its key (field 1, string); the key
 * "com.amzn.cymeren.ALL_AVAILABLE_PROPERTIES" stands for all of them. Only the members callers
 * use are written.
 */
public class ServiceEntry implements Serializable {
    private static final TStruct STRUCT_DESC = new TStruct("ServiceEntry");
    public static final TField KEY_FIELD_DESC = new TField("key", TType.STRING, (short) 1);

    public String key;

    public ServiceEntry() {
    }

    public ServiceEntry(String key) {
        this();
        this.key = key;
    }

    public String getKey() {
        return this.key;
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.key != null) {
            oprot.writeFieldBegin(KEY_FIELD_DESC);
            oprot.writeString(this.key);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        return "ServiceEntry(key:" + this.key + ")";
    }
}
