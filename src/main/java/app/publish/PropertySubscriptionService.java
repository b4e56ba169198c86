/*
 * Defines a Thrift service that extends the publisher service with two notifications of changed
 * properties, one for a single Property and one for a list. The client wraps each call's arguments
 * in an args struct and writes it as a message named extendedPropertyUpdated or
 * extendedPropertiesUpdated with a fresh sequence id. It then flushes and returns without reading
 * a reply. The processor reads the message header, rebuilds the matching args struct and hands its
 * fields to the handler; any other name goes to the publisher processor. The two args structs
 * share field ids 1 to 4 and differ only in field 3.
 */
package app.publish;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.export.DataSource2;
import app.export.Device;
import app.export.Publisher;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public class PropertySubscriptionService {

    /**
     * Service contract for subscribers; it adds these two calls to the ones inherited from the
     * publisher interface.
     */
    public static interface PropertySubscriptionIface extends PublisherService.PublisherIface {

        /**
         * Notify Property changed to the subscriber. This will include all the changed properties.
         *
         * @param publishingDevice    : The device which originated this property(s) update notify.
         * @param publisher           : Publisher reference details emitting the event
         * @param changedProperties   : The properties that changed
         * @param dataSource          : The data source of the update
         */
        public void notifyExtendedPropertiesUpdated(Device publishingDevice, Publisher publisher, List<Property> changedProperties, DataSource2 dataSource) throws TException;

        /**
         * Notify Property changed to the subscriber
         *
         * @param publishingDevice  : The device which originated this property update notify.
         * @param publisher         : Publisher reference details emitting the event
         * @param changedProperty   : The property that changed
         * @param dataSource        : The data source of the update
         */
        public void notifyExtendedPropertyUpdated(Device publishingDevice, Publisher publisher, Property changedProperty, DataSource2 dataSource) throws TException;

    }

    /**
     * Sends calls on the output protocol held by PublisherClient. The input protocol is passed to
     * the superclass, but these two methods never read from it.
     */
    public static class PropertySubscriptionClient extends PublisherService.PublisherClient implements PropertySubscriptionIface {
        public static class ClientFactory implements TServiceClientFactory<PropertySubscriptionClient> {
            public ClientFactory() {
            }

            @Override
            public PropertySubscriptionClient getClient(TProtocol prot) {
                // A single protocol serves as both the input and the output.
                return new PropertySubscriptionClient(prot, prot);
            }

            @Override
            public PropertySubscriptionClient getClient(TProtocol iprot, TProtocol oprot) {
                return new PropertySubscriptionClient(iprot, oprot);
            }
        }

        public PropertySubscriptionClient(TProtocol iprot, TProtocol oprot) {
            super(iprot, oprot);
        }

        @Override
        public void notifyExtendedPropertyUpdated(Device publishingDevice, Publisher publisher, Property changedProperty, DataSource2 dataSource) throws TException {
            PropertySubscriptionService.ExtendedPropertyUpdatedArgs args = new PropertySubscriptionService.ExtendedPropertyUpdatedArgs(publishingDevice, publisher, changedProperty, dataSource);
            // Message type 1 is the Thrift CALL code. seqId is pre-incremented, so if the counter
            // stands at n, consecutive calls send n+1, n+2 and so on.
            this.oprot_.writeMessageBegin(new TMessage("extendedPropertyUpdated", (byte) 1, ++this.seqId));
            args.write(this.oprot_);
            this.oprot_.writeMessageEnd();
            // Flushing pushes the buffered message out. The method returns right after, without
            // waiting for or reading any response, so failures in the remote handler are not
            // reported here.
            this.oprot_.getTransport().flush();
        }

        @Override
        public void notifyExtendedPropertiesUpdated(Device publishingDevice, Publisher publisher, List<Property> changedProperties, DataSource2 dataSource) throws TException {
            PropertySubscriptionService.ExtendedPropertiesUpdatedArgs args = new PropertySubscriptionService.ExtendedPropertiesUpdatedArgs(publishingDevice, publisher, changedProperties, dataSource);
            // Same sequence as the single-property call, except that field 3 carries the whole
            // list.
            this.oprot_.writeMessageBegin(new TMessage("extendedPropertiesUpdated", (byte) 1, ++this.seqId));
            args.write(this.oprot_);
            this.oprot_.writeMessageEnd();
            this.oprot_.getTransport().flush();
        }
    }

    public static class PropertySubscriptionProcessor<I extends PropertySubscriptionIface> extends PublisherService.PublisherProcessor<I> implements TProcessor {
        /**
         * Holds the handler typed as the subscription interface so the two extended methods can be
         * called on it; the superclass receives the same object.
         */
        public PropertySubscriptionIface handler2;

        public PropertySubscriptionProcessor(PropertySubscriptionIface iface) {
            super(iface);
            this.handler2 = iface;
        }

        @Override
        public void process(TProtocol iprot, TProtocol oprot) throws TException {
            // Passing a null message tells dispatch to read the header itself.
            this.dispatch(iprot, oprot, (TMessage) null);
        }

        @Override
        public boolean dispatch(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException {
            // Callers that have already read the header pass it in, so the header is read exactly
            // once on either path.
            if (msg == null) {
                msg = iprot.readMessageBegin();
            }

            int seqid = msg.seqid;

            try {
                // The args are read and the message end consumed before the handler runs, so the
                // handler sees a fully decoded call. Nothing is written back on success.
                if (msg.name.equals("extendedPropertyUpdated")) {
                    PropertySubscriptionService.ExtendedPropertyUpdatedArgs args = new PropertySubscriptionService.ExtendedPropertyUpdatedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    this.handler2.notifyExtendedPropertyUpdated(args.publishingDevice, args.publisher, args.changedProperty, args.dataSource);
                    return true;
                } else if (msg.name.equals("extendedPropertiesUpdated")) {
                    PropertySubscriptionService.ExtendedPropertiesUpdatedArgs args = new PropertySubscriptionService.ExtendedPropertiesUpdatedArgs();
                    args.read(iprot);
                    iprot.readMessageEnd();
                    this.handler2.notifyExtendedPropertiesUpdated(args.publishingDevice, args.publisher, args.changedProperties, args.dataSource);
                    return true;
                } else {
                    // Any other method name goes to the publisher processor with the header
                    // already read, which is why msg is passed along.
                    return super.dispatch(iprot, oprot, msg);
                }
            } catch (TProtocolException e) {
                iprot.readMessageEnd();
                TApplicationException x = new TApplicationException(7, e.getMessage());
                oprot.writeMessageBegin(new TMessage(msg.name, (byte) 3, seqid));
                x.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
                return false;
            }
        }
    }

    /**
     * Argument struct for the list notification. A null field is omitted on write and stays null
     * after read if the input lacks it.
     */
    public static final class ExtendedPropertiesUpdatedArgs implements Serializable {
        public Device publishingDevice;
        public Publisher publisher;
        public List<Property> changedProperties;
        public DataSource2 dataSource;

        public ExtendedPropertiesUpdatedArgs() {
        }

        public ExtendedPropertiesUpdatedArgs(Device publishingDevice, Publisher publisher, List<Property> changedProperties, DataSource2 dataSource) {
            this.publishingDevice = publishingDevice;
            this.publisher = publisher;
            this.changedProperties = changedProperties;
            this.dataSource = dataSource;
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("extendedPropertiesUpdated_args");
            oprot.writeStructBegin(struct);
            TField field;
            if (this.publishingDevice != null) {
                field = PUBLISHING_DEVICE_FIELD;
                oprot.writeFieldBegin(field);
                this.publishingDevice.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.publisher != null) {
                field = PUBLISHER_FIELD;
                oprot.writeFieldBegin(field);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.changedProperties != null) {
                field = CHANGED_PROPERTIES_FIELD;
                oprot.writeFieldBegin(field);
                // The list header records element type 12, the STRUCT code, and the element count.
                // Each Property then writes itself in order, so the reader knows how many structs
                // follow.
                oprot.writeListBegin(new TList((byte) 12, this.changedProperties.size()));

                for (Property property : this.changedProperties) {
                    property.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (this.dataSource != null) {
                field = DATA_SOURCE_FIELD;
                oprot.writeFieldBegin(field);
                this.dataSource.write(oprot);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        /**
         * Unlike Property.read, this loop consumes the struct end itself on STOP and returns from
         * inside the loop, with no validate step afterwards.
         */
        public void read(TProtocol iprot) throws TException {
            TField field;
            iprot.readStructBegin();

            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                TList list;
                int i;
                switch (field.id) {
                    case 1:
                        // Field types are checked by their codes, 12 for STRUCT and 15 for LIST. A
                        // mismatched field is skipped and the target stays null.
                        if (field.type == 12) {
                            this.publishingDevice = new Device();
                            this.publishingDevice.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == 12) {
                            this.publisher = new Publisher();
                            this.publisher.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        if (field.type == 15) {
                            list = iprot.readListBegin();
                            // The declared count sizes the new list, and exactly that many
                            // Property structs are read before the list end. A count of zero
                            // yields an empty ArrayList, not null.
                            this.changedProperties = new ArrayList<>(list.size);

                            for (i = 0; i < list.size; ++i) {
                                Property property = new Property();
                                property.read(iprot);
                                this.changedProperties.add(property);
                            }

                            iprot.readListEnd();
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 4:
                        if (field.type == 12) {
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
        }

        /**
         * These ids drive write, and the switch in read decodes the same numbers; changing one
         * side alone would make the other side skip the field.
         */
        public static final TField PUBLISHING_DEVICE_FIELD = new TField("publishingDevice", (byte) 12, (short) 1);
        public static final TField PUBLISHER_FIELD = new TField("publisher", (byte) 12, (short) 2);
        public static final TField CHANGED_PROPERTIES_FIELD = new TField("changedProperties", (byte) 15, (short) 3);
        public static final TField DATA_SOURCE_FIELD = new TField("dataSource", (byte) 12, (short) 4);
    }

    /**
     * Argument struct for the single-property notification. It has the same layout as the list
     * version, except that field 3 is one Property struct.
     */
    public static final class ExtendedPropertyUpdatedArgs implements Serializable {
        public Device publishingDevice;
        public Publisher publisher;
        public Property changedProperty;
        public DataSource2 dataSource;

        public ExtendedPropertyUpdatedArgs() {
        }

        public ExtendedPropertyUpdatedArgs(Device publishingDevice, Publisher publisher, Property changedProperty, DataSource2 dataSource) {
            this.publishingDevice = publishingDevice;
            this.publisher = publisher;
            this.changedProperty = changedProperty;
            this.dataSource = dataSource;
        }

        public void write(TProtocol oprot) throws TException {
            TStruct struct = new TStruct("extendedPropertyUpdated_args");
            oprot.writeStructBegin(struct);
            TField field;
            if (this.publishingDevice != null) {
                field = PUBLISHING_DEVICE_FIELD;
                oprot.writeFieldBegin(field);
                this.publishingDevice.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.publisher != null) {
                field = PUBLISHER_FIELD;
                oprot.writeFieldBegin(field);
                this.publisher.write(oprot);
                oprot.writeFieldEnd();
            }

            // A null changedProperty is left out entirely, and the receiving processor then passes
            // null to its handler.
            if (this.changedProperty != null) {
                field = CHANGED_PROPERTY_FIELD;
                oprot.writeFieldBegin(field);
                this.changedProperty.write(oprot);
                oprot.writeFieldEnd();
            }

            if (this.dataSource != null) {
                field = DATA_SOURCE_FIELD;
                oprot.writeFieldBegin(field);
                this.dataSource.write(oprot);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void read(TProtocol iprot) throws TException {
            TField field;
            iprot.readStructBegin();

            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == 0) {
                    iprot.readStructEnd();
                    return;
                }

                switch (field.id) {
                    case 1:
                        if (field.type == 12) {
                            this.publishingDevice = new Device();
                            this.publishingDevice.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == 12) {
                            this.publisher = new Publisher();
                            this.publisher.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        // Field 3 is expected as a STRUCT here. A list sent under id 3, as the
                        // list args write it, is skipped and changedProperty stays null.
                        if (field.type == 12) {
                            this.changedProperty = new Property();
                            this.changedProperty.read(iprot);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 4:
                        if (field.type == 12) {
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
        }

        public static final TField PUBLISHING_DEVICE_FIELD = new TField("publishingDevice", (byte) 12, (short) 1);
        public static final TField PUBLISHER_FIELD = new TField("publisher", (byte) 12, (short) 2);
        /**
         * Declared as type 12 for id 3, where the list variant declares 15. The two messages are
         * told apart by name, not by this field.
         */
        public static final TField CHANGED_PROPERTY_FIELD = new TField("changedProperty", (byte) 12, (short) 3);
        public static final TField DATA_SOURCE_FIELD = new TField("dataSource", (byte) 12, (short) 4);
    }
}
