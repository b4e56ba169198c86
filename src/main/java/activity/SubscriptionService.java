/*
 * Defines an RPC service with five calls: current activities, subscribe to changes, renew a
 * subscription, cancel a subscription and change an activity's access level. It provides a shared
 * interface, a blocking client and a server-side dispatcher for these calls. Each call has an Args
 * struct, and every call except getCurrentActivities also has a Result struct; each struct writes
 * and reads itself field by field through a Thrift protocol. The client raises its seqid, writes a
 * CALL message holding the Args, flushes, and then reads the matching Result. The processor reads
 * the message name, decodes the Args, calls the interface implementation and writes a REPLY
 * carrying the caller's seqid.
 */
package activity;

import java.io.Serializable;

import app.export.DataSource2;
import app.export.Device;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocolException;

/**
 * Only groups the nested wire structs, interface, processor and client; the outer class declares
 * no fields or methods of its own.
 */
public class SubscriptionService {
    /**
     * Reply body for changeActivityAccessLevel. Its one optional field, id 0, holds the outcome as
     * a Thrift i32 (type code 8).
     */
    public static final class ChangeAccessLevelResult implements Serializable {
        public static final org.apache.thrift.protocol.TField SUCCESS_FIELD = new org.apache.thrift.protocol.TField("success", (byte) 8, (short) 0);
        public AccessChangeResult success;

        public ChangeAccessLevelResult() {
        }

        public ChangeAccessLevelResult(AccessChangeResult accessChangeResult) {
            this.success = accessChangeResult;
        }

        public void write(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            tProtocol.writeStructBegin(new org.apache.thrift.protocol.TStruct("changeActivityAccessLevel_result"));
            // A null success is left out entirely, so the reader meets only the stop marker and
            // the client reports the reply as an unknown result.
            if (this.success != null) {
                tProtocol.writeFieldBegin(SUCCESS_FIELD);
                tProtocol.writeI32(this.success.getValue());
                tProtocol.writeFieldEnd();
            }
            // The stop field (type 0) is what ends the reader's loop, so it must follow the last
            // written field.
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }

        /**
         * Loops over fields until it meets a type-0 stop field. Field 0 with type 8 is decoded
         * through findByValue; any other id, or id 0 with another type, is skipped whole so the
         * next field header lines up.
         */
        public void read(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            AccessChangeResult accessChangeResult;
            tProtocol.readStructBegin();
            while (true) {
                org.apache.thrift.protocol.TField readFieldBegin = tProtocol.readFieldBegin();
                byte b = readFieldBegin.type;
                if (b == 0) {
                    tProtocol.readStructEnd();
                    return;
                }
                if (readFieldBegin.id == 0) {
                    if (b == 8) {
                        // A code outside 0 to 2, for example 7, maps to null, which leaves success
                        // unset just as if the field were absent.
                        accessChangeResult = AccessChangeResult.findByValue(tProtocol.readI32());
                        this.success = accessChangeResult;
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                    }
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                }
                // Runs after every handled or skipped field, so each readFieldBegin is paired with
                // a readFieldEnd.
                tProtocol.readFieldEnd();
            }
        }
    }

    /**
     * Request body for changeActivityAccessLevel. The requester device (id 1) and activity key (id
     * 2) are nested structs (type 12), and the new access level (id 3) is an i32.
     */
    public static final class ChangeAccessLevelArgs implements Serializable {
        public static final org.apache.thrift.protocol.TField REQUESTER_FIELD = new org.apache.thrift.protocol.TField("requester", (byte) 12, (short) 1);
        public static final org.apache.thrift.protocol.TField KEY_FIELD = new org.apache.thrift.protocol.TField("key", (byte) 12, (short) 2);
        public static final org.apache.thrift.protocol.TField NEW_ACCESS_LEVEL_FIELD = new org.apache.thrift.protocol.TField("newAccessLevel", (byte) 8, (short) 3);
        public Device requester;
        public BasicActivityKey key;
        public AccessLevel newAccessLevel;

        public ChangeAccessLevelArgs() {
        }

        public ChangeAccessLevelArgs(Device device, BasicActivityKey basicActivityKey, AccessLevel accessLevel) {
            this.requester = device;
            this.key = basicActivityKey;
            this.newAccessLevel = accessLevel;
        }

        /**
         * Writes the fields in id order and omits any that are null, so a partly filled instance
         * can still be serialised.
         */
        public void write(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            tProtocol.writeStructBegin(new org.apache.thrift.protocol.TStruct("changeActivityAccessLevel_args"));
            if (this.requester != null) {
                tProtocol.writeFieldBegin(REQUESTER_FIELD);
                this.requester.write(tProtocol);
                tProtocol.writeFieldEnd();
            }
            if (this.key != null) {
                tProtocol.writeFieldBegin(KEY_FIELD);
                this.key.write(tProtocol);
                tProtocol.writeFieldEnd();
            }
            if (this.newAccessLevel != null) {
                tProtocol.writeFieldBegin(NEW_ACCESS_LEVEL_FIELD);
                tProtocol.writeI32(this.newAccessLevel.getValue());
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }

        /**
         * Each nested struct is assigned to its field before its own read runs. If that inner read
         * throws, the field is left holding a partly filled object.
         */
        public void read(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            AccessLevel accessLevel;
            BasicActivityKey basicActivityKey;
            Device device;
            tProtocol.readStructBegin();
            while (true) {
                org.apache.thrift.protocol.TField readFieldBegin = tProtocol.readFieldBegin();
                byte b = readFieldBegin.type;
                if (b == 0) {
                    tProtocol.readStructEnd();
                    return;
                }
                short s = readFieldBegin.id;
                if (s == 1) {
                    // A requester sent with any type other than 12 is skipped, so requester stays
                    // null.
                    if (b == 12) {
                        device = new Device();
                        this.requester = device;
                        device.read(tProtocol);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                    }
                } else if (s == 2) {
                    if (b == 12) {
                        basicActivityKey = new BasicActivityKey();
                        this.key = basicActivityKey;
                        basicActivityKey.read(tProtocol);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                    }
                } else if (s != 3) {
                    org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                } else if (b == 8) {
                    // A level number the enum does not know becomes null, the same result as an
                    // absent field.
                    accessLevel = AccessLevel.findByValue(tProtocol.readI32());
                    this.newAccessLevel = accessLevel;
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                }
                tProtocol.readFieldEnd();
            }
        }
    }

    /**
     * Empty reply body for cancelSubscription. Writing produces only the struct framing and a stop
     * marker.
     */
    public static final class CancelSubscriptionResult implements Serializable {
        public CancelSubscriptionResult() {
        }

        public void write(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            tProtocol.writeStructBegin(new org.apache.thrift.protocol.TStruct("cancelSubscription_result"));
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }

        /**
         * Skips every field it meets, so a reply that carries unexpected fields still decodes
         * without error.
         */
        public void read(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            tProtocol.readStructBegin();
            while (true) {
                org.apache.thrift.protocol.TField readFieldBegin = tProtocol.readFieldBegin();
                if (readFieldBegin.type == 0) {
                    tProtocol.readStructEnd();
                    return;
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, readFieldBegin.type);
                    // readFieldEnd is called only for real fields; the stop marker returns before
                    // reaching it.
                    tProtocol.readFieldEnd();
                }
            }
        }
    }

    /**
     * Carries the subscription id as a Thrift string (type 11) under field id 1. A null id is
     * simply not written.
     */
    public static final class CancelSubscriptionArgs implements Serializable {
        public static final org.apache.thrift.protocol.TField SUBSCRIPTION_ID_FIELD = new org.apache.thrift.protocol.TField("subscriptionId", (byte) 11, (short) 1);
        public String subscriptionId;

        public CancelSubscriptionArgs() {
        }

        public CancelSubscriptionArgs(String str) {
            this.subscriptionId = str;
        }

        public void write(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            tProtocol.writeStructBegin(new org.apache.thrift.protocol.TStruct("cancelSubscription_args"));
            if (this.subscriptionId != null) {
                tProtocol.writeFieldBegin(SUBSCRIPTION_ID_FIELD);
                tProtocol.writeString(this.subscriptionId);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }

        public void read(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            tProtocol.readStructBegin();
            while (true) {
                org.apache.thrift.protocol.TField readFieldBegin = tProtocol.readFieldBegin();
                byte b = readFieldBegin.type;
                if (b == 0) {
                    tProtocol.readStructEnd();
                    return;
                } else if (readFieldBegin.id != 1) {
                    org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                } else if (b == 11) {
                    this.subscriptionId = tProtocol.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                }
                tProtocol.readFieldEnd();
            }
        }
    }

    /**
     * Reply body for renewSubscription, with the renewed subscription as a nested struct in field
     * 0.
     */
    public static final class RenewSubscriptionResult implements Serializable {
        public static final org.apache.thrift.protocol.TField SUCCESS_FIELD = new org.apache.thrift.protocol.TField("success", (byte) 12, (short) 0);
        public ActivityProviderSubscription success;

        public RenewSubscriptionResult() {
        }

        public RenewSubscriptionResult(ActivityProviderSubscription activityProviderSubscription) {
            this.success = activityProviderSubscription;
        }

        public void write(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            tProtocol.writeStructBegin(new org.apache.thrift.protocol.TStruct("renewSubscription_result"));
            if (this.success != null) {
                tProtocol.writeFieldBegin(SUCCESS_FIELD);
                this.success.write(tProtocol);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }

        public void read(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            ActivityProviderSubscription activityProviderSubscription;
            tProtocol.readStructBegin();
            while (true) {
                org.apache.thrift.protocol.TField readFieldBegin = tProtocol.readFieldBegin();
                byte b = readFieldBegin.type;
                if (b == 0) {
                    tProtocol.readStructEnd();
                    return;
                }
                // A field 0 of any type other than 12 is skipped, leaving success null; the client
                // then reports an unknown result.
                if (readFieldBegin.id == 0) {
                    if (b == 12) {
                        activityProviderSubscription = new ActivityProviderSubscription();
                        this.success = activityProviderSubscription;
                        activityProviderSubscription.read(tProtocol);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                    }
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                }
                tProtocol.readFieldEnd();
            }
        }
    }

    /**
     * Same layout and reading rules as CancelSubscriptionArgs, written under its own struct name.
     */
    public static final class RenewSubscriptionArgs implements Serializable {
        public static final org.apache.thrift.protocol.TField SUBSCRIPTION_ID_FIELD = new org.apache.thrift.protocol.TField("subscriptionId", (byte) 11, (short) 1);
        public String subscriptionId;

        public RenewSubscriptionArgs() {
        }

        public RenewSubscriptionArgs(String str) {
            this.subscriptionId = str;
        }

        public void write(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            tProtocol.writeStructBegin(new org.apache.thrift.protocol.TStruct("renewSubscription_args"));
            if (this.subscriptionId != null) {
                tProtocol.writeFieldBegin(SUBSCRIPTION_ID_FIELD);
                tProtocol.writeString(this.subscriptionId);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }

        public void read(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            tProtocol.readStructBegin();
            while (true) {
                org.apache.thrift.protocol.TField readFieldBegin = tProtocol.readFieldBegin();
                byte b = readFieldBegin.type;
                if (b == 0) {
                    tProtocol.readStructEnd();
                    return;
                } else if (readFieldBegin.id != 1) {
                    org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                } else if (b == 11) {
                    this.subscriptionId = tProtocol.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                }
                tProtocol.readFieldEnd();
            }
        }
    }

    /**
     * Reply body for subscribeToChanges, where field 0 holds the newly created subscription
     * struct.
     */
    public static final class SubscribeToChangesResult implements Serializable {
        public static final org.apache.thrift.protocol.TField SUCCESS_FIELD = new org.apache.thrift.protocol.TField("success", (byte) 12, (short) 0);
        public ActivityProviderSubscription success;

        public SubscribeToChangesResult() {
        }

        public SubscribeToChangesResult(ActivityProviderSubscription activityProviderSubscription) {
            this.success = activityProviderSubscription;
        }

        public void write(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            tProtocol.writeStructBegin(new org.apache.thrift.protocol.TStruct("subscribeToChanges_result"));
            if (this.success != null) {
                tProtocol.writeFieldBegin(SUCCESS_FIELD);
                this.success.write(tProtocol);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }

        public void read(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            ActivityProviderSubscription activityProviderSubscription;
            tProtocol.readStructBegin();
            while (true) {
                org.apache.thrift.protocol.TField readFieldBegin = tProtocol.readFieldBegin();
                byte b = readFieldBegin.type;
                if (b == 0) {
                    tProtocol.readStructEnd();
                    return;
                }
                // Only field 0 typed as a struct fills success; every other field is discarded.
                if (readFieldBegin.id == 0) {
                    if (b == 12) {
                        activityProviderSubscription = new ActivityProviderSubscription();
                        this.success = activityProviderSubscription;
                        activityProviderSubscription.read(tProtocol);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                    }
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                }
                tProtocol.readFieldEnd();
            }
        }
    }

    /**
     * Sends the subscriber as a nested DataSource2 struct in field 1. DataSource2 supplies its own
     * write and read.
     */
    public static final class SubscribeToChangesArgs implements Serializable {
        public static final org.apache.thrift.protocol.TField SUBSCRIBER_FIELD = new org.apache.thrift.protocol.TField("subscriber", (byte) 12, (short) 1);
        public DataSource2 subscriber;

        public SubscribeToChangesArgs() {
        }

        public SubscribeToChangesArgs(DataSource2 dataSource2) {
            this.subscriber = dataSource2;
        }

        public void write(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            tProtocol.writeStructBegin(new org.apache.thrift.protocol.TStruct("subscribeToChanges_args"));
            if (this.subscriber != null) {
                tProtocol.writeFieldBegin(SUBSCRIBER_FIELD);
                this.subscriber.write(tProtocol);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }

        public void read(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            DataSource2 dataSource2;
            tProtocol.readStructBegin();
            while (true) {
                org.apache.thrift.protocol.TField readFieldBegin = tProtocol.readFieldBegin();
                byte b = readFieldBegin.type;
                if (b == 0) {
                    tProtocol.readStructEnd();
                    return;
                }
                // A fresh DataSource2 is created for each matching field, so a repeated field 1
                // replaces the earlier subscriber.
                if (readFieldBegin.id == 1) {
                    if (b == 12) {
                        dataSource2 = new DataSource2();
                        this.subscriber = dataSource2;
                        dataSource2.read(tProtocol);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                    }
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                }
                tProtocol.readFieldEnd();
            }
        }
    }

    /**
     * Request body for getCurrentActivities, passing a callback data source in field 1. There is
     * no matching result struct, because neither side exchanges a reply for this call.
     */
    public static final class GetCurrentActivitiesArgs implements Serializable {
        public static final org.apache.thrift.protocol.TField CALLBACK_FIELD = new org.apache.thrift.protocol.TField("callback", (byte) 12, (short) 1);
        public DataSource2 callback;

        public GetCurrentActivitiesArgs() {
        }

        public GetCurrentActivitiesArgs(DataSource2 dataSource2) {
            this.callback = dataSource2;
        }

        public void write(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            tProtocol.writeStructBegin(new org.apache.thrift.protocol.TStruct("getCurrentActivities_args"));
            if (this.callback != null) {
                tProtocol.writeFieldBegin(CALLBACK_FIELD);
                this.callback.write(tProtocol);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }

        public void read(org.apache.thrift.protocol.TProtocol tProtocol) throws org.apache.thrift.TException {
            DataSource2 dataSource2;
            tProtocol.readStructBegin();
            while (true) {
                org.apache.thrift.protocol.TField readFieldBegin = tProtocol.readFieldBegin();
                byte b = readFieldBegin.type;
                if (b == 0) {
                    tProtocol.readStructEnd();
                    return;
                }
                if (readFieldBegin.id == 1) {
                    if (b == 12) {
                        dataSource2 = new DataSource2();
                        this.callback = dataSource2;
                        dataSource2.read(tProtocol);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                    }
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, b);
                }
                tProtocol.readFieldEnd();
            }
        }
    }

    /**
     * Server-side dispatcher that turns one incoming message into a call on iface. For every
     * method except getCurrentActivities, it then writes a reply on the output protocol.
     */
    public static class SubscriptionProcessor<I extends SubscriptionIface> implements org.apache.thrift.TProcessor {
        public SubscriptionIface iface;

        public SubscriptionProcessor(SubscriptionIface subscriptionIface) {
            this.iface = subscriptionIface;
        }

        @Override // org.apache.thrift.TProcessor
        public void process(org.apache.thrift.protocol.TProtocol tProtocol, org.apache.thrift.protocol.TProtocol tProtocol2) throws org.apache.thrift.TException {
            processMessage(tProtocol, tProtocol2, null);
        }

        /**
         * Accepts a header that has already been read, so a caller that peeked at it can hand it
         * over; with null, the header is read from the input protocol. Returns true after a
         * handled call or an unknown-method error, and false after a protocol error.
         */
        public boolean processMessage(org.apache.thrift.protocol.TProtocol tProtocol, org.apache.thrift.protocol.TProtocol tProtocol2, org.apache.thrift.protocol.TMessage tMessage) throws org.apache.thrift.TException {
            TMessage readMessageBegin;
            if (tMessage == null) {
                readMessageBegin = tProtocol.readMessageBegin();
            } else {
                readMessageBegin = tMessage;
            }
            // This seqid is echoed in every reply and error, which lets the client match a
            // response to its request.
            int i = readMessageBegin.seqid;
            try {
                // getCurrentActivities writes nothing back, matching the client, which returns
                // without waiting for a reply to this call.
                if (readMessageBegin.name.equals("getCurrentActivities")) {
                    GetCurrentActivitiesArgs getCurrentActivitiesArgs = new GetCurrentActivitiesArgs();
                    getCurrentActivitiesArgs.read(tProtocol);
                    // The request is fully consumed with readMessageEnd before control passes into
                    // iface.
                    tProtocol.readMessageEnd();
                    this.iface.getCurrentActivities(getCurrentActivitiesArgs.callback);
                } else if (readMessageBegin.name.equals("subscribeToChanges")) {
                    SubscribeToChangesArgs subscribeToChangesArgs = new SubscribeToChangesArgs();
                    subscribeToChangesArgs.read(tProtocol);
                    tProtocol.readMessageEnd();
                    SubscribeToChangesResult subscribeToChangesResult = new SubscribeToChangesResult();
                    subscribeToChangesResult.success = this.iface.subscribeToChanges(subscribeToChangesArgs.subscriber);
                    // Message type 2 is a Thrift REPLY; its name and seqid mirror the request.
                    tProtocol2.writeMessageBegin(new org.apache.thrift.protocol.TMessage("subscribeToChanges", (byte) 2, i));
                    subscribeToChangesResult.write(tProtocol2);
                    tProtocol2.writeMessageEnd();
                    // The flush pushes the buffered reply onto the transport so the blocked client
                    // can read it.
                    tProtocol2.getTransport().flush();
                } else if (readMessageBegin.name.equals("renewSubscription")) {
                    RenewSubscriptionArgs renewSubscriptionArgs = new RenewSubscriptionArgs();
                    renewSubscriptionArgs.read(tProtocol);
                    tProtocol.readMessageEnd();
                    RenewSubscriptionResult renewSubscriptionResult = new RenewSubscriptionResult();
                    renewSubscriptionResult.success = this.iface.renewSubscription(renewSubscriptionArgs.subscriptionId);
                    tProtocol2.writeMessageBegin(new org.apache.thrift.protocol.TMessage("renewSubscription", (byte) 2, i));
                    renewSubscriptionResult.write(tProtocol2);
                    tProtocol2.writeMessageEnd();
                    tProtocol2.getTransport().flush();
                } else if (readMessageBegin.name.equals("cancelSubscription")) {
                    CancelSubscriptionArgs cancelSubscriptionArgs = new CancelSubscriptionArgs();
                    cancelSubscriptionArgs.read(tProtocol);
                    tProtocol.readMessageEnd();
                    CancelSubscriptionResult cancelSubscriptionResult = new CancelSubscriptionResult();
                    // The interface returns nothing here, so the reply is the empty result struct;
                    // it still tells the client the call finished.
                    this.iface.cancelSubscription(cancelSubscriptionArgs.subscriptionId);
                    tProtocol2.writeMessageBegin(new org.apache.thrift.protocol.TMessage("cancelSubscription", (byte) 2, i));
                    cancelSubscriptionResult.write(tProtocol2);
                    tProtocol2.writeMessageEnd();
                    tProtocol2.getTransport().flush();
                } else if (readMessageBegin.name.equals("changeActivityAccessLevel")) {
                    ChangeAccessLevelArgs changeAccessLevelArgs = new ChangeAccessLevelArgs();
                    changeAccessLevelArgs.read(tProtocol);
                    tProtocol.readMessageEnd();
                    ChangeAccessLevelResult changeAccessLevelResult = new ChangeAccessLevelResult();
                    // If iface returns null, the reply goes out without a success field, and the
                    // client turns that into an unknown-result error.
                    changeAccessLevelResult.success = this.iface.changeActivityAccessLevel(changeAccessLevelArgs.requester, changeAccessLevelArgs.key, changeAccessLevelArgs.newAccessLevel);
                    tProtocol2.writeMessageBegin(new org.apache.thrift.protocol.TMessage("changeActivityAccessLevel", (byte) 2, i));
                    changeAccessLevelResult.write(tProtocol2);
                    tProtocol2.writeMessageEnd();
                    tProtocol2.getTransport().flush();
                } else {
                    // For an unrecognised name, the body is skipped as a struct (type 12) so the
                    // request is consumed before the error is sent.
                    org.apache.thrift.protocol.TProtocolUtil.skip(tProtocol, (byte) 12);
                    tProtocol.readMessageEnd();
                    StringBuilder sb = new StringBuilder();
                    sb.append("Invalid method name: '");
                    sb.append(readMessageBegin.name);
                    sb.append("'");
                    // Code 1 is Thrift's unknown-method error. For a call named foo, the client
                    // receives the message "Invalid method name: 'foo'".
                    TApplicationException tApplicationException2 = new org.apache.thrift.TApplicationException(1, sb.toString());
                    // Message type 3 marks this reply as an exception rather than a normal result.
                    tProtocol2.writeMessageBegin(new org.apache.thrift.protocol.TMessage(readMessageBegin.name, (byte) 3, readMessageBegin.seqid));
                    tApplicationException2.write(tProtocol2);
                    tProtocol2.writeMessageEnd();
                    tProtocol2.getTransport().flush();
                }
                return true;
            } catch (TProtocolException e) {
                tProtocol.readMessageEnd();
                // Code 7 is Thrift's protocol error, and the original exception text is passed on
                // as the message.
                TApplicationException tApplicationException = new TApplicationException(7, e.getMessage());
                tProtocol2.writeMessageBegin(new TMessage(readMessageBegin.name, (byte) 3, i));
                tApplicationException.write(tProtocol2);
                tProtocol2.writeMessageEnd();
                tProtocol2.getTransport().flush();
                return false;
            }
        }
    }

    /**
     * Contract shared by the client stub and by whatever implementation the processor wraps; every
     * method may throw TException.
     */
    public interface SubscriptionIface {
        AccessChangeResult changeActivityAccessLevel(Device device, BasicActivityKey basicActivityKey, AccessLevel accessLevel) throws org.apache.thrift.TException;

        /**
         * Returns nothing, and the client sends it without awaiting any reply.
         */
        void getCurrentActivities(DataSource2 dataSource2) throws org.apache.thrift.TException;

        ActivityProviderSubscription renewSubscription(String str) throws org.apache.thrift.TException;

        ActivityProviderSubscription subscribeToChanges(DataSource2 dataSource2) throws org.apache.thrift.TException;

        void cancelSubscription(String str) throws org.apache.thrift.TException;
    }

    /**
     * Blocking stub: each method writes its request on outputProtocol and, except
     * getCurrentActivities, reads the reply from inputProtocol before returning. Every call raises
     * the shared seqid, so a call must complete before the next one starts on the same client.
     */
    public static class SubscriptionClient extends org.apache.thrift.TServiceClient implements SubscriptionIface {
        public org.apache.thrift.protocol.TProtocol inputProtocol;
        /**
         * Starts at 0, so the first call sends seqid 1, the second sends 2, and so on.
         */
        public int seqid;

        public static class Factory implements org.apache.thrift.TServiceClientFactory<SubscriptionClient> {
            @Override // org.apache.thrift.TServiceClientFactory
            public SubscriptionClient getClient(org.apache.thrift.protocol.TProtocol tProtocol, org.apache.thrift.protocol.TProtocol tProtocol2) {
                return new SubscriptionClient(tProtocol, tProtocol2);
            }

            @Override // org.apache.thrift.TServiceClientFactory
            public SubscriptionClient getClient(org.apache.thrift.protocol.TProtocol tProtocol) {
                // Uses the one protocol for both directions, as input and as output.
                return new SubscriptionClient(tProtocol, tProtocol);
            }
        }

        /**
         * Keeps its own references to both protocols, which the overridden getters and every call
         * use.
         */
        public SubscriptionClient(org.apache.thrift.protocol.TProtocol tProtocol, org.apache.thrift.protocol.TProtocol tProtocol2) { super(tProtocol, tProtocol2);
            this.inputProtocol = tProtocol;
            this.outputProtocol = tProtocol2;
        }

        @Override // org.apache.thrift.TServiceClient
        public org.apache.thrift.protocol.TProtocol getInputProtocol() {
            return this.inputProtocol;
        }

        @Override // org.apache.thrift.TServiceClient
        public org.apache.thrift.protocol.TProtocol getOutputProtocol() {
            return this.outputProtocol;
        }

        /**
         * Set by the constructor; every request is written and flushed through it.
         */
        public org.apache.thrift.protocol.TProtocol outputProtocol;

        @Override // activity.SubscriptionService.SubscriptionIface
        public AccessChangeResult changeActivityAccessLevel(Device device, BasicActivityKey basicActivityKey, AccessLevel accessLevel) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TProtocol tProtocol = this.outputProtocol;
            int i = this.seqid + 1;
            this.seqid = i;
            tProtocol.writeMessageBegin(new org.apache.thrift.protocol.TMessage("changeActivityAccessLevel", (byte) 1, i));
            new ChangeAccessLevelArgs(device, basicActivityKey, accessLevel).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage readMessageBegin = this.inputProtocol.readMessageBegin();
            // Type 3 means the server sent an application exception, which is read in full and
            // rethrown to the caller.
            if (readMessageBegin.type == 3) {
                TApplicationException read = TApplicationException.readFrom(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                throw read;
            } else if (readMessageBegin.seqid == this.seqid) {
                ChangeAccessLevelResult changeAccessLevelResult = new ChangeAccessLevelResult();
                changeAccessLevelResult.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                AccessChangeResult accessChangeResult = changeAccessLevelResult.success;
                // A missing success, including an unknown enum code decoded as null, raises code 5
                // (missing result).
                if (accessChangeResult != null) {
                    return accessChangeResult;
                }
                throw new org.apache.thrift.TApplicationException(5, "changeActivityAccessLevel failed: unknown result");
            } else {
                throw new org.apache.thrift.TApplicationException(4, "changeActivityAccessLevel failed: out of sequence response");
            }
        }

        @Override // activity.SubscriptionService.SubscriptionIface
        public void getCurrentActivities(DataSource2 dataSource2) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TProtocol tProtocol = this.outputProtocol;
            int i = this.seqid + 1;
            this.seqid = i;
            tProtocol.writeMessageBegin(new org.apache.thrift.protocol.TMessage("getCurrentActivities", (byte) 1, i));
            new GetCurrentActivitiesArgs(dataSource2).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
        }

        @Override // activity.SubscriptionService.SubscriptionIface
        public ActivityProviderSubscription renewSubscription(String str) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TProtocol tProtocol = this.outputProtocol;
            int i = this.seqid + 1;
            this.seqid = i;
            tProtocol.writeMessageBegin(new org.apache.thrift.protocol.TMessage("renewSubscription", (byte) 1, i));
            new RenewSubscriptionArgs(str).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage readMessageBegin = this.inputProtocol.readMessageBegin();
            if (readMessageBegin.type == 3) {
                TApplicationException read = TApplicationException.readFrom(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                throw read;
            } else if (readMessageBegin.seqid == this.seqid) {
                RenewSubscriptionResult renewSubscriptionResult = new RenewSubscriptionResult();
                renewSubscriptionResult.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                ActivityProviderSubscription activityProviderSubscription = renewSubscriptionResult.success;
                if (activityProviderSubscription != null) {
                    return activityProviderSubscription;
                }
                // Reached when the reply has no subscription struct, or when its field 0 was not a
                // struct.
                throw new org.apache.thrift.TApplicationException(5, "renewSubscription failed: unknown result");
            } else {
                throw new org.apache.thrift.TApplicationException(4, "renewSubscription failed: out of sequence response");
            }
        }

        @Override // activity.SubscriptionService.SubscriptionIface
        public ActivityProviderSubscription subscribeToChanges(DataSource2 dataSource2) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TProtocol tProtocol = this.outputProtocol;
            int i = this.seqid + 1;
            this.seqid = i;
            tProtocol.writeMessageBegin(new org.apache.thrift.protocol.TMessage("subscribeToChanges", (byte) 1, i));
            new SubscribeToChangesArgs(dataSource2).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage readMessageBegin = this.inputProtocol.readMessageBegin();
            if (readMessageBegin.type == 3) {
                TApplicationException read = TApplicationException.readFrom(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                throw read;
            } else if (readMessageBegin.seqid == this.seqid) {
                SubscribeToChangesResult subscribeToChangesResult = new SubscribeToChangesResult();
                subscribeToChangesResult.read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                ActivityProviderSubscription activityProviderSubscription = subscribeToChangesResult.success;
                if (activityProviderSubscription != null) {
                    return activityProviderSubscription;
                }
                throw new org.apache.thrift.TApplicationException(5, "subscribeToChanges failed: unknown result");
            } else {
                throw new org.apache.thrift.TApplicationException(4, "subscribeToChanges failed: out of sequence response");
            }
        }

        @Override // activity.SubscriptionService.SubscriptionIface
        public void cancelSubscription(String str) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TProtocol tProtocol = this.outputProtocol;
            int i = this.seqid + 1;
            this.seqid = i;
            tProtocol.writeMessageBegin(new org.apache.thrift.protocol.TMessage("cancelSubscription", (byte) 1, i));
            new CancelSubscriptionArgs(str).write(this.outputProtocol);
            this.outputProtocol.writeMessageEnd();
            this.outputProtocol.getTransport().flush();
            TMessage readMessageBegin = this.inputProtocol.readMessageBegin();
            if (readMessageBegin.type == 3) {
                TApplicationException read = TApplicationException.readFrom(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
                throw read;
            } else if (readMessageBegin.seqid == this.seqid) {
                // The reply body is read only to consume it; any fields it contains are discarded.
                new CancelSubscriptionResult().read(this.inputProtocol);
                this.inputProtocol.readMessageEnd();
            } else {
                throw new org.apache.thrift.TApplicationException(4, "cancelSubscription failed: out of sequence response");
            }
        }
    }
}
