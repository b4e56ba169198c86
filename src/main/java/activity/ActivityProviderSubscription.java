package activity;

/**
 * Reply to an activity subscription: its result code and when it expires.
 */
public class ActivityProviderSubscription implements org.apache.thrift.TBase<ActivityProviderSubscription, ActivityProviderSubscription._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ActivityProviderSubscription");
    private static final org.apache.thrift.protocol.TField RETURN_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("returnCode", org.apache.thrift.protocol.TType.I32, (short) 1);
    private static final org.apache.thrift.protocol.TField EXPIRATION_TIME_IN_MILLIS_FIELD_DESC = new org.apache.thrift.protocol.TField("expirationTimeInMillis", org.apache.thrift.protocol.TType.I64, (short) 2);

    public ReturnCode returnCode;
    public long expirationTimeInMillis;

    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        RETURN_CODE((short) 1, "returnCode"),
        EXPIRATION_TIME_IN_MILLIS((short) 2, "expirationTimeInMillis");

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

    public ActivityProviderSubscription() {
    }

    /** Performs a deep copy on <i>other</i>. */
    public ActivityProviderSubscription(ActivityProviderSubscription other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.returnCode != null) {
            this.returnCode = other.returnCode;
        }
        this.expirationTimeInMillis = other.expirationTimeInMillis;
    }

    public ActivityProviderSubscription deepCopy() {
        return new ActivityProviderSubscription(this);
    }

    public void clear() {
        this.returnCode = null;
        setExpirationTimeInMillisIsSet(false);
        this.expirationTimeInMillis = 0;
    }

    public ReturnCode getReturnCode() {
        return this.returnCode;
    }

    public ActivityProviderSubscription setReturnCode(ReturnCode returnCode) {
        this.returnCode = returnCode;
        return this;
    }

    public void unsetReturnCode() {
        this.returnCode = null;
    }

    /** Returns true if field returnCode is set (has been assigned a value) and false otherwise */
    public boolean isSetReturnCode() {
        return this.returnCode != null;
    }

    public void setReturnCodeIsSet(boolean value) {
        if (!value) {
            this.returnCode = null;
        }
    }

    public long getExpirationTimeInMillis() {
        return this.expirationTimeInMillis;
    }

    public ActivityProviderSubscription setExpirationTimeInMillis(long expirationTimeInMillis) {
        this.expirationTimeInMillis = expirationTimeInMillis;
        setExpirationTimeInMillisIsSet(true);
        return this;
    }

    public void unsetExpirationTimeInMillis() {
        __isset_bit_vector.clear(0);
    }

    /** Returns true if field expirationTimeInMillis is set (has been assigned a value) and false otherwise */
    public boolean isSetExpirationTimeInMillis() {
        return __isset_bit_vector.get(0);
    }

    public void setExpirationTimeInMillisIsSet(boolean value) {
        __isset_bit_vector.set(0, value);
    }

    @SuppressWarnings("unchecked")
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case RETURN_CODE:
            if (value == null) {
                unsetReturnCode();
            } else {
                setReturnCode((ReturnCode) value);
            }
            break;
        case EXPIRATION_TIME_IN_MILLIS:
            if (value == null) {
                unsetExpirationTimeInMillis();
            } else {
                setExpirationTimeInMillis((Long) value);
            }
            break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case RETURN_CODE:
            return getReturnCode();
        case EXPIRATION_TIME_IN_MILLIS:
            return getExpirationTimeInMillis();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case RETURN_CODE:
            return isSetReturnCode();
        case EXPIRATION_TIME_IN_MILLIS:
            return isSetExpirationTimeInMillis();
        }
        throw new IllegalStateException();
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof ActivityProviderSubscription) {
            return this.equals((ActivityProviderSubscription) that);
        }
        return false;
    }

    public boolean equals(ActivityProviderSubscription that) {
        if (that == null) {
            return false;
        }
        if (this.isSetReturnCode() != that.isSetReturnCode()) {
            return false;
        }
        if (this.isSetReturnCode() && !this.returnCode.equals(that.returnCode)) {
            return false;
        }
        if (this.isSetExpirationTimeInMillis() != that.isSetExpirationTimeInMillis()) {
            return false;
        }
        if (this.isSetExpirationTimeInMillis() && this.expirationTimeInMillis != that.expirationTimeInMillis) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        org.apache.thrift.HashCodeBuilder builder = new org.apache.thrift.HashCodeBuilder();
        builder.append(isSetReturnCode());
        if (isSetReturnCode()) {
            builder.append(returnCode);
        }
        builder.append(isSetExpirationTimeInMillis());
        if (isSetExpirationTimeInMillis()) {
            builder.append(expirationTimeInMillis);
        }
        return builder.toHashCode();
    }

    public int compareTo(ActivityProviderSubscription other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isSetReturnCode()).compareTo(other.isSetReturnCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReturnCode()) {
            lastComparison = Integer.compare(this.returnCode.getValue(), other.returnCode.getValue());
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExpirationTimeInMillis()).compareTo(other.isSetExpirationTimeInMillis());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExpirationTimeInMillis()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.expirationTimeInMillis, other.expirationTimeInMillis);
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
            case 1: // RETURN_CODE
                if (field.type == org.apache.thrift.protocol.TType.I32) {
                    this.returnCode = ReturnCode.findByValue(iprot.readI32());
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2: // EXPIRATION_TIME_IN_MILLIS
                if (field.type == org.apache.thrift.protocol.TType.I64) {
                    this.expirationTimeInMillis = iprot.readI64();
                    setExpirationTimeInMillisIsSet(true);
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
        if (this.returnCode != null) {
            oprot.writeFieldBegin(RETURN_CODE_FIELD_DESC);
            oprot.writeI32(this.returnCode.getValue());
            oprot.writeFieldEnd();
        }
        if (isSetExpirationTimeInMillis()) {
            oprot.writeFieldBegin(EXPIRATION_TIME_IN_MILLIS_FIELD_DESC);
            oprot.writeI64(this.expirationTimeInMillis);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ActivityProviderSubscription(");
        sb.append("returnCode:").append(this.returnCode);
        sb.append(", expirationTimeInMillis:").append(this.expirationTimeInMillis);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }
}
