package app.session;

import app.export.DataSource2;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Thrift struct of one data transfer: its id (field 1, i32), the key of the data (2, string), the
 * callback the data is sent to (3, DataSource2) and the size of the data (4, i64). Only the
 * members callers use are written.
 */
public class Session implements java.io.Serializable {
    private static final TStruct STRUCT_DESC = new TStruct("Session");
    public static final TField SESSION_ID_FIELD_DESC = new TField("sessionId", TType.I32, (short) 1);
    public static final TField DATA_KEY_FIELD_DESC = new TField("dataKey", TType.STRING, (short) 2);
    public static final TField DATA_EXPORTER_FIELD_DESC = new TField("dataExporter", TType.STRUCT, (short) 3);
    public static final TField TOTAL_BYTES_FIELD_DESC = new TField("totalBytes", TType.I64, (short) 4);

    public int sessionId;
    public String dataKey;
    public DataSource2 dataExporter;
    public long totalBytes;

    public Session() {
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
                        this.sessionId = iprot.readI32();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        this.dataKey = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.STRUCT) {
                        this.dataExporter = new DataSource2();
                        this.dataExporter.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.I64) {
                        this.totalBytes = iprot.readI64();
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
        oprot.writeFieldBegin(SESSION_ID_FIELD_DESC);
        oprot.writeI32(this.sessionId);
        oprot.writeFieldEnd();
        if (this.dataKey != null) {
            oprot.writeFieldBegin(DATA_KEY_FIELD_DESC);
            oprot.writeString(this.dataKey);
            oprot.writeFieldEnd();
        }
        if (this.dataExporter != null) {
            oprot.writeFieldBegin(DATA_EXPORTER_FIELD_DESC);
            this.dataExporter.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(TOTAL_BYTES_FIELD_DESC);
        oprot.writeI64(this.totalBytes);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        return "Session(sessionId:" + this.sessionId + ", dataKey:" + this.dataKey
                + ", dataExporter:" + this.dataExporter + ", totalBytes:" + this.totalBytes + ")";
    }
}
