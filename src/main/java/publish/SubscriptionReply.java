package publish;

import java.util.ArrayList;
import java.util.List;

import app.publish.Property;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * Thrift struct a publisher's device answers a property subscription (or its review) with: the
 * result (field 1, i32), the reason (2, i32), the subscription's id (3, string), how long it lasts
 * in milliseconds (4, i64) and the current values of the subscribed properties (5, list). Only the
 * members callers use are written.
 */
public class SubscriptionReply implements java.io.Serializable {
    public ResultCode result;
    public ReasonCode reason;
    public String subscriptionId;
    public long timeout;
    public List<Property> properties;

    public SubscriptionReply() {
    }

    public SubscriptionReply setResult(ResultCode result) {
        this.result = result;
        return this;
    }

    public SubscriptionReply setReason(ReasonCode reason) {
        this.reason = reason;
        return this;
    }

    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            if (field.id == 1 && field.type == TType.I32) {
                this.result = ResultCode.findByValue(iprot.readI32());
            } else if (field.id == 2 && field.type == TType.I32) {
                this.reason = ReasonCode.findByValue(iprot.readI32());
            } else if (field.id == 3 && field.type == TType.STRING) {
                this.subscriptionId = iprot.readString();
            } else if (field.id == 4 && field.type == TType.I64) {
                this.timeout = iprot.readI64();
            } else if (field.id == 5 && field.type == TType.LIST) {
                TList list = iprot.readListBegin();
                this.properties = new ArrayList<Property>(list.size);
                for (int i = 0; i < list.size; ++i) {
                    Property elem = new Property();
                    elem.read(iprot);
                    this.properties.add(elem);
                }
                iprot.readListEnd();
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public String toString() {
        return "SubscriptionReply(result:" + this.result + ", reason:" + this.reason
                + ", subscriptionId:" + this.subscriptionId + ", timeout:" + this.timeout
                + ", properties:" + this.properties + ")";
    }
}
