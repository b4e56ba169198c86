package activity;

/**
 * Activity record: its key and the kind of service that runs it.
 */
public class Activity2 implements org.apache.thrift.TBase<Activity2, Activity2._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Activity2");
    private static final org.apache.thrift.protocol.TField KEY_FIELD_DESC = new org.apache.thrift.protocol.TField("key", org.apache.thrift.protocol.TType.STRUCT, (short) 1);
    private static final org.apache.thrift.protocol.TField TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("type", org.apache.thrift.protocol.TType.I32, (short) 2);

    public BasicActivityKey key;
    public ServiceType type;

    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        KEY((short) 1, "key"),
        TYPE((short) 2, "type");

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

    public Activity2() {
    }

    public Activity2(BasicActivityKey key, ServiceType type) {
        this();
        this.key = key;
        this.type = type;
    }

    /** Performs a deep copy on <i>other</i>. */
    public Activity2(Activity2 other) {
        if (other.key != null) {
            this.key = new BasicActivityKey(other.key);
        }
        if (other.type != null) {
            this.type = other.type;
        }
    }

    public Activity2 deepCopy() {
        return new Activity2(this);
    }

    public void clear() {
        this.key = null;
        this.type = null;
    }

    public BasicActivityKey getKey() {
        return this.key;
    }

    public Activity2 setKey(BasicActivityKey key) {
        this.key = key;
        return this;
    }

    public void unsetKey() {
        this.key = null;
    }

    /** Returns true if field key is set (has been assigned a value) and false otherwise */
    public boolean isSetKey() {
        return this.key != null;
    }

    public void setKeyIsSet(boolean value) {
        if (!value) {
            this.key = null;
        }
    }

    public ServiceType getType() {
        return this.type;
    }

    public Activity2 setType(ServiceType type) {
        this.type = type;
        return this;
    }

    public void unsetType() {
        this.type = null;
    }

    /** Returns true if field type is set (has been assigned a value) and false otherwise */
    public boolean isSetType() {
        return this.type != null;
    }

    public void setTypeIsSet(boolean value) {
        if (!value) {
            this.type = null;
        }
    }

    @SuppressWarnings("unchecked")
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case KEY:
            if (value == null) {
                unsetKey();
            } else {
                setKey((BasicActivityKey) value);
            }
            break;
        case TYPE:
            if (value == null) {
                unsetType();
            } else {
                setType((ServiceType) value);
            }
            break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case KEY:
            return getKey();
        case TYPE:
            return getType();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case KEY:
            return isSetKey();
        case TYPE:
            return isSetType();
        }
        throw new IllegalStateException();
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof Activity2) {
            return this.equals((Activity2) that);
        }
        return false;
    }

    public boolean equals(Activity2 that) {
        if (that == null) {
            return false;
        }
        if (this.isSetKey() != that.isSetKey()) {
            return false;
        }
        if (this.isSetKey() && !this.key.equals(that.key)) {
            return false;
        }
        if (this.isSetType() != that.isSetType()) {
            return false;
        }
        if (this.isSetType() && !this.type.equals(that.type)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        org.apache.thrift.HashCodeBuilder builder = new org.apache.thrift.HashCodeBuilder();
        builder.append(isSetKey());
        if (isSetKey()) {
            builder.append(key);
        }
        builder.append(isSetType());
        if (isSetType()) {
            builder.append(type);
        }
        return builder.toHashCode();
    }

    public int compareTo(Activity2 other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isSetKey()).compareTo(other.isSetKey());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetKey()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.key, other.key);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetType()) {
            lastComparison = Integer.compare(this.type.getValue(), other.type.getValue());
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
            case 1: // KEY
                if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                    this.key = new BasicActivityKey();
                    this.key.read(iprot);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2: // TYPE
                if (field.type == org.apache.thrift.protocol.TType.I32) {
                    this.type = ServiceType.findByValue(iprot.readI32());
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
        if (this.key != null) {
            oprot.writeFieldBegin(KEY_FIELD_DESC);
            this.key.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.type != null) {
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            oprot.writeI32(this.type.getValue());
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Activity2(");
        sb.append("key:").append(this.key);
        sb.append(", type:").append(this.type);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }
}
