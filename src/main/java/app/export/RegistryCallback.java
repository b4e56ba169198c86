package app.export;

/**
 * Callback for registrar events: services added or removed, searches and discovery finished.
 */
public class RegistryCallback {

    public interface Iface {
        public void serviceAdded(Device device, Publisher descriptor, String explorerId) throws org.apache.thrift.TException;

        public void serviceRemoved(Device device, Publisher descriptor, String explorerId) throws org.apache.thrift.TException;

        public void onSearchComplete(String deviceId) throws org.apache.thrift.TException;

        public void onDiscoveryComplete(String id) throws org.apache.thrift.TException;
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

        public void onSearchComplete(String deviceId) throws org.apache.thrift.TException {
            send_onSearchComplete(deviceId);
        }

        public void send_onSearchComplete(String deviceId) throws org.apache.thrift.TException {
            onSearchComplete_args args = new onSearchComplete_args();
            args.setDeviceId(deviceId);
            sendBaseOneway("onSearchComplete", args);
        }

        public void onDiscoveryComplete(String id) throws org.apache.thrift.TException {
            send_onDiscoveryComplete(id);
        }

        public void send_onDiscoveryComplete(String id) throws org.apache.thrift.TException {
            onDiscoveryComplete_args args = new onDiscoveryComplete_args();
            args.setId(id);
            sendBaseOneway("onDiscoveryComplete", args);
        }
    }

    public static class Processor<I extends Iface> extends org.apache.thrift.TBaseProcessor<I> implements org.apache.thrift.TProcessor {
        public Processor(I iface) {
            super(iface, getProcessMap(new java.util.HashMap<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>>()));
        }

        private static <I extends Iface> java.util.Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> getProcessMap(java.util.Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> processMap) {
            processMap.put("serviceAdded", new serviceAdded<I>());
            processMap.put("serviceRemoved", new serviceRemoved<I>());
            processMap.put("onSearchComplete", new onSearchComplete<I>());
            processMap.put("onDiscoveryComplete", new onDiscoveryComplete<I>());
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

        public static class onSearchComplete<I extends Iface> extends org.apache.thrift.ProcessFunction<I, onSearchComplete_args> {
            public onSearchComplete() {
                super("onSearchComplete");
            }

            public onSearchComplete_args getEmptyArgsInstance() {
                return new onSearchComplete_args();
            }

            protected boolean isOneway() {
                return true;
            }

            public org.apache.thrift.TBase getResult(I iface, onSearchComplete_args args) throws org.apache.thrift.TException {
                iface.onSearchComplete(args.deviceId);
                return null;
            }
        }

        public static class onDiscoveryComplete<I extends Iface> extends org.apache.thrift.ProcessFunction<I, onDiscoveryComplete_args> {
            public onDiscoveryComplete() {
                super("onDiscoveryComplete");
            }

            public onDiscoveryComplete_args getEmptyArgsInstance() {
                return new onDiscoveryComplete_args();
            }

            protected boolean isOneway() {
                return true;
            }

            public org.apache.thrift.TBase getResult(I iface, onDiscoveryComplete_args args) throws org.apache.thrift.TException {
                iface.onDiscoveryComplete(args.id);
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

        /** Returns true if field device is set (has been assigned a value) and false otherwise */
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

        /** Returns true if field descriptor is set (has been assigned a value) and false otherwise */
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

        /** Returns true if field explorerId is set (has been assigned a value) and false otherwise */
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

        @Override
        public boolean equals(Object that) {
            if (that instanceof serviceAdded_args) {
                return this.equals((serviceAdded_args) that);
            }
            return false;
        }

        public boolean equals(serviceAdded_args that) {
            if (that == null) {
                return false;
            }
            if (this.isSetDevice() != that.isSetDevice()) {
                return false;
            }
            if (this.isSetDevice() && !this.device.equals(that.device)) {
                return false;
            }
            if (this.isSetDescriptor() != that.isSetDescriptor()) {
                return false;
            }
            if (this.isSetDescriptor() && !this.descriptor.equals(that.descriptor)) {
                return false;
            }
            if (this.isSetExplorerId() != that.isSetExplorerId()) {
                return false;
            }
            if (this.isSetExplorerId() && !this.explorerId.equals(that.explorerId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            org.apache.thrift.HashCodeBuilder builder = new org.apache.thrift.HashCodeBuilder();
            builder.append(isSetDevice());
            if (isSetDevice()) {
                builder.append(device);
            }
            builder.append(isSetDescriptor());
            if (isSetDescriptor()) {
                builder.append(descriptor);
            }
            builder.append(isSetExplorerId());
            if (isSetExplorerId()) {
                builder.append(explorerId);
            }
            return builder.toHashCode();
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

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("serviceAdded_args(");
            sb.append("device:").append(this.device);
            sb.append(", descriptor:").append(this.descriptor);
            sb.append(", explorerId:").append(this.explorerId);
            sb.append(")");
            return sb.toString();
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

        /** Returns true if field device is set (has been assigned a value) and false otherwise */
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

        /** Returns true if field descriptor is set (has been assigned a value) and false otherwise */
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

        /** Returns true if field explorerId is set (has been assigned a value) and false otherwise */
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

        @Override
        public boolean equals(Object that) {
            if (that instanceof serviceRemoved_args) {
                return this.equals((serviceRemoved_args) that);
            }
            return false;
        }

        public boolean equals(serviceRemoved_args that) {
            if (that == null) {
                return false;
            }
            if (this.isSetDevice() != that.isSetDevice()) {
                return false;
            }
            if (this.isSetDevice() && !this.device.equals(that.device)) {
                return false;
            }
            if (this.isSetDescriptor() != that.isSetDescriptor()) {
                return false;
            }
            if (this.isSetDescriptor() && !this.descriptor.equals(that.descriptor)) {
                return false;
            }
            if (this.isSetExplorerId() != that.isSetExplorerId()) {
                return false;
            }
            if (this.isSetExplorerId() && !this.explorerId.equals(that.explorerId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            org.apache.thrift.HashCodeBuilder builder = new org.apache.thrift.HashCodeBuilder();
            builder.append(isSetDevice());
            if (isSetDevice()) {
                builder.append(device);
            }
            builder.append(isSetDescriptor());
            if (isSetDescriptor()) {
                builder.append(descriptor);
            }
            builder.append(isSetExplorerId());
            if (isSetExplorerId()) {
                builder.append(explorerId);
            }
            return builder.toHashCode();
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

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("serviceRemoved_args(");
            sb.append("device:").append(this.device);
            sb.append(", descriptor:").append(this.descriptor);
            sb.append(", explorerId:").append(this.explorerId);
            sb.append(")");
            return sb.toString();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of onSearchComplete.
     */
    public static class onSearchComplete_args implements org.apache.thrift.TBase<onSearchComplete_args, onSearchComplete_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("onSearchComplete_args");
        private static final org.apache.thrift.protocol.TField DEVICE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("deviceId", org.apache.thrift.protocol.TType.STRING, (short) 1);

        public String deviceId;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            DEVICE_ID((short) 1, "deviceId");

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

        public onSearchComplete_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public onSearchComplete_args(onSearchComplete_args other) {
            if (other.deviceId != null) {
                this.deviceId = other.deviceId;
            }
        }

        public onSearchComplete_args deepCopy() {
            return new onSearchComplete_args(this);
        }

        public void clear() {
            this.deviceId = null;
        }

        public String getDeviceId() {
            return this.deviceId;
        }

        public onSearchComplete_args setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public void unsetDeviceId() {
            this.deviceId = null;
        }

        /** Returns true if field deviceId is set (has been assigned a value) and false otherwise */
        public boolean isSetDeviceId() {
            return this.deviceId != null;
        }

        public void setDeviceIdIsSet(boolean value) {
            if (!value) {
                this.deviceId = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case DEVICE_ID:
                if (value == null) {
                    unsetDeviceId();
                } else {
                    setDeviceId((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case DEVICE_ID:
                return getDeviceId();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case DEVICE_ID:
                return isSetDeviceId();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        @Override
        public boolean equals(Object that) {
            if (that instanceof onSearchComplete_args) {
                return this.equals((onSearchComplete_args) that);
            }
            return false;
        }

        public boolean equals(onSearchComplete_args that) {
            if (that == null) {
                return false;
            }
            if (this.isSetDeviceId() != that.isSetDeviceId()) {
                return false;
            }
            if (this.isSetDeviceId() && !this.deviceId.equals(that.deviceId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            org.apache.thrift.HashCodeBuilder builder = new org.apache.thrift.HashCodeBuilder();
            builder.append(isSetDeviceId());
            if (isSetDeviceId()) {
                builder.append(deviceId);
            }
            return builder.toHashCode();
        }

        public int compareTo(onSearchComplete_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetDeviceId()).compareTo(other.isSetDeviceId());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDeviceId()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deviceId, other.deviceId);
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
                case 1: // DEVICE_ID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.deviceId = iprot.readString();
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
            if (this.deviceId != null) {
                oprot.writeFieldBegin(DEVICE_ID_FIELD_DESC);
                oprot.writeString(this.deviceId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("onSearchComplete_args(");
            sb.append("deviceId:").append(this.deviceId);
            sb.append(")");
            return sb.toString();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of onDiscoveryComplete.
     */
    public static class onDiscoveryComplete_args implements org.apache.thrift.TBase<onDiscoveryComplete_args, onDiscoveryComplete_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("onDiscoveryComplete_args");
        private static final org.apache.thrift.protocol.TField ID_FIELD_DESC = new org.apache.thrift.protocol.TField("id", org.apache.thrift.protocol.TType.STRING, (short) 1);

        public String id;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            ID((short) 1, "id");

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

        public onDiscoveryComplete_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public onDiscoveryComplete_args(onDiscoveryComplete_args other) {
            if (other.id != null) {
                this.id = other.id;
            }
        }

        public onDiscoveryComplete_args deepCopy() {
            return new onDiscoveryComplete_args(this);
        }

        public void clear() {
            this.id = null;
        }

        public String getId() {
            return this.id;
        }

        public onDiscoveryComplete_args setId(String id) {
            this.id = id;
            return this;
        }

        public void unsetId() {
            this.id = null;
        }

        /** Returns true if field id is set (has been assigned a value) and false otherwise */
        public boolean isSetId() {
            return this.id != null;
        }

        public void setIdIsSet(boolean value) {
            if (!value) {
                this.id = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case ID:
                if (value == null) {
                    unsetId();
                } else {
                    setId((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case ID:
                return getId();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case ID:
                return isSetId();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        @Override
        public boolean equals(Object that) {
            if (that instanceof onDiscoveryComplete_args) {
                return this.equals((onDiscoveryComplete_args) that);
            }
            return false;
        }

        public boolean equals(onDiscoveryComplete_args that) {
            if (that == null) {
                return false;
            }
            if (this.isSetId() != that.isSetId()) {
                return false;
            }
            if (this.isSetId() && !this.id.equals(that.id)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            org.apache.thrift.HashCodeBuilder builder = new org.apache.thrift.HashCodeBuilder();
            builder.append(isSetId());
            if (isSetId()) {
                builder.append(id);
            }
            return builder.toHashCode();
        }

        public int compareTo(onDiscoveryComplete_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetId()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.id, other.id);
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
                case 1: // ID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.id = iprot.readString();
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
            if (this.id != null) {
                oprot.writeFieldBegin(ID_FIELD_DESC);
                oprot.writeString(this.id);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder("onDiscoveryComplete_args(");
            sb.append("id:").append(this.id);
            sb.append(")");
            return sb.toString();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }
}
