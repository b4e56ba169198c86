/*
 * Carries activity change events between processes over Apache Thrift. A caller drives Client,
 * whose methods each write a CALL message named after the event, serialize the matching Args
 * struct and flush, without ever reading a reply. On the receiving side, Processor reads one
 * message and picks the Args class from the message name. It decodes the struct and passes its
 * fields to an ActivityIface handler. It writes back only when the name is unknown or a
 * TProtocolException occurs. Each Args class pairs a read with a write over fixed field ids, so
 * sender and receiver stay compatible only while those ids and wire types match on both ends.
 */
package activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import app.export.DataSource2;
import app.export.Device;
import app.publish.Property;

/**
 * Groups the service contract, its sending side, its receiving side and one argument struct per
 * event, so all of them share the same message names and field ids.
 */
public class ActivityService2 {
    /**
     * One method per event kind. Client implements it by sending and Processor calls a supplied
     * implementation after decoding, so each method name is also the message name on the wire.
     * Every method returns void, so no result travels back to the sender.
     */
    public interface ActivityIface {
        public void activityAccessLevelChanged(Device origin, BasicActivityKey activityKey, AccessLevel newAccessLevel, Device changeRequester) throws TException;
        public void propertyChanged(Device where, BasicActivityKey activityKey, Property property) throws TException;
        public void activityRemoved(Device origin, BasicActivityKey activityKey) throws TException;
        public void extendedPropertyChanged(Device origin, BasicActivityKey activityKey, Property property, DataSource2 dataSource) throws TException;
        public void activitiesFound(Device origin, List<Activity2> activities) throws TException;
        public void propertiesChanged(Device origin, BasicActivityKey activityKey, List<Property> properties) throws TException;
        public void activityAdded(Device origin, Activity2 activity) throws TException;
        public void extendedPropertiesChanged(Device origin, BasicActivityKey activityKey, List<Property> properties, DataSource2 dataSource) throws TException;
        public void activityDevicesModified(Device origin, BasicActivityKey activityKey, List<Device> devices) throws TException;
    }

    /**
     * Turns each interface call into one Thrift message on outputProtocol. inputProtocol is stored
     * and returned by getInputProtocol, but none of the send methods below read from it.
     */
    public static class Client extends TServiceClient implements ActivityService2.ActivityIface {
        /**
         * Holds the last sequence id used. It starts at 0 and is pre-incremented before each send,
         * so the first call on a new Client goes out with seqid 1 and the second with 2. As a
         * plain int it wraps to Integer.MIN_VALUE after Integer.MAX_VALUE calls.
         */
        public int sequenceId;
        /**
         * Both protocols are kept in fields of this class and returned by the overridden getters
         * below, so code working through the TServiceClient API sees these same instances.
         */
        public TProtocol inputProtocol;
        public TProtocol outputProtocol;

        /**
         * Passing one protocol as both arguments, as Factory.getClient(prot) does, makes reads and
         * writes share a single transport.
         */
        public Client(TProtocol iprot, TProtocol oprot) { super(iprot, oprot);
            this.inputProtocol = iprot;
            this.outputProtocol = oprot;
        }

        @Override
        public TProtocol getInputProtocol() {
            return this.inputProtocol;
        }

        @Override
        public TProtocol getOutputProtocol() {
            return this.outputProtocol;
        }

        @Override
        public void propertyChanged(Device where, BasicActivityKey activityKey, Property property) throws TException
        {
            // Each send follows the same four steps: a message header with the event name and a
            // fresh seqid, the argument struct, the message end, then a flush so the bytes leave
            // the transport buffer before the method returns. Calls on one Client are not
            // synchronized here, so concurrent callers must take turns to keep messages from
            // interleaving.
            outputProtocol.writeMessageBegin(new TMessage("propertyChanged", TMessageType.CALL, ++sequenceId));
            // Null arguments are accepted: PropertyChangedArgs.write leaves out every null field,
            // and the receiving reader then leaves that field null.
            new ActivityService2.PropertyChangedArgs(where, activityKey, property).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }

        @Override
        public void activityRemoved(Device origin, BasicActivityKey activityKey) throws TException
        {
            // activityRemoved carries only the origin device (id 1) and the activity key (id 2);
            // there is no payload describing the removed activity.
            outputProtocol.writeMessageBegin(new TMessage("activityRemoved", TMessageType.CALL, ++sequenceId));
            new ActivityService2.ActivityRemovedArgs(origin, activityKey).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }

        @Override
        public void extendedPropertyChanged(Device origin, BasicActivityKey activityKey, Property property, DataSource2 dataSource) throws TException
        {
            // The data source travels as field id 4 after the property at id 3. A receiver reading
            // with ExtendedPropertyChangedArgs rebuilds it as a fresh DataSource2.
            outputProtocol.writeMessageBegin(new TMessage("extendedPropertyChanged", TMessageType.CALL, ++sequenceId));
            new ActivityService2.ExtendedPropertyChangedArgs(origin, activityKey, property, dataSource).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }

        @Override
        public void activitiesFound(Device origin, List<Activity2> activities) throws TException
        {
            // The whole activities list goes out in one message with its size ahead of the
            // elements. For example, a list of 3 yields a list header of 3 followed by 3 Activity2
            // structs.
            outputProtocol.writeMessageBegin(new TMessage("activitiesFound", TMessageType.CALL, ++sequenceId));
            new ActivityService2.ActivitiesFoundArgs(origin, activities).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }

        @Override
        public void propertiesChanged(Device origin, BasicActivityKey activityKey, List<Property> properties) throws TException
        {
            // An empty properties list is still written as a list header of size 0 and arrives as
            // an empty list. Only a null list is left out, and it arrives as null.
            outputProtocol.writeMessageBegin(new TMessage("propertiesChanged", TMessageType.CALL, ++sequenceId));
            new ActivityService2.PropertiesChangedArgs(origin, activityKey, properties).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }

        @Override
        public void activityAdded(Device origin, Activity2 activity) throws TException
        {
            outputProtocol.writeMessageBegin(new TMessage("activityAdded", TMessageType.CALL, ++sequenceId));
            // The single Activity2 is written as one nested struct at id 2, using its own write
            // method.
            new ActivityService2.ActivityAddedArgs(origin, activity).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }

        @Override
        public void extendedPropertiesChanged(Device origin, BasicActivityKey activityKey, List<Property> properties, DataSource2 dataSource) throws TException
        {
            outputProtocol.writeMessageBegin(new TMessage("extendedPropertiesChanged", TMessageType.CALL, ++sequenceId));
            // Same shape as propertiesChanged plus a DataSource2 at id 4; the list still sits at
            // id 3.
            new ActivityService2.ExtendedPropertiesChangedArgs(origin, activityKey, properties, dataSource).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }

        @Override
        public void activityDevicesModified(Device origin, BasicActivityKey activityKey, List<Device> devices) throws TException
        {
            outputProtocol.writeMessageBegin(new TMessage("activityDevicesModified", TMessageType.CALL, ++sequenceId));
            // devices is written as a list of Device structs at id 3, after origin and the
            // activity key.
            new ActivityService2.ActivityDevicesModifiedArgs(origin, activityKey, devices).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();
        }
        
        @Override
        public void activityAccessLevelChanged(Device origin, BasicActivityKey activityKey, AccessLevel newAccessLevel, Device changeRequester) throws TException {
            // newAccessLevel is sent as the integer from its getValue method, not as a struct,
            // while both Device arguments go out as nested structs at ids 1 and 4.
            outputProtocol.writeMessageBegin(new TMessage("activityAccessLevelChanged", TMessageType.CALL, ++sequenceId));
            new ActivityService2.ActivityAccessLevelChangedArgs(origin, activityKey, newAccessLevel, changeRequester).write(outputProtocol);
            outputProtocol.writeMessageEnd();
            outputProtocol.getTransport().flush();        
        }

        /**
         * Builds Clients for code that works against TServiceClientFactory. It holds no state, so
         * one instance can serve any number of requests.
         */
        public static class Factory implements TServiceClientFactory<ActivityService2.Client> {
            public Factory() {}

            @Override
            public ActivityService2.Client getClient(TProtocol prot) {
                // The single protocol is used as both input and output.
                return new ActivityService2.Client(prot, prot);
            }

            @Override
            public ActivityService2.Client getClient(TProtocol iprot, TProtocol oprot) {
                // Keeps the two protocols apart, for transports that read and write through
                // different objects.
                return new ActivityService2.Client(iprot, oprot);
            }
        }
    }

    /**
     * Decodes incoming messages and hands them to the handler. After a successful dispatch nothing
     * is written back, which matches Client, since it never waits for a reply.
     */
    public static class Processor<I extends ActivityService2.ActivityIface> implements TProcessor
    {
        /**
         * Receives every decoded call and is set only by the constructor. If it is null, the first
         * recognised message ends in a NullPointerException at the handler call, after its
         * arguments have already been read.
         */
        public ActivityService2.ActivityIface handler;

        public Processor(ActivityService2.ActivityIface handler)
        {
            this.handler = handler;
        }

        @Override
        public void process(TProtocol iprot, TProtocol oprot) throws TException
        {
            // Passes null so that processMessage reads the message header itself.
            processMessage(iprot, oprot, null);
        }

        /**
         * Returns true when the message was dispatched or answered as unknown, and false after a
         * TProtocolException. A non-null msg means the caller has already consumed the header with
         * readMessageBegin, and reading continues from the argument struct.
         */
        public boolean processMessage(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
            if (msg == null)
                msg = iprot.readMessageBegin();

            // Kept so the error reply can echo the caller's id; an incoming seqid of 7 comes back
            // as 7 in the exception message.
            int seqid = msg.seqid;

            try {
                // Names are compared with equals in a fixed chain, and the first match wins. Each
                // branch reads its struct and calls readMessageEnd before calling the handler, so
                // the message is fully consumed before any handler code runs.
                if (msg.name.equals("activitiesFound")) {
                    ActivityService2.ActivitiesFoundArgs args = new ActivityService2.ActivitiesFoundArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // An exception other than TProtocolException thrown by a handler leaves
                    // processMessage with no reply written. A TProtocolException from a handler is
                    // caught below exactly like a decoding error.
                    handler.activitiesFound(args.origin, args.activities);
                } else if (msg.name.equals("propertyChanged")) {
                    ActivityService2.PropertyChangedArgs args = new ActivityService2.PropertyChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    handler.propertyChanged(args.origin, args.activityKey, args.property);
                } else if (msg.name.equals("propertiesChanged")) {
                    ActivityService2.PropertiesChangedArgs args = new ActivityService2.PropertiesChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    handler.propertiesChanged(args.origin, args.activityKey, args.properties);
                } else if (msg.name.equals("extendedPropertyChanged")) {
                    ActivityService2.ExtendedPropertyChangedArgs args = new ActivityService2.ExtendedPropertyChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    handler.extendedPropertyChanged(args.origin, args.activityKey, args.property, args.dataSource);
                } else if (msg.name.equals("extendedPropertiesChanged")) {
                    ActivityService2.ExtendedPropertiesChangedArgs args = new ActivityService2.ExtendedPropertiesChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // The list and the data source are passed as they were decoded; either may be
                    // null if the sender left it out.
                    handler.extendedPropertiesChanged(args.origin, args.activityKey, args.properties, args.dataSource);
                } else if (msg.name.equals("activityAdded")) {
                    ActivityService2.ActivityAddedArgs args = new ActivityService2.ActivityAddedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    handler.activityAdded(args.origin, args.activity);
                } else if (msg.name.equals("activityRemoved")) {
                    ActivityService2.ActivityRemovedArgs args = new ActivityService2.ActivityRemovedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    handler.activityRemoved(args.origin, args.activityKey);
                } else if (msg.name.equals("activityDevicesModified")) {
                    ActivityService2.ActivityDevicesModifiedArgs args = new ActivityService2.ActivityDevicesModifiedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    handler.activityDevicesModified(args.origin, args.activityKey, args.devices);
                } else if (msg.name.equals("activityAccessLevelChanged")) {
                    ActivityService2.ActivityAccessLevelChangedArgs args = new ActivityService2.ActivityAccessLevelChangedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    // newAccessLevel holds whatever AccessLevel.findByValue returned for the
                    // integer on the wire.
                    handler.activityAccessLevelChanged(args.origin, args.activityKey, args.newAccessLevel, args.changeRequester);
                } else {
                    // For an unknown name the whole argument struct is skipped, so the next
                    // message can still be read. Then an EXCEPTION message with UNKNOWN_METHOD
                    // goes back under the same name and seqid. For example, a message named ping
                    // is answered with the text Invalid method name: 'ping'.
                    TProtocolUtil.skip(iprot, TType.STRUCT);
                    iprot.readMessageEnd();

                    TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '" + msg.name + "'");
                    oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
                    x.write(oprot);
                    oprot.writeMessageEnd();
                    // The flush pushes the exception reply out immediately; this branch then falls
                    // through and returns true.
                    oprot.getTransport().flush();
                }
            } catch (TProtocolException e) {
                // Reached when a struct is malformed, for example when an Args reader sees a
                // negative list size. The incoming message is closed first, then a PROTOCOL_ERROR
                // reply carrying the exception text and the original seqid is written and flushed.
                iprot.readMessageEnd();
                TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
                oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                // false tells the caller that this message failed at the protocol level, even
                // though a reply was sent.
                return false;
            }
            return true;
        }
    }

    /**
     * Arguments of activityAccessLevelChanged: two Device structs at ids 1 and 4, the activity key
     * at id 2 and the access level as an I32 at id 3.
     */
    public static final class ActivityAccessLevelChangedArgs implements Serializable {
        /**
         * Each descriptor gives the name, wire type and id written before a value. read matches on
         * id and type only, so changing the name string here does not affect peers, but changing
         * an id or type does.
         */
        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short) 1);
        public static final TField ACTIVITY_KEY_FIELD_DESC = new TField("activityKey", TType.STRUCT, (short) 2);
        public static final TField NEW_ACCESS_LEVEL_FIELD_DESC = new TField("newAccessLevel", TType.I32, (short) 3);
        public static final TField CHANGE_REQUESTER_FIELD_DESC = new TField("changeRequester", TType.STRUCT, (short) 4);
        /**
         * Each field stays null unless the constructor or read sets it.
         */
        public Device origin;
        public BasicActivityKey activityKey;
        public AccessLevel newAccessLevel;
        public Device changeRequester;

        public ActivityAccessLevelChangedArgs() { }

        public ActivityAccessLevelChangedArgs(Device origin, BasicActivityKey activityKey, AccessLevel newAccessLevel, Device changeRequester) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.newAccessLevel = newAccessLevel;
            this.changeRequester = changeRequester;
        }

        /**
         * Reads field headers until STOP. A known id with an unexpected type is skipped, not
         * rejected, and so is any unknown id, so a struct carrying an extra field, for example id
         * 5 of type STRING, still decodes. read assigns only the fields present, so on a new
         * instance any absent field stays null.
         */
        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                // STOP marks the end of the struct; no field id or value follows it.
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        // A fresh Device is built on every occurrence, so if id 1 appeared twice,
                        // the later value replaces the earlier one.
                        this.origin = new Device();
                        this.origin.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 2:
                    if (field.type == TType.STRUCT) {
                        this.activityKey = new BasicActivityKey();
                        this.activityKey.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 3:
                    if (field.type == TType.I32) {
                        // The raw integer is mapped through AccessLevel.findByValue, while write
                        // sends getValue(), so the two must agree for a level to survive the round
                        // trip.
                        int idx = iprot.readI32();
                        this.newAccessLevel = AccessLevel.findByValue(idx);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.STRUCT) {
                        this.changeRequester = new Device();
                        this.changeRequester.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    // skip consumes the entire value of the given type, nested structs and lists
                    // included, so the loop resumes at the next field header.
                    TProtocolUtil.skip(iprot, field.type);
                }
                // readFieldEnd runs after every field, whether it was read or skipped, which keeps
                // the protocol's per-field state balanced.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes only the non-null fields, in id order, then STOP. If nothing is set, the struct
         * holds only STOP, and read turns that into an instance whose fields are all null.
         */
        public void write(TProtocol oprot) throws TException
        {
            // The name goes to writeStructBegin, but readers here match on field ids, not on this
            // name.
            TStruct struct = new TStruct("activityAccessLevelChanged_args");
            oprot.writeStructBegin(struct);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD_DESC);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.newAccessLevel != null) {
                oprot.writeFieldBegin(NEW_ACCESS_LEVEL_FIELD_DESC);
                // The enum is reduced to its integer here; read rebuilds it from that integer.
                oprot.writeI32(this.newAccessLevel.getValue());
                oprot.writeFieldEnd();
            }
            if (this.changeRequester != null) {
                oprot.writeFieldBegin(CHANGE_REQUESTER_FIELD_DESC);
                this.changeRequester.write(oprot);
                oprot.writeFieldEnd();
            }
            // The STOP marker is what ends the reader's while loop; without it the reader would go
            // on reading past this struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
    
    /**
     * Arguments of activityDevicesModified: origin at id 1, the activity key at id 2 and a list of
     * Device structs at id 3.
     */
    public static final class ActivityDevicesModifiedArgs implements Serializable {
        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short) 1);
        public static final TField ACTIVITY_KEY_FIELD_DESC = new TField("activityKey", TType.STRUCT, (short) 2);
        public static final TField DEVICES_FIELD_DESC = new TField("devices", TType.LIST, (short) 3);
        public Device origin;
        public BasicActivityKey activityKey;
        public List<Device> devices;

        public ActivityDevicesModifiedArgs() { }

        public ActivityDevicesModifiedArgs(Device origin, BasicActivityKey activityKey, List<Device> devices) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.devices = devices;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                // Declared on each loop pass and assigned only in the list case.
                TList list;
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        this.origin = new Device();
                        this.origin.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 2:
                    if (field.type == TType.STRUCT) {
                        this.activityKey = new BasicActivityKey();
                        this.activityKey.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 3:
                    if (field.type == TType.LIST)
                    {
                        // The list header carries the element count that drives the loop below.
                        list = iprot.readListBegin();
                        // A negative count is rejected with NEGATIVE_SIZE before anything is
                        // allocated; Processor answers this with a PROTOCOL_ERROR reply.
                        if (list.size < 0) {
                            throw new TProtocolException(TProtocolException.NEGATIVE_SIZE, "Negative length: " + list.size);
                        }
                        // A fresh list replaces any earlier value, so a count of 0 gives an empty
                        // list rather than null. For a count of 2, the loop runs for i = 0 and 1
                        // and reads two Device structs in wire order.
                        this.devices = new ArrayList<Device>();
                        for (int i = 0; i < list.size; ++i) {
                            Device device = new Device();
                            device.read(iprot);
                            this.devices.add(device);
                        }
                        // Called after exactly list.size elements, matching the count given by
                        // readListBegin.
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Same pattern as the other writers: non-null fields in id order, then STOP.
         */
        public void write(TProtocol oprot) throws TException
        {
            TStruct struct = new TStruct("activityDevicesModified_args");
            oprot.writeStructBegin(struct);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD_DESC);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.devices != null) {
                oprot.writeFieldBegin(DEVICES_FIELD_DESC);
                // The header count is taken from devices.size() at this moment, and the loop must
                // write exactly that many structs for a reader to stay aligned.
                oprot.writeListBegin(new TList(TType.STRUCT, this.devices.size()));
                for (Device iter14 : this.devices)
                {
                    iter14.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Arguments of activityRemoved: only origin at id 1 and the activity key at id 2.
     */
    public static final class ActivityRemovedArgs implements Serializable {
        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short) 1);
        public static final TField ACTIVITY_KEY_FIELD_DESC = new TField("activityKey", TType.STRUCT, (short) 2);
        public Device origin;
        public BasicActivityKey activityKey;

        public ActivityRemovedArgs() { }

        public ActivityRemovedArgs(Device origin, BasicActivityKey activityKey) {
            this.origin = origin;
            this.activityKey = activityKey;
        }

        /**
         * Same loop as the other readers; any id other than 1 or 2 is skipped whole.
         */
        public void read(TProtocol iprot)
                throws TException
        {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        this.origin = new Device();
                        this.origin.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 2:
                    if (field.type == TType.STRUCT) {
                        this.activityKey = new BasicActivityKey();
                        this.activityKey.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                default:
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * A null origin or key is simply left out, leaving a struct that may hold only STOP.
         */
        public void write(TProtocol oprot) throws TException
        {
            TStruct struct = new TStruct("activityRemoved_args");
            oprot.writeStructBegin(struct);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD_DESC);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }    
    
    /**
     * Arguments of activityAdded: origin at id 1 and one Activity2 struct at id 2.
     */
    public static final class ActivityAddedArgs implements Serializable {
        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short) 1);
        public static final TField ACTIVITY_FIELD_DESC = new TField("activity", TType.STRUCT, (short) 2);
        public Device origin;
        public Activity2 activity;

        public ActivityAddedArgs() { }

        public ActivityAddedArgs(Device origin, Activity2 activity) {
            this.origin = origin;
            this.activity = activity;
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
                    if (field.type == TType.STRUCT) {
                        this.origin = new Device();
                        this.origin.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 2:
                    if (field.type == TType.STRUCT) {
                        // Activity2 decodes its own nested fields from the current position; when
                        // it returns, the stream sits at this struct's next field header.
                        this.activity = new Activity2();
                        this.activity.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                default:
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes origin then activity, each as a nested struct, skipping whichever is null.
         */
        public void write(TProtocol oprot)
                throws TException
        {
            TStruct struct = new TStruct("activityAdded_args");
            oprot.writeStructBegin(struct);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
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

    /**
     * Arguments of extendedPropertiesChanged: origin, activity key, a list of Property structs at
     * id 3 and a DataSource2 at id 4.
     */
    public static final class ExtendedPropertiesChangedArgs implements Serializable {
        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short) 1);
        public static final TField ACTIVITY_KEY_FIELD_DESC = new TField("activityKey", TType.STRUCT, (short) 2);
        public static final TField PROPERTIES_FIELD_DESC = new TField("properties", TType.LIST, (short) 3);
        public static final TField DATA_SOURCE_FIELD_DESC = new TField("dataSource", TType.STRUCT, (short) 4);
        public Device origin;
        public BasicActivityKey activityKey;
        public List<Property> properties;
        public DataSource2 dataSource;

        public ExtendedPropertiesChangedArgs() { }

        public ExtendedPropertiesChangedArgs(Device origin, BasicActivityKey activityKey, List<Property> properties, DataSource2 dataSource) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.properties = properties;
            this.dataSource = dataSource;
        }

        public void read(TProtocol iprot)
                throws TException
        {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                TList list;
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        this.origin = new Device();
                        this.origin.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 2:
                    if (field.type == TType.STRUCT) {
                        this.activityKey = new BasicActivityKey();
                        this.activityKey.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 3:
                    if (field.type == TType.LIST)
                    {
                        // The same negative-count check as the other list readers guards this
                        // Property list.
                        list = iprot.readListBegin();
                        if (list.size < 0) {
                            throw new TProtocolException(TProtocolException.NEGATIVE_SIZE, "Negative length: " + list.size);
                        }
                        // A fresh ArrayList is built even for a count of 0, so an empty list and
                        // an absent field stay distinguishable.
                        this.properties = new ArrayList<Property>();
                        for (int i = 0; i < list.size; ++i) {
                            Property property = new Property();
                            property.read(iprot);
                            this.properties.add(property);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.STRUCT) {
                        // The data source is decoded into a fresh DataSource2, replacing any value
                        // read earlier in the same struct.
                        this.dataSource = new DataSource2();
                        this.dataSource.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        public void write(TProtocol oprot) throws TException
        {
            TStruct struct = new TStruct("extendedPropertiesChanged_args");
            oprot.writeStructBegin(struct);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD_DESC);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.properties != null) {
                oprot.writeFieldBegin(PROPERTIES_FIELD_DESC);
                // The element type is fixed to STRUCT and the count to properties.size(); each
                // Property then writes itself in turn.
                oprot.writeListBegin(new TList(TType.STRUCT, this.properties.size()));
                for (Property iter14 : this.properties)
                {
                    iter14.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            // The data source is written last, under id 4. Readers switch on id, so they accept
            // the fields in any order.
            if (this.dataSource != null) {
                oprot.writeFieldBegin(DATA_SOURCE_FIELD_DESC);
                this.dataSource.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }    

    /**
     * Arguments of propertiesChanged: the list form of propertyChanged, with no data source.
     */
    public static final class PropertiesChangedArgs implements Serializable
    {
        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short) 1);
        public static final TField ACTIVITY_KEY_FIELD_DESC = new TField("activityKey", TType.STRUCT, (short) 2);
        public static final TField PROPERTIES_FIELD_DESC = new TField("properties", TType.LIST, (short) 3);
        public Device origin;
        public BasicActivityKey activityKey;
        public List<Property> properties;

        public PropertiesChangedArgs() { }

        public PropertiesChangedArgs(Device origin, BasicActivityKey activityKey, List<Property> properties) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.properties = properties;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                TList list;
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        this.origin = new Device();
                        this.origin.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 2:
                    if (field.type == TType.STRUCT) {
                        this.activityKey = new BasicActivityKey();
                        this.activityKey.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 3:
                    if (field.type == TType.LIST)
                    {
                        list = iprot.readListBegin();
                        if (list.size < 0) {
                            throw new TProtocolException(TProtocolException.NEGATIVE_SIZE, "Negative length: " + list.size);
                        }
                        // Elements are appended in wire order, so the handler sees the properties
                        // in the order the sender listed them.
                        this.properties = new ArrayList<Property>();
                        for (int i = 0; i < list.size; ++i) {
                            Property property = new Property();
                            property.read(iprot);
                            this.properties.add(property);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes origin, key and the property list, each only when non-null, then STOP.
         */
        public void write(TProtocol oprot) throws TException
        {
            TStruct struct = new TStruct("propertiesChanged_args");
            oprot.writeStructBegin(struct);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD_DESC);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            
            if (this.properties != null) {
                oprot.writeFieldBegin(PROPERTIES_FIELD_DESC);
                oprot.writeListBegin(new TList(TType.STRUCT, this.properties.size()));
                for (Property iter14 : this.properties)
                {
                    iter14.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
    
    /**
     * Arguments of propertyChanged: origin at id 1, the activity key at id 2 and a single Property
     * struct at id 3.
     */
    public static final class PropertyChangedArgs implements Serializable {
        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short) 1);
        public static final TField ACTIVITY_KEY_FIELD_DESC = new TField("activityKey", TType.STRUCT, (short) 2);
        public static final TField PROPERTY_FIELD_DESC = new TField("property", TType.STRUCT, (short) 3);
        public Device origin;
        public BasicActivityKey activityKey;
        public Property property;

        public PropertyChangedArgs() { }

        public PropertyChangedArgs(Device origin, BasicActivityKey activityKey, Property property) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.property = property;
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
                    if (field.type == TType.STRUCT) {
                        this.origin = new Device();
                        this.origin.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 2:
                    if (field.type == TType.STRUCT) {
                        this.activityKey = new BasicActivityKey();
                        this.activityKey.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 3:
                    if (field.type == TType.STRUCT) {
                        // A single property arrives as a nested struct, not a list, so a sender
                        // using PROPERTIES_FIELD_DESC-style list encoding at id 3 would be skipped
                        // here as a type mismatch.
                        this.property = new Property();
                        this.property.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                default:
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Field order on the wire follows the three if-blocks: id 1, then 2, then 3.
         */
        public void write(TProtocol oprot)
                throws TException
        {
            TStruct struct = new TStruct("propertyChanged_args");
            oprot.writeStructBegin(struct);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD_DESC);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.property != null) {
                oprot.writeFieldBegin(PROPERTY_FIELD_DESC);
                this.property.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Arguments of extendedPropertyChanged: the fields of PropertyChangedArgs plus a DataSource2
     * at id 4.
     */
    public static final class ExtendedPropertyChangedArgs implements Serializable {
        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short) 1);
        public static final TField ACTIVITY_KEY_FIELD_DESC = new TField("activityKey", TType.STRUCT, (short) 2);
        public static final TField PROPERTY_FIELD_DESC = new TField("property", TType.STRUCT, (short) 3);
        public static final TField DATA_SOURCE_FIELD_DESC = new TField("dataSource", TType.STRUCT, (short) 4);
        public Device origin;
        public BasicActivityKey activityKey;
        public Property property;
        public DataSource2 dataSource;

        public ExtendedPropertyChangedArgs() { }

        public ExtendedPropertyChangedArgs(Device origin, BasicActivityKey activityKey, Property property, DataSource2 dataSource) {
            this.origin = origin;
            this.activityKey = activityKey;
            this.property = property;
            this.dataSource = dataSource;
        }

        public void read(TProtocol iprot)
                throws TException
        {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        this.origin = new Device();
                        this.origin.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;

                case 2:
                    if (field.type == TType.STRUCT) {
                        this.activityKey = new BasicActivityKey();
                        this.activityKey.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == TType.STRUCT) {
                        this.property = new Property();
                        this.property.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    if (field.type == TType.STRUCT) {
                        this.dataSource = new DataSource2();
                        // DataSource2 reads its own nested fields; any other type under id 4 is
                        // skipped.
                        this.dataSource.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Each of the four fields is written only when non-null, so a receiver cannot tell a null
         * sent here from a field the sender never knew about.
         */
        public void write(TProtocol oprot) throws TException
        {
            TStruct struct = new TStruct("extendedPropertyChanged_args");
            oprot.writeStructBegin(struct);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activityKey != null) {
                oprot.writeFieldBegin(ACTIVITY_KEY_FIELD_DESC);
                this.activityKey.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.property != null) {
                oprot.writeFieldBegin(PROPERTY_FIELD_DESC);
                this.property.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.dataSource != null) {
                oprot.writeFieldBegin(DATA_SOURCE_FIELD_DESC);
                this.dataSource.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
    
    /**
     * Arguments of activitiesFound: origin at id 1 and a list of Activity2 structs at id 2. Unlike
     * the other list-carrying structs, the list here sits at id 2, not 3.
     */
    public static final class ActivitiesFoundArgs implements Serializable {
        public static final TField ORIGIN_FIELD_DESC = new TField("origin", TType.STRUCT, (short) 1);
        public static final TField ACTIVITIES_FIELD_DESC = new TField("activities", TType.LIST, (short) 2);
        public Device origin;
        public List<Activity2> activities;

        public ActivitiesFoundArgs() { }

        public ActivitiesFoundArgs(Device origin, List<Activity2> activities) {
            this.origin = origin;
            this.activities = activities;
        }

        public void read(TProtocol iprot) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField field = iprot.readFieldBegin();
                if (field.type == TType.STOP) {
                    break;
                }
                TList list;
                switch (field.id) {
                case 1:
                    if (field.type == TType.STRUCT) {
                        this.origin = new Device();
                        this.origin.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.LIST)
                    {
                        // The count comes from the list header; a negative value is rejected below
                        // before any Activity2 is built.
                        list = iprot.readListBegin();
                        if (list.size < 0) {
                            throw new TProtocolException(TProtocolException.NEGATIVE_SIZE, "Negative length: " + list.size);
                        }
                        // For a count of 3, three Activity2 structs are read and appended in
                        // order; a count of 0 yields an empty list.
                        this.activities = new ArrayList<Activity2>();
                        for (int i = 0; i < list.size; ++i) {
                            Activity2 activity = new Activity2();
                            activity.read(iprot);
                            this.activities.add(activity);
                        }
                        iprot.readListEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
        }

        /**
         * Writes the origin and the activity list when each is non-null, then STOP.
         */
        public void write(TProtocol oprot) throws TException
        {
            TStruct struct = new TStruct("activitiesFound_args");
            oprot.writeStructBegin(struct);
            if (this.origin != null) {
                oprot.writeFieldBegin(ORIGIN_FIELD_DESC);
                this.origin.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.activities != null) {
                oprot.writeFieldBegin(ACTIVITIES_FIELD_DESC);
                // The header count comes from activities.size(), and every Activity2 that follows
                // writes itself as one struct.
                oprot.writeListBegin(new TList(TType.STRUCT, this.activities.size()));
                for (Activity2 iter14 : this.activities)
                {
                    iter14.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            // STOP closes the argument struct so the receiving read loop can end before
            // readMessageEnd.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
