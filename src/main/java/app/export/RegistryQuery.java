package app.export;

/**
 * Query to the registrar: a device uuid and/or service id, global or local, filtered or not.
 */
public class RegistryQuery implements org.apache.thrift.TBase<RegistryQuery, RegistryQuery._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("RegistryQuery");
    private static final org.apache.thrift.protocol.TField UUID_FIELD_DESC = new org.apache.thrift.protocol.TField("uuid", org.apache.thrift.protocol.TType.STRING, (short) 1);
    private static final org.apache.thrift.protocol.TField SERVICE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("serviceId", org.apache.thrift.protocol.TType.STRING, (short) 2);
    private static final org.apache.thrift.protocol.TField GLOBAL_FIELD_DESC = new org.apache.thrift.protocol.TField("global", org.apache.thrift.protocol.TType.BOOL, (short) 3);
    private static final org.apache.thrift.protocol.TField FILTERED_FIELD_DESC = new org.apache.thrift.protocol.TField("filtered", org.apache.thrift.protocol.TType.BOOL, (short) 4);
    private static final org.apache.thrift.protocol.TField DEVICE_FIELD_DESC = new org.apache.thrift.protocol.TField("device", org.apache.thrift.protocol.TType.STRUCT, (short) 5);

    public String uuid;
    public String serviceId;
    public boolean global;
    public boolean filtered;
    public Device device;

    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        UUID((short) 1, "uuid"),
        SERVICE_ID((short) 2, "serviceId"),
        GLOBAL((short) 3, "global"),
        FILTERED((short) 4, "filtered"),
        DEVICE((short) 5, "device");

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

    private java.util.BitSet __isset_bit_vector = new java.util.BitSet(2);

    public RegistryQuery() {
    }

    public RegistryQuery(String uuid, Device device) {
        this();
        this.uuid = uuid;
        this.device = device;
    }

    /** Performs a deep copy on <i>other</i>. */
    public RegistryQuery(RegistryQuery other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.uuid != null) {
            this.uuid = other.uuid;
        }
        if (other.serviceId != null) {
            this.serviceId = other.serviceId;
        }
        this.global = other.global;
        this.filtered = other.filtered;
        if (other.device != null) {
            this.device = new Device(other.device);
        }
    }

    public RegistryQuery deepCopy() {
        return new RegistryQuery(this);
    }

    public void clear() {
        this.uuid = null;
        this.serviceId = null;
        setGlobalIsSet(false);
        this.global = false;
        setFilteredIsSet(false);
        this.filtered = false;
        this.device = null;
    }

    public String getUuid() {
        return this.uuid;
    }

    public RegistryQuery setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public void unsetUuid() {
        this.uuid = null;
    }

    /** Returns true if field uuid is set (has been assigned a value) and false otherwise */
    public boolean isSetUuid() {
        return this.uuid != null;
    }

    public void setUuidIsSet(boolean value) {
        if (!value) {
            this.uuid = null;
        }
    }

    public String getServiceId() {
        return this.serviceId;
    }

    public RegistryQuery setServiceId(String serviceId) {
        this.serviceId = serviceId;
        return this;
    }

    public void unsetServiceId() {
        this.serviceId = null;
    }

    /** Returns true if field serviceId is set (has been assigned a value) and false otherwise */
    public boolean isSetServiceId() {
        return this.serviceId != null;
    }

    public void setServiceIdIsSet(boolean value) {
        if (!value) {
            this.serviceId = null;
        }
    }

    public boolean isGlobal() {
        return this.global;
    }

    public RegistryQuery setGlobal(boolean global) {
        this.global = global;
        setGlobalIsSet(true);
        return this;
    }

    public void unsetGlobal() {
        __isset_bit_vector.clear(0);
    }

    /** Returns true if field global is set (has been assigned a value) and false otherwise */
    public boolean isSetGlobal() {
        return __isset_bit_vector.get(0);
    }

    public void setGlobalIsSet(boolean value) {
        __isset_bit_vector.set(0, value);
    }

    public boolean isFiltered() {
        return this.filtered;
    }

    public RegistryQuery setFiltered(boolean filtered) {
        this.filtered = filtered;
        setFilteredIsSet(true);
        return this;
    }

    public void unsetFiltered() {
        __isset_bit_vector.clear(1);
    }

    /** Returns true if field filtered is set (has been assigned a value) and false otherwise */
    public boolean isSetFiltered() {
        return __isset_bit_vector.get(1);
    }

    public void setFilteredIsSet(boolean value) {
        __isset_bit_vector.set(1, value);
    }

    public Device getDevice() {
        return this.device;
    }

    public RegistryQuery setDevice(Device device) {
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

    @SuppressWarnings("unchecked")
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case UUID:
            if (value == null) {
                unsetUuid();
            } else {
                setUuid((String) value);
            }
            break;
        case SERVICE_ID:
            if (value == null) {
                unsetServiceId();
            } else {
                setServiceId((String) value);
            }
            break;
        case GLOBAL:
            if (value == null) {
                unsetGlobal();
            } else {
                setGlobal((Boolean) value);
            }
            break;
        case FILTERED:
            if (value == null) {
                unsetFiltered();
            } else {
                setFiltered((Boolean) value);
            }
            break;
        case DEVICE:
            if (value == null) {
                unsetDevice();
            } else {
                setDevice((Device) value);
            }
            break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case UUID:
            return getUuid();
        case SERVICE_ID:
            return getServiceId();
        case GLOBAL:
            return isGlobal();
        case FILTERED:
            return isFiltered();
        case DEVICE:
            return getDevice();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case UUID:
            return isSetUuid();
        case SERVICE_ID:
            return isSetServiceId();
        case GLOBAL:
            return isSetGlobal();
        case FILTERED:
            return isSetFiltered();
        case DEVICE:
            return isSetDevice();
        }
        throw new IllegalStateException();
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof RegistryQuery) {
            return this.equals((RegistryQuery) that);
        }
        return false;
    }

    public boolean equals(RegistryQuery that) {
        if (that == null) {
            return false;
        }
        if (this.isSetUuid() != that.isSetUuid()) {
            return false;
        }
        if (this.isSetUuid() && !this.uuid.equals(that.uuid)) {
            return false;
        }
        if (this.isSetServiceId() != that.isSetServiceId()) {
            return false;
        }
        if (this.isSetServiceId() && !this.serviceId.equals(that.serviceId)) {
            return false;
        }
        if (this.isSetGlobal() != that.isSetGlobal()) {
            return false;
        }
        if (this.isSetGlobal() && this.global != that.global) {
            return false;
        }
        if (this.isSetFiltered() != that.isSetFiltered()) {
            return false;
        }
        if (this.isSetFiltered() && this.filtered != that.filtered) {
            return false;
        }
        if (this.isSetDevice() != that.isSetDevice()) {
            return false;
        }
        if (this.isSetDevice() && !this.device.equals(that.device)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        org.apache.thrift.HashCodeBuilder builder = new org.apache.thrift.HashCodeBuilder();
        builder.append(isSetUuid());
        if (isSetUuid()) {
            builder.append(uuid);
        }
        builder.append(isSetServiceId());
        if (isSetServiceId()) {
            builder.append(serviceId);
        }
        builder.append(isSetGlobal());
        if (isSetGlobal()) {
            builder.append(global);
        }
        builder.append(isSetFiltered());
        if (isSetFiltered()) {
            builder.append(filtered);
        }
        builder.append(isSetDevice());
        if (isSetDevice()) {
            builder.append(device);
        }
        return builder.toHashCode();
    }

    public int compareTo(RegistryQuery other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isSetUuid()).compareTo(other.isSetUuid());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUuid()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.uuid, other.uuid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetServiceId()).compareTo(other.isSetServiceId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetServiceId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.serviceId, other.serviceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGlobal()).compareTo(other.isSetGlobal());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGlobal()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.global, other.global);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFiltered()).compareTo(other.isSetFiltered());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFiltered()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.filtered, other.filtered);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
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
            case 1: // UUID
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.uuid = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2: // SERVICE_ID
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.serviceId = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3: // GLOBAL
                if (field.type == org.apache.thrift.protocol.TType.BOOL) {
                    this.global = iprot.readBool();
                    setGlobalIsSet(true);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 4: // FILTERED
                if (field.type == org.apache.thrift.protocol.TType.BOOL) {
                    this.filtered = iprot.readBool();
                    setFilteredIsSet(true);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 5: // DEVICE
                if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                    this.device = new Device();
                    this.device.read(iprot);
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
        if (this.uuid != null) {
            oprot.writeFieldBegin(UUID_FIELD_DESC);
            oprot.writeString(this.uuid);
            oprot.writeFieldEnd();
        }
        if (this.serviceId != null) {
            oprot.writeFieldBegin(SERVICE_ID_FIELD_DESC);
            oprot.writeString(this.serviceId);
            oprot.writeFieldEnd();
        }
        if (isSetGlobal()) {
            oprot.writeFieldBegin(GLOBAL_FIELD_DESC);
            oprot.writeBool(this.global);
            oprot.writeFieldEnd();
        }
        if (isSetFiltered()) {
            oprot.writeFieldBegin(FILTERED_FIELD_DESC);
            oprot.writeBool(this.filtered);
            oprot.writeFieldEnd();
        }
        if (this.device != null) {
            oprot.writeFieldBegin(DEVICE_FIELD_DESC);
            this.device.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RegistryQuery(");
        sb.append("uuid:").append(this.uuid);
        sb.append(", serviceId:").append(this.serviceId);
        sb.append(", global:").append(this.global);
        sb.append(", filtered:").append(this.filtered);
        sb.append(", device:").append(this.device);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }
}
