package activity;

import java.util.ArrayList;
import java.util.List;

import app.export.DataSource2;
import app.export.Device;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * The activity registrar's service (Thrift): subscriptions to activity changes, the search for
 * devices hosting activities, registering and removing activities and changing their access
 * level. Only the client side that callers use is written: each call's arguments are written in
 * parameter order as fields 1..n, and its result is read from field 0.
 */
public class ActivityService {

    public interface Iface {
        public ActivityRegistrarSubscription subscribeToChanges(DataSource2 subscriber) throws TException;

        public ActivityRegistrarSubscription renewSubscriptions(DataSource2 subscriber) throws TException;

        public void cancelSubscriptions(DataSource2 subscriber) throws TException;

        public List<Device> searchActivities(DataSource2 callback) throws TException;

        public void registerActivity(Device device, Activity2 activity) throws TException;

        public void deregisterActivity(Device device, BasicActivityKey key) throws TException;

        public AccessChangeResult changeActivityAccessLevel(Device device, Device requester, BasicActivityKey key, AccessLevel newAccessLevel) throws TException;

    }

    public static class ActivityClient extends TServiceClient implements Iface {
        public static class ActivityClientFactory implements TServiceClientFactory<ActivityClient> {
            public ActivityClientFactory() {
            }

            public ActivityClient getClient(TProtocol prot) {
                return new ActivityClient(prot, prot);
            }

            public ActivityClient getClient(TProtocol iprot, TProtocol oprot) {
                return new ActivityClient(iprot, oprot);
            }
        }

        public ActivityClient(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
        }

        /** Reads the reply header of the call just sent: an EXCEPTION reply is thrown. */
        private void receiveHeader(String name) throws TException {
            TMessage msg = iprot_.readMessageBegin();
            if (msg.type == TMessageType.EXCEPTION) {
                TApplicationException x = TApplicationException.readFrom(iprot_);
                iprot_.readMessageEnd();
                throw x;
            }
            if (msg.seqid != seqid_) {
                throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, name + " failed: out of sequence response");
            }
        }

        public ActivityRegistrarSubscription subscribeToChanges(DataSource2 subscriber) throws TException {
            send_subscribeToChanges(subscriber);
            return recv_subscribeToChanges();
        }

        public void send_subscribeToChanges(DataSource2 subscriber) throws TException {
            oprot_.writeMessageBegin(new TMessage("subscribeToChanges", TMessageType.CALL, ++seqid_));
            subscribeToChanges_args args = new subscribeToChanges_args();
            args.subscriber = subscriber;
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        public ActivityRegistrarSubscription recv_subscribeToChanges() throws TException {
            receiveHeader("subscribeToChanges");
            subscribeToChanges_result result = new subscribeToChanges_result();
            result.read(iprot_);
            iprot_.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "subscribeToChanges failed: unknown result");
        }

        public ActivityRegistrarSubscription renewSubscriptions(DataSource2 subscriber) throws TException {
            send_renewSubscriptions(subscriber);
            return recv_renewSubscriptions();
        }

        public void send_renewSubscriptions(DataSource2 subscriber) throws TException {
            oprot_.writeMessageBegin(new TMessage("renewSubscriptions", TMessageType.CALL, ++seqid_));
            renewSubscriptions_args args = new renewSubscriptions_args();
            args.subscriber = subscriber;
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        public ActivityRegistrarSubscription recv_renewSubscriptions() throws TException {
            receiveHeader("renewSubscriptions");
            renewSubscriptions_result result = new renewSubscriptions_result();
            result.read(iprot_);
            iprot_.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "renewSubscriptions failed: unknown result");
        }

        public void cancelSubscriptions(DataSource2 subscriber) throws TException {
            send_cancelSubscriptions(subscriber);
            recv_cancelSubscriptions();
        }

        public void send_cancelSubscriptions(DataSource2 subscriber) throws TException {
            oprot_.writeMessageBegin(new TMessage("cancelSubscriptions", TMessageType.CALL, ++seqid_));
            cancelSubscriptions_args args = new cancelSubscriptions_args();
            args.subscriber = subscriber;
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        public void recv_cancelSubscriptions() throws TException {
            receiveHeader("cancelSubscriptions");
            cancelSubscriptions_result result = new cancelSubscriptions_result();
            result.read(iprot_);
            iprot_.readMessageEnd();
        }

        public List<Device> searchActivities(DataSource2 callback) throws TException {
            send_searchActivities(callback);
            return recv_searchActivities();
        }

        public void send_searchActivities(DataSource2 callback) throws TException {
            oprot_.writeMessageBegin(new TMessage("searchActivities", TMessageType.CALL, ++seqid_));
            searchActivities_args args = new searchActivities_args();
            args.callback = callback;
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        public List<Device> recv_searchActivities() throws TException {
            receiveHeader("searchActivities");
            searchActivities_result result = new searchActivities_result();
            result.read(iprot_);
            iprot_.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "searchActivities failed: unknown result");
        }

        public void registerActivity(Device device, Activity2 activity) throws TException {
            send_registerActivity(device, activity);
            recv_registerActivity();
        }

        public void send_registerActivity(Device device, Activity2 activity) throws TException {
            oprot_.writeMessageBegin(new TMessage("registerActivity", TMessageType.CALL, ++seqid_));
            registerActivity_args args = new registerActivity_args();
            args.device = device;
            args.activity = activity;
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        public void recv_registerActivity() throws TException {
            receiveHeader("registerActivity");
            registerActivity_result result = new registerActivity_result();
            result.read(iprot_);
            iprot_.readMessageEnd();
        }

        public void deregisterActivity(Device device, BasicActivityKey key) throws TException {
            send_deregisterActivity(device, key);
            recv_deregisterActivity();
        }

        public void send_deregisterActivity(Device device, BasicActivityKey key) throws TException {
            oprot_.writeMessageBegin(new TMessage("deregisterActivity", TMessageType.CALL, ++seqid_));
            deregisterActivity_args args = new deregisterActivity_args();
            args.device = device;
            args.key = key;
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        public void recv_deregisterActivity() throws TException {
            receiveHeader("deregisterActivity");
            deregisterActivity_result result = new deregisterActivity_result();
            result.read(iprot_);
            iprot_.readMessageEnd();
        }

        public AccessChangeResult changeActivityAccessLevel(Device device, Device requester, BasicActivityKey key, AccessLevel newAccessLevel) throws TException {
            send_changeActivityAccessLevel(device, requester, key, newAccessLevel);
            return recv_changeActivityAccessLevel();
        }

        public void send_changeActivityAccessLevel(Device device, Device requester, BasicActivityKey key, AccessLevel newAccessLevel) throws TException {
            oprot_.writeMessageBegin(new TMessage("changeActivityAccessLevel", TMessageType.CALL, ++seqid_));
            changeActivityAccessLevel_args args = new changeActivityAccessLevel_args();
            args.device = device;
            args.requester = requester;
            args.key = key;
            args.newAccessLevel = newAccessLevel;
            args.write(oprot_);
            oprot_.writeMessageEnd();
            oprot_.getTransport().flush();
        }

        public AccessChangeResult recv_changeActivityAccessLevel() throws TException {
            receiveHeader("changeActivityAccessLevel");
            changeActivityAccessLevel_result result = new changeActivityAccessLevel_result();
            result.read(iprot_);
            iprot_.readMessageEnd();
            if (result.success != null) {
                return result.success;
            }
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "changeActivityAccessLevel failed: unknown result");
        }

    }

    public static class subscribeToChanges_args implements java.io.Serializable {
        private static final TStruct STRUCT_DESC = new TStruct("subscribeToChanges_args");
        public static final TField SUBSCRIBER_FIELD_DESC = new TField("subscriber", TType.STRUCT, (short) 1);

        public DataSource2 subscriber;

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.subscriber != null) {
                oprot.writeFieldBegin(SUBSCRIBER_FIELD_DESC);
                this.subscriber.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class subscribeToChanges_result implements java.io.Serializable {
        public ActivityRegistrarSubscription success;

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                if (field.id == 0 && field.type == TType.STRUCT) {
                    this.success = new ActivityRegistrarSubscription();
                    this.success.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
    }

    public static class renewSubscriptions_args implements java.io.Serializable {
        private static final TStruct STRUCT_DESC = new TStruct("renewSubscriptions_args");
        public static final TField SUBSCRIBER_FIELD_DESC = new TField("subscriber", TType.STRUCT, (short) 1);

        public DataSource2 subscriber;

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.subscriber != null) {
                oprot.writeFieldBegin(SUBSCRIBER_FIELD_DESC);
                this.subscriber.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class renewSubscriptions_result implements java.io.Serializable {
        public ActivityRegistrarSubscription success;

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                if (field.id == 0 && field.type == TType.STRUCT) {
                    this.success = new ActivityRegistrarSubscription();
                    this.success.read(iprot);
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
    }

    public static class cancelSubscriptions_args implements java.io.Serializable {
        private static final TStruct STRUCT_DESC = new TStruct("cancelSubscriptions_args");
        public static final TField SUBSCRIBER_FIELD_DESC = new TField("subscriber", TType.STRUCT, (short) 1);

        public DataSource2 subscriber;

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.subscriber != null) {
                oprot.writeFieldBegin(SUBSCRIBER_FIELD_DESC);
                this.subscriber.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class cancelSubscriptions_result implements java.io.Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
    }

    public static class searchActivities_args implements java.io.Serializable {
        private static final TStruct STRUCT_DESC = new TStruct("searchActivities_args");
        public static final TField CALLBACK_FIELD_DESC = new TField("callback", TType.STRUCT, (short) 1);

        public DataSource2 callback;

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.callback != null) {
                oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class searchActivities_result implements java.io.Serializable {
        public List<Device> success;

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                if (field.id == 0 && field.type == TType.LIST) {
                    TList list = iprot.readListBegin();
                    this.success = new ArrayList<Device>(list.size);
                    for (int i = 0; i < list.size; ++i) {
                        Device elem = new Device();
                        elem.read(iprot);
                        this.success.add(elem);
                    }
                    iprot.readListEnd();
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
    }

    public static class registerActivity_args implements java.io.Serializable {
        private static final TStruct STRUCT_DESC = new TStruct("registerActivity_args");
        public static final TField DEVICE_FIELD_DESC = new TField("device", TType.STRUCT, (short) 1);
        public static final TField ACTIVITY_FIELD_DESC = new TField("activity", TType.STRUCT, (short) 2);

        public Device device;
        public Activity2 activity;

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.device != null) {
                oprot.writeFieldBegin(DEVICE_FIELD_DESC);
                this.device.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activity != null) {
                oprot.writeFieldBegin(ACTIVITY_FIELD_DESC);
                this.activity.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class registerActivity_result implements java.io.Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
    }

    public static class deregisterActivity_args implements java.io.Serializable {
        private static final TStruct STRUCT_DESC = new TStruct("deregisterActivity_args");
        public static final TField DEVICE_FIELD_DESC = new TField("device", TType.STRUCT, (short) 1);
        public static final TField KEY_FIELD_DESC = new TField("key", TType.STRUCT, (short) 2);

        public Device device;
        public BasicActivityKey key;

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.device != null) {
                oprot.writeFieldBegin(DEVICE_FIELD_DESC);
                this.device.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.key != null) {
                oprot.writeFieldBegin(KEY_FIELD_DESC);
                this.key.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class deregisterActivity_result implements java.io.Serializable {
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                TProtocolUtil.skip(iprot, field.type);
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
    }

    public static class changeActivityAccessLevel_args implements java.io.Serializable {
        private static final TStruct STRUCT_DESC = new TStruct("changeActivityAccessLevel_args");
        public static final TField DEVICE_FIELD_DESC = new TField("device", TType.STRUCT, (short) 1);
        public static final TField REQUESTER_FIELD_DESC = new TField("requester", TType.STRUCT, (short) 2);
        public static final TField KEY_FIELD_DESC = new TField("key", TType.STRUCT, (short) 3);
        public static final TField NEW_ACCESS_LEVEL_FIELD_DESC = new TField("newAccessLevel", TType.I32, (short) 4);

        public Device device;
        public Device requester;
        public BasicActivityKey key;
        public AccessLevel newAccessLevel;

        public void write(TProtocol oprot) throws TException {
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.device != null) {
                oprot.writeFieldBegin(DEVICE_FIELD_DESC);
                this.device.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.requester != null) {
                oprot.writeFieldBegin(REQUESTER_FIELD_DESC);
                this.requester.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.key != null) {
                oprot.writeFieldBegin(KEY_FIELD_DESC);
                this.key.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.newAccessLevel != null) {
                oprot.writeFieldBegin(NEW_ACCESS_LEVEL_FIELD_DESC);
                oprot.writeI32(this.newAccessLevel.getValue());
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    public static class changeActivityAccessLevel_result implements java.io.Serializable {
        public AccessChangeResult success;

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                if (field.id == 0 && field.type == TType.I32) {
                    this.success = AccessChangeResult.findByValue(iprot.readI32());
                } else {
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }
    }

}
