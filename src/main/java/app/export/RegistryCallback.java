package app.export;

/**
 * Callback for registrar events: services added or removed, searches and discovery finished.
 */
public class RegistryCallback {

    public interface Iface {
        public void serviceAdded(Device device, Publisher descriptor, String explorerId) throws org.apache.thrift.TException;

        public void serviceRemoved(Device device, Publisher descriptor, String explorerId) throws org.apache.thrift.TException;

        public void searchComplete(String explorerId) throws org.apache.thrift.TException;

        public void discoveryComplete(String explorerId) throws org.apache.thrift.TException;
    }

    public static class Client extends org.apache.thrift.TServiceClient implements Iface {
        public static class Factory implements org.apache.thrift.TServiceClientFactory<Client> {
            public Factory() {
            }

            public Client getClient(org.apache.thrift.protocol.TProtocol prot) {
                return new Client(prot);
            }

            public Client getClient(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }

        public static class ClientFactory extends Factory {
        }

        public Client(org.apache.thrift.protocol.TProtocol prot) {
            super(prot, prot);
        }

        public Client(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
            super(iprot, oprot);
        }

        public void serviceAdded(Device device, Publisher descriptor, String explorerId) throws org.apache.thrift.TException {
            send_serviceAdded(device, descriptor, explorerId);
        }

        public void send_serviceAdded(Device device, Publisher descriptor, String explorerId) throws org.apache.thrift.TException {
            serviceAdded_args args = new serviceAdded_args();
            args.setDevice(device);
            args.setDescriptor(descriptor);
            args.setExplorerId(explorerId);
            sendBaseOneway("serviceAdded", args);
        }

        public void serviceRemoved(Device device, Publisher descriptor, String explorerId) throws org.apache.thrift.TException {
            send_serviceRemoved(device, descriptor, explorerId);
        }

        public void send_serviceRemoved(Device device, Publisher descriptor, String explorerId) throws org.apache.thrift.TException {
            serviceRemoved_args args = new serviceRemoved_args();
            args.setDevice(device);
            args.setDescriptor(descriptor);
            args.setExplorerId(explorerId);
            sendBaseOneway("serviceRemoved", args);
        }

        public void searchComplete(String explorerId) throws org.apache.thrift.TException {
            send_searchComplete(explorerId);
        }

        public void send_searchComplete(String explorerId) throws org.apache.thrift.TException {
            searchComplete_args args = new searchComplete_args();
            args.setExplorerId(explorerId);
            sendBaseOneway("searchComplete", args);
        }

        public void discoveryComplete(String explorerId) throws org.apache.thrift.TException {
            send_discoveryComplete(explorerId);
        }

        public void send_discoveryComplete(String explorerId) throws org.apache.thrift.TException {
            discoveryComplete_args args = new discoveryComplete_args();
            args.setExplorerId(explorerId);
            sendBaseOneway("discoveryComplete", args);
        }
    }

    public static class Processor<I extends Iface> extends org.apache.thrift.TBaseProcessor<I> implements org.apache.thrift.TProcessor {
        public Processor(I iface) {
            super(iface, getProcessMap(new java.util.HashMap<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>>()));
        }

        private static <I extends Iface> java.util.Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> getProcessMap(java.util.Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> processMap) {
            processMap.put("serviceAdded", new serviceAdded<I>());
            processMap.put("serviceRemoved", new serviceRemoved<I>());
            processMap.put("searchComplete", new searchComplete<I>());
            processMap.put("discoveryComplete", new discoveryComplete<I>());
            return processMap;
        }

        public static class serviceAdded<I extends Iface> extends org.apache.thrift.ProcessFunction<I, serviceAdded_args> {
            public serviceAdded() {
                super("serviceAdded");
            }

            public serviceAdded_args getEmptyArgsInstance() {
                return new serviceAdded_args();
            }

            protected boolean isOneway() {
                return true;
            }

            public org.apache.thrift.TBase getResult(I iface, serviceAdded_args args) throws org.apache.thrift.TException {
                iface.serviceAdded(args.device, args.descriptor, args.explorerId);
                return null;
            }
        }

        public static class serviceRemoved<I extends Iface> extends org.apache.thrift.ProcessFunction<I, serviceRemoved_args> {
            public serviceRemoved() {
                super("serviceRemoved");
            }

            public serviceRemoved_args getEmptyArgsInstance() {
                return new serviceRemoved_args();
            }

            protected boolean isOneway() {
                return true;
            }

            public org.apache.thrift.TBase getResult(I iface, serviceRemoved_args args) throws org.apache.thrift.TException {
                iface.serviceRemoved(args.device, args.descriptor, args.explorerId);
                return null;
            }
        }

        public static class searchComplete<I extends Iface> extends org.apache.thrift.ProcessFunction<I, searchComplete_args> {
            public searchComplete() {
                super("searchComplete");
            }

            public searchComplete_args getEmptyArgsInstance() {
                return new searchComplete_args();
            }

            protected boolean isOneway() {
                return true;
            }

            public org.apache.thrift.TBase getResult(I iface, searchComplete_args args) throws org.apache.thrift.TException {
                iface.searchComplete(args.explorerId);
                return null;
            }
        }

        public static class discoveryComplete<I extends Iface> extends org.apache.thrift.ProcessFunction<I, discoveryComplete_args> {
            public discoveryComplete() {
                super("discoveryComplete");
            }

            public discoveryComplete_args getEmptyArgsInstance() {
                return new discoveryComplete_args();
            }

            protected boolean isOneway() {
                return true;
            }

            public org.apache.thrift.TBase getResult(I iface, discoveryComplete_args args) throws org.apache.thrift.TException {
                iface.discoveryComplete(args.explorerId);
                return null;
            }
        }
    }

    /**
     * Wire form of the arguments of serviceAdded.
     */
    public static class serviceAdded_args implements org.apache.thrift.TBase<serviceAdded_args, serviceAdded_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("serviceAdded_args");
        private static final org.apache.thrift.protocol.TField DEVICE_FIELD_DESC = new org.apache.thrift.protocol.TField("device", org.apache.thrift.protocol.TType.STRUCT, (short) 1);
        private static final org.apache.thrift.protocol.TField DESCRIPTOR_FIELD_DESC = new org.apache.thrift.protocol.TField("descriptor", org.apache.thrift.protocol.TType.STRUCT, (short) 2);
        private static final org.apache.thrift.protocol.TField EXPLORER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("explorerId", org.apache.thrift.protocol.TType.STRING, (short) 3);

        public Device device;
        public Publisher descriptor;
        public String explorerId;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            DEVICE((short) 1, "device"),
            DESCRIPTOR((short) 2, "descriptor"),
            EXPLORER_ID((short) 3, "explorerId");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public serviceAdded_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public serviceAdded_args(serviceAdded_args other) {
            if (other.device != null) {
                this.device = new Device(other.device);
            }
            if (other.descriptor != null) {
                this.descriptor = new Publisher(other.descriptor);
            }
            if (other.explorerId != null) {
                this.explorerId = other.explorerId;
            }
        }

        public serviceAdded_args deepCopy() {
            return new serviceAdded_args(this);
        }

        public void clear() {
            this.device = null;
            this.descriptor = null;
            this.explorerId = null;
        }

        public Device getDevice() {
            return this.device;
        }

        public serviceAdded_args setDevice(Device device) {
            this.device = device;
            return this;
        }

        public void unsetDevice() {
            this.device = null;
        }

        public boolean isSetDevice() {
            return this.device != null;
        }

        public void setDeviceIsSet(boolean value) {
            if (!value) {
                this.device = null;
            }
        }

        public Publisher getDescriptor() {
            return this.descriptor;
        }

        public serviceAdded_args setDescriptor(Publisher descriptor) {
            this.descriptor = descriptor;
            return this;
        }

        public void unsetDescriptor() {
            this.descriptor = null;
        }

        public boolean isSetDescriptor() {
            return this.descriptor != null;
        }

        public void setDescriptorIsSet(boolean value) {
            if (!value) {
                this.descriptor = null;
            }
        }

        public String getExplorerId() {
            return this.explorerId;
        }

        public serviceAdded_args setExplorerId(String explorerId) {
            this.explorerId = explorerId;
            return this;
        }

        public void unsetExplorerId() {
            this.explorerId = null;
        }

        public boolean isSetExplorerId() {
            return this.explorerId != null;
        }

        public void setExplorerIdIsSet(boolean value) {
            if (!value) {
                this.explorerId = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case DEVICE:
                if (value == null) {
                    unsetDevice();
                } else {
                    setDevice((Device) value);
                }
                break;
            case DESCRIPTOR:
                if (value == null) {
                    unsetDescriptor();
                } else {
                    setDescriptor((Publisher) value);
                }
                break;
            case EXPLORER_ID:
                if (value == null) {
                    unsetExplorerId();
                } else {
                    setExplorerId((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case DEVICE:
                return getDevice();
            case DESCRIPTOR:
                return getDescriptor();
            case EXPLORER_ID:
                return getExplorerId();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case DEVICE:
                return isSetDevice();
            case DESCRIPTOR:
                return isSetDescriptor();
            case EXPLORER_ID:
                return isSetExplorerId();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(serviceAdded_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetDevice()).compareTo(other.isSetDevice());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDevice()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.device, other.device);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetDescriptor()).compareTo(other.isSetDescriptor());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDescriptor()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.descriptor, other.descriptor);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetExplorerId()).compareTo(other.isSetExplorerId());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetExplorerId()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.explorerId, other.explorerId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // DEVICE
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.device = new Device();
                        this.device.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // DESCRIPTOR
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.descriptor = new Publisher();
                        this.descriptor.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3: // EXPLORER_ID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.explorerId = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.device != null) {
                oprot.writeFieldBegin(DEVICE_FIELD_DESC);
                this.device.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.descriptor != null) {
                oprot.writeFieldBegin(DESCRIPTOR_FIELD_DESC);
                this.descriptor.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.explorerId != null) {
                oprot.writeFieldBegin(EXPLORER_ID_FIELD_DESC);
                oprot.writeString(this.explorerId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of serviceRemoved.
     */
    public static class serviceRemoved_args implements org.apache.thrift.TBase<serviceRemoved_args, serviceRemoved_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("serviceRemoved_args");
        private static final org.apache.thrift.protocol.TField DEVICE_FIELD_DESC = new org.apache.thrift.protocol.TField("device", org.apache.thrift.protocol.TType.STRUCT, (short) 1);
        private static final org.apache.thrift.protocol.TField DESCRIPTOR_FIELD_DESC = new org.apache.thrift.protocol.TField("descriptor", org.apache.thrift.protocol.TType.STRUCT, (short) 2);
        private static final org.apache.thrift.protocol.TField EXPLORER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("explorerId", org.apache.thrift.protocol.TType.STRING, (short) 3);

        public Device device;
        public Publisher descriptor;
        public String explorerId;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            DEVICE((short) 1, "device"),
            DESCRIPTOR((short) 2, "descriptor"),
            EXPLORER_ID((short) 3, "explorerId");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public serviceRemoved_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public serviceRemoved_args(serviceRemoved_args other) {
            if (other.device != null) {
                this.device = new Device(other.device);
            }
            if (other.descriptor != null) {
                this.descriptor = new Publisher(other.descriptor);
            }
            if (other.explorerId != null) {
                this.explorerId = other.explorerId;
            }
        }

        public serviceRemoved_args deepCopy() {
            return new serviceRemoved_args(this);
        }

        public void clear() {
            this.device = null;
            this.descriptor = null;
            this.explorerId = null;
        }

        public Device getDevice() {
            return this.device;
        }

        public serviceRemoved_args setDevice(Device device) {
            this.device = device;
            return this;
        }

        public void unsetDevice() {
            this.device = null;
        }

        public boolean isSetDevice() {
            return this.device != null;
        }

        public void setDeviceIsSet(boolean value) {
            if (!value) {
                this.device = null;
            }
        }

        public Publisher getDescriptor() {
            return this.descriptor;
        }

        public serviceRemoved_args setDescriptor(Publisher descriptor) {
            this.descriptor = descriptor;
            return this;
        }

        public void unsetDescriptor() {
            this.descriptor = null;
        }

        public boolean isSetDescriptor() {
            return this.descriptor != null;
        }

        public void setDescriptorIsSet(boolean value) {
            if (!value) {
                this.descriptor = null;
            }
        }

        public String getExplorerId() {
            return this.explorerId;
        }

        public serviceRemoved_args setExplorerId(String explorerId) {
            this.explorerId = explorerId;
            return this;
        }

        public void unsetExplorerId() {
            this.explorerId = null;
        }

        public boolean isSetExplorerId() {
            return this.explorerId != null;
        }

        public void setExplorerIdIsSet(boolean value) {
            if (!value) {
                this.explorerId = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case DEVICE:
                if (value == null) {
                    unsetDevice();
                } else {
                    setDevice((Device) value);
                }
                break;
            case DESCRIPTOR:
                if (value == null) {
                    unsetDescriptor();
                } else {
                    setDescriptor((Publisher) value);
                }
                break;
            case EXPLORER_ID:
                if (value == null) {
                    unsetExplorerId();
                } else {
                    setExplorerId((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case DEVICE:
                return getDevice();
            case DESCRIPTOR:
                return getDescriptor();
            case EXPLORER_ID:
                return getExplorerId();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case DEVICE:
                return isSetDevice();
            case DESCRIPTOR:
                return isSetDescriptor();
            case EXPLORER_ID:
                return isSetExplorerId();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(serviceRemoved_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetDevice()).compareTo(other.isSetDevice());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDevice()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.device, other.device);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetDescriptor()).compareTo(other.isSetDescriptor());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDescriptor()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.descriptor, other.descriptor);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetExplorerId()).compareTo(other.isSetExplorerId());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetExplorerId()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.explorerId, other.explorerId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // DEVICE
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.device = new Device();
                        this.device.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // DESCRIPTOR
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.descriptor = new Publisher();
                        this.descriptor.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3: // EXPLORER_ID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.explorerId = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.device != null) {
                oprot.writeFieldBegin(DEVICE_FIELD_DESC);
                this.device.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.descriptor != null) {
                oprot.writeFieldBegin(DESCRIPTOR_FIELD_DESC);
                this.descriptor.write(oprot);
                oprot.writeFieldEnd();
            }
            if (this.explorerId != null) {
                oprot.writeFieldBegin(EXPLORER_ID_FIELD_DESC);
                oprot.writeString(this.explorerId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of searchComplete.
     */
    public static class searchComplete_args implements org.apache.thrift.TBase<searchComplete_args, searchComplete_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("searchComplete_args");
        private static final org.apache.thrift.protocol.TField EXPLORER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("explorerId", org.apache.thrift.protocol.TType.STRING, (short) 1);

        public String explorerId;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            EXPLORER_ID((short) 1, "explorerId");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public searchComplete_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public searchComplete_args(searchComplete_args other) {
            if (other.explorerId != null) {
                this.explorerId = other.explorerId;
            }
        }

        public searchComplete_args deepCopy() {
            return new searchComplete_args(this);
        }

        public void clear() {
            this.explorerId = null;
        }

        public String getExplorerId() {
            return this.explorerId;
        }

        public searchComplete_args setExplorerId(String explorerId) {
            this.explorerId = explorerId;
            return this;
        }

        public void unsetExplorerId() {
            this.explorerId = null;
        }

        public boolean isSetExplorerId() {
            return this.explorerId != null;
        }

        public void setExplorerIdIsSet(boolean value) {
            if (!value) {
                this.explorerId = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case EXPLORER_ID:
                if (value == null) {
                    unsetExplorerId();
                } else {
                    setExplorerId((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case EXPLORER_ID:
                return getExplorerId();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case EXPLORER_ID:
                return isSetExplorerId();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(searchComplete_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetExplorerId()).compareTo(other.isSetExplorerId());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetExplorerId()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.explorerId, other.explorerId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // EXPLORER_ID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.explorerId = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.explorerId != null) {
                oprot.writeFieldBegin(EXPLORER_ID_FIELD_DESC);
                oprot.writeString(this.explorerId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of discoveryComplete.
     */
    public static class discoveryComplete_args implements org.apache.thrift.TBase<discoveryComplete_args, discoveryComplete_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("discoveryComplete_args");
        private static final org.apache.thrift.protocol.TField EXPLORER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("explorerId", org.apache.thrift.protocol.TType.STRING, (short) 1);

        public String explorerId;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            EXPLORER_ID((short) 1, "explorerId");

            private final short thriftId;
            private final String fieldName;

            _Fields(short thriftId, String fieldName) {
                this.thriftId = thriftId;
                this.fieldName = fieldName;
            }

            public static _Fields findByThriftId(int fieldId) {
                for (_Fields f : values()) {
                    if (f.thriftId == fieldId) {
                        return f;
                    }
                }
                return null;
            }

            public short getThriftFieldId() {
                return thriftId;
            }

            public String getFieldName() {
                return fieldName;
            }
        }

        public discoveryComplete_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public discoveryComplete_args(discoveryComplete_args other) {
            if (other.explorerId != null) {
                this.explorerId = other.explorerId;
            }
        }

        public discoveryComplete_args deepCopy() {
            return new discoveryComplete_args(this);
        }

        public void clear() {
            this.explorerId = null;
        }

        public String getExplorerId() {
            return this.explorerId;
        }

        public discoveryComplete_args setExplorerId(String explorerId) {
            this.explorerId = explorerId;
            return this;
        }

        public void unsetExplorerId() {
            this.explorerId = null;
        }

        public boolean isSetExplorerId() {
            return this.explorerId != null;
        }

        public void setExplorerIdIsSet(boolean value) {
            if (!value) {
                this.explorerId = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case EXPLORER_ID:
                if (value == null) {
                    unsetExplorerId();
                } else {
                    setExplorerId((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case EXPLORER_ID:
                return getExplorerId();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case EXPLORER_ID:
                return isSetExplorerId();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(discoveryComplete_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetExplorerId()).compareTo(other.isSetExplorerId());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetExplorerId()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.explorerId, other.explorerId);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            return 0;
        }

        public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField field;
            iprot.readStructBegin();
            while (true) {
                field = iprot.readFieldBegin();
                if (field.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (field.id) {
                case 1: // EXPLORER_ID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.explorerId = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
            validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (this.explorerId != null) {
                oprot.writeFieldBegin(EXPLORER_ID_FIELD_DESC);
                oprot.writeString(this.explorerId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }
}
