package app.export;

/**
 * Where a connection goes: remote device, local device, host and port.
 */
public class ConnectionInfo implements org.apache.thrift.TBase<ConnectionInfo, ConnectionInfo._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ConnectionInfo");
    private static final org.apache.thrift.protocol.TField DEVICE_FIELD_DESC = new org.apache.thrift.protocol.TField("device", org.apache.thrift.protocol.TType.STRUCT, (short) 1);
    private static final org.apache.thrift.protocol.TField LOCAL_DEVICE_FIELD_DESC = new org.apache.thrift.protocol.TField("localDevice", org.apache.thrift.protocol.TType.STRUCT, (short) 2);
    private static final org.apache.thrift.protocol.TField HOST_FIELD_DESC = new org.apache.thrift.protocol.TField("host", org.apache.thrift.protocol.TType.STRING, (short) 3);
    private static final org.apache.thrift.protocol.TField PORT_FIELD_DESC = new org.apache.thrift.protocol.TField("port", org.apache.thrift.protocol.TType.I32, (short) 4);

    public Device device;
    public Device localDevice;
    public String host;
    public int port;
    private String snapshotHash;
    private int deviceChangeCount;

    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        DEVICE((short) 1, "device"),
        LOCAL_DEVICE((short) 2, "localDevice"),
        HOST((short) 3, "host"),
        PORT((short) 4, "port");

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

    public ConnectionInfo() {
    }

    /** Performs a deep copy on <i>other</i>. */
    public ConnectionInfo(ConnectionInfo other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.device != null) {
            this.device = new Device(other.device);
        }
        if (other.localDevice != null) {
            this.localDevice = new Device(other.localDevice);
        }
        if (other.host != null) {
            this.host = other.host;
        }
        this.port = other.port;
    }

    public ConnectionInfo deepCopy() {
        return new ConnectionInfo(this);
    }

    public void clear() {
        this.device = null;
        this.localDevice = null;
        this.host = null;
        setPortIsSet(false);
        this.port = 0;
    }

    public Device getDevice() {
        return this.device;
    }

    public ConnectionInfo setDevice(Device device) {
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

    public Device getLocalDevice() {
        return this.localDevice;
    }

    public ConnectionInfo setLocalDevice(Device localDevice) {
        this.localDevice = localDevice;
        return this;
    }

    public void unsetLocalDevice() {
        this.localDevice = null;
    }

    /** Returns true if field localDevice is set (has been assigned a value) and false otherwise */
    public boolean isSetLocalDevice() {
        return this.localDevice != null;
    }

    public void setLocalDeviceIsSet(boolean value) {
        if (!value) {
            this.localDevice = null;
        }
    }

    public String getHost() {
        return this.host;
    }

    public ConnectionInfo setHost(String host) {
        this.host = host;
        return this;
    }

    public void unsetHost() {
        this.host = null;
    }

    /** Returns true if field host is set (has been assigned a value) and false otherwise */
    public boolean isSetHost() {
        return this.host != null;
    }

    public void setHostIsSet(boolean value) {
        if (!value) {
            this.host = null;
        }
    }

    public int getPort() {
        return this.port;
    }

    public ConnectionInfo setPort(int port) {
        this.port = port;
        setPortIsSet(true);
        return this;
    }

    public void unsetPort() {
        __isset_bit_vector.clear(0);
    }

    /** Returns true if field port is set (has been assigned a value) and false otherwise */
    public boolean isSetPort() {
        return __isset_bit_vector.get(0);
    }

    public void setPortIsSet(boolean value) {
        __isset_bit_vector.set(0, value);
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
        case LOCAL_DEVICE:
            if (value == null) {
                unsetLocalDevice();
            } else {
                setLocalDevice((Device) value);
            }
            break;
        case HOST:
            if (value == null) {
                unsetHost();
            } else {
                setHost((String) value);
            }
            break;
        case PORT:
            if (value == null) {
                unsetPort();
            } else {
                setPort((Integer) value);
            }
            break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case DEVICE:
            return getDevice();
        case LOCAL_DEVICE:
            return getLocalDevice();
        case HOST:
            return getHost();
        case PORT:
            return getPort();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case DEVICE:
            return isSetDevice();
        case LOCAL_DEVICE:
            return isSetLocalDevice();
        case HOST:
            return isSetHost();
        case PORT:
            return isSetPort();
        }
        throw new IllegalStateException();
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof ConnectionInfo) {
            return this.equals((ConnectionInfo) that);
        }
        return false;
    }

    public boolean equals(ConnectionInfo that) {
        if (that == null) {
            return false;
        }
        if (this.isSetDevice() != that.isSetDevice()) {
            return false;
        }
        if (this.isSetDevice() && !this.device.equals(that.device)) {
            return false;
        }
        if (this.isSetLocalDevice() != that.isSetLocalDevice()) {
            return false;
        }
        if (this.isSetLocalDevice() && !this.localDevice.equals(that.localDevice)) {
            return false;
        }
        if (this.isSetHost() != that.isSetHost()) {
            return false;
        }
        if (this.isSetHost() && !this.host.equals(that.host)) {
            return false;
        }
        if (this.isSetPort() != that.isSetPort()) {
            return false;
        }
        if (this.isSetPort() && this.port != that.port) {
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
        builder.append(isSetLocalDevice());
        if (isSetLocalDevice()) {
            builder.append(localDevice);
        }
        builder.append(isSetHost());
        if (isSetHost()) {
            builder.append(host);
        }
        builder.append(isSetPort());
        if (isSetPort()) {
            builder.append(port);
        }
        return builder.toHashCode();
    }

    public int compareTo(ConnectionInfo other) {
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
        lastComparison = Boolean.valueOf(isSetLocalDevice()).compareTo(other.isSetLocalDevice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLocalDevice()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.localDevice, other.localDevice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetHost()).compareTo(other.isSetHost());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHost()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.host, other.host);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPort()).compareTo(other.isSetPort());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPort()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.port, other.port);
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
            case 2: // LOCAL_DEVICE
                if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                    this.localDevice = new Device();
                    this.localDevice.read(iprot);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3: // HOST
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.host = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 4: // PORT
                if (field.type == org.apache.thrift.protocol.TType.I32) {
                    this.port = iprot.readI32();
                    setPortIsSet(true);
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
        if (this.localDevice != null) {
            oprot.writeFieldBegin(LOCAL_DEVICE_FIELD_DESC);
            this.localDevice.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.host != null) {
            oprot.writeFieldBegin(HOST_FIELD_DESC);
            oprot.writeString(this.host);
            oprot.writeFieldEnd();
        }
        if (isSetPort()) {
            oprot.writeFieldBegin(PORT_FIELD_DESC);
            oprot.writeI32(this.port);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ConnectionInfo(");
        sb.append("device:").append(this.device);
        sb.append(", localDevice:").append(this.localDevice);
        sb.append(", host:").append(this.host);
        sb.append(", port:").append(this.port);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }

    public ConnectionInfo setRemoteDevice(Device remoteDevice) {
        return setDevice(remoteDevice);
    }

    public ConnectionInfo setSnapshotHash(String snapshotHash) {
        this.snapshotHash = snapshotHash;
        return this;
    }

    public ConnectionInfo setDeviceChangeCount(int deviceChangeCount) {
        this.deviceChangeCount = deviceChangeCount;
        return this;
    }
}
