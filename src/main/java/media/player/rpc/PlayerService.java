package media.player.rpc;

/**
 * Status callback a controlling device hosts: the remote player reports its status and position to it.
 */
public class PlayerService {

    public interface Iface {
        public void onStatusChanged(String deviceUuid, SimplePlayerStatus status, long position) throws org.apache.thrift.TException;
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

        public void onStatusChanged(String deviceUuid, SimplePlayerStatus status, long position) throws org.apache.thrift.TException {
            send_onStatusChanged(deviceUuid, status, position);
        }

        public void send_onStatusChanged(String deviceUuid, SimplePlayerStatus status, long position) throws org.apache.thrift.TException {
            onStatusChanged_args args = new onStatusChanged_args();
            args.setDeviceUuid(deviceUuid);
            args.setStatus(status);
            args.setPosition(position);
            sendBaseOneway("onStatusChanged", args);
        }
    }

    public static class Processor<I extends Iface> extends org.apache.thrift.TBaseProcessor<I> implements org.apache.thrift.TProcessor {
        public Processor(I iface) {
            super(iface, getProcessMap(new java.util.HashMap<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>>()));
        }

        private static <I extends Iface> java.util.Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> getProcessMap(java.util.Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> processMap) {
            processMap.put("onStatusChanged", new onStatusChanged<I>());
            return processMap;
        }

        public static class onStatusChanged<I extends Iface> extends org.apache.thrift.ProcessFunction<I, onStatusChanged_args> {
            public onStatusChanged() {
                super("onStatusChanged");
            }

            public onStatusChanged_args getEmptyArgsInstance() {
                return new onStatusChanged_args();
            }

            protected boolean isOneway() {
                return true;
            }

            public org.apache.thrift.TBase getResult(I iface, onStatusChanged_args args) throws org.apache.thrift.TException {
                iface.onStatusChanged(args.deviceUuid, args.status, args.position);
                return null;
            }
        }
    }

    /**
     * Wire form of the arguments of onStatusChanged.
     */
    public static class onStatusChanged_args implements org.apache.thrift.TBase<onStatusChanged_args, onStatusChanged_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("onStatusChanged_args");
        private static final org.apache.thrift.protocol.TField DEVICE_UUID_FIELD_DESC = new org.apache.thrift.protocol.TField("deviceUuid", org.apache.thrift.protocol.TType.STRING, (short) 1);
        private static final org.apache.thrift.protocol.TField STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("status", org.apache.thrift.protocol.TType.STRUCT, (short) 2);
        private static final org.apache.thrift.protocol.TField POSITION_FIELD_DESC = new org.apache.thrift.protocol.TField("position", org.apache.thrift.protocol.TType.I64, (short) 3);

        public String deviceUuid;
        public SimplePlayerStatus status;
        public long position;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            DEVICE_UUID((short) 1, "deviceUuid"),
            STATUS((short) 2, "status"),
            POSITION((short) 3, "position");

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

        private java.util.BitSet __isset_bit_vector = new java.util.BitSet(1);

        public onStatusChanged_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public onStatusChanged_args(onStatusChanged_args other) {
            __isset_bit_vector.clear();
            __isset_bit_vector.or(other.__isset_bit_vector);
            if (other.deviceUuid != null) {
                this.deviceUuid = other.deviceUuid;
            }
            if (other.status != null) {
                this.status = new SimplePlayerStatus(other.status);
            }
            this.position = other.position;
        }

        public onStatusChanged_args deepCopy() {
            return new onStatusChanged_args(this);
        }

        public void clear() {
            this.deviceUuid = null;
            this.status = null;
            setPositionIsSet(false);
            this.position = 0;
        }

        public String getDeviceUuid() {
            return this.deviceUuid;
        }

        public onStatusChanged_args setDeviceUuid(String deviceUuid) {
            this.deviceUuid = deviceUuid;
            return this;
        }

        public void unsetDeviceUuid() {
            this.deviceUuid = null;
        }

        public boolean isSetDeviceUuid() {
            return this.deviceUuid != null;
        }

        public void setDeviceUuidIsSet(boolean value) {
            if (!value) {
                this.deviceUuid = null;
            }
        }

        public SimplePlayerStatus getStatus() {
            return this.status;
        }

        public onStatusChanged_args setStatus(SimplePlayerStatus status) {
            this.status = status;
            return this;
        }

        public void unsetStatus() {
            this.status = null;
        }

        public boolean isSetStatus() {
            return this.status != null;
        }

        public void setStatusIsSet(boolean value) {
            if (!value) {
                this.status = null;
            }
        }

        public long getPosition() {
            return this.position;
        }

        public onStatusChanged_args setPosition(long position) {
            this.position = position;
            setPositionIsSet(true);
            return this;
        }

        public void unsetPosition() {
            __isset_bit_vector.clear(0);
        }

        public boolean isSetPosition() {
            return __isset_bit_vector.get(0);
        }

        public void setPositionIsSet(boolean value) {
            __isset_bit_vector.set(0, value);
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case DEVICE_UUID:
                if (value == null) {
                    unsetDeviceUuid();
                } else {
                    setDeviceUuid((String) value);
                }
                break;
            case STATUS:
                if (value == null) {
                    unsetStatus();
                } else {
                    setStatus((SimplePlayerStatus) value);
                }
                break;
            case POSITION:
                if (value == null) {
                    unsetPosition();
                } else {
                    setPosition((Long) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case DEVICE_UUID:
                return getDeviceUuid();
            case STATUS:
                return getStatus();
            case POSITION:
                return getPosition();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case DEVICE_UUID:
                return isSetDeviceUuid();
            case STATUS:
                return isSetStatus();
            case POSITION:
                return isSetPosition();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(onStatusChanged_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetDeviceUuid()).compareTo(other.isSetDeviceUuid());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDeviceUuid()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deviceUuid, other.deviceUuid);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetStatus()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.status, other.status);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetPosition()).compareTo(other.isSetPosition());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetPosition()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.position, other.position);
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
                case 1: // DEVICE_UUID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.deviceUuid = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // STATUS
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.status = new SimplePlayerStatus();
                        this.status.read(iprot);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3: // POSITION
                    if (field.type == org.apache.thrift.protocol.TType.I64) {
                        this.position = iprot.readI64();
                        setPositionIsSet(true);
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
            if (this.deviceUuid != null) {
                oprot.writeFieldBegin(DEVICE_UUID_FIELD_DESC);
                oprot.writeString(this.deviceUuid);
                oprot.writeFieldEnd();
            }
            if (this.status != null) {
                oprot.writeFieldBegin(STATUS_FIELD_DESC);
                this.status.write(oprot);
                oprot.writeFieldEnd();
            }
            if (isSetPosition()) {
                oprot.writeFieldBegin(POSITION_FIELD_DESC);
                oprot.writeI64(this.position);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }
}
