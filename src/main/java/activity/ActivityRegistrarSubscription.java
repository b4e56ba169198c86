package activity;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Thrift struct the activity registrar answers a subscription (or its renewal) with: the return
 * code (field 1, i32) and when the subscription expires (field 2, i64, milliseconds). Only the
 * members callers use are written.
 */
public class ActivityRegistrarSubscription implements java.io.Serializable {
    private static final TStruct STRUCT_DESC = new TStruct("ActivityRegistrarSubscription");
    public static final TField RETURN_CODE_FIELD_DESC = new TField("returnCode", TType.I32, (short) 1);
    public static final TField EXPIRATION_TIME_IN_MILLIS_FIELD_DESC = new TField("expirationTimeInMillis", TType.I64, (short) 2);

    public ReturnCode returnCode;
    public long expirationTimeInMillis;

    public ActivityRegistrarSubscription() {
    }

    public ActivityRegistrarSubscription(ReturnCode returnCode, long expirationTimeInMillis) {
        this.returnCode = returnCode;
        this.expirationTimeInMillis = expirationTimeInMillis;
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == TType.I32) {
                        this.returnCode = ReturnCode.findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.I64) {
                        this.expirationTimeInMillis = iprot.readI64();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT_DESC);
        if (this.returnCode != null) {
            oprot.writeFieldBegin(RETURN_CODE_FIELD_DESC);
            oprot.writeI32(this.returnCode.getValue());
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(EXPIRATION_TIME_IN_MILLIS_FIELD_DESC);
        oprot.writeI64(this.expirationTimeInMillis);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        return "ActivityRegistrarSubscription(returnCode:" + this.returnCode
                + ", expirationTimeInMillis:" + this.expirationTimeInMillis + ")";
    }
}
