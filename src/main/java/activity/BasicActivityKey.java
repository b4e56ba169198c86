package activity;

/**
 * Key of an activity: the publishing service id and, optionally, the activity id within it.
 */
public class BasicActivityKey implements org.apache.thrift.TBase<BasicActivityKey, BasicActivityKey._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("BasicActivityKey");
    private static final org.apache.thrift.protocol.TField SERVICE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("serviceId", org.apache.thrift.protocol.TType.STRING, (short) 1);
    private static final org.apache.thrift.protocol.TField ACTIVITY_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("activityId", org.apache.thrift.protocol.TType.STRING, (short) 2);

    public String serviceId;
    public String activityId;

    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        SERVICE_ID((short) 1, "serviceId"),
        ACTIVITY_ID((short) 2, "activityId");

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

    public BasicActivityKey() {
    }

    public BasicActivityKey(String serviceId) {
        this();
        this.serviceId = serviceId;
    }

    /** Performs a deep copy on <i>other</i>. */
    public BasicActivityKey(BasicActivityKey other) {
        if (other.serviceId != null) {
            this.serviceId = other.serviceId;
        }
        if (other.activityId != null) {
            this.activityId = other.activityId;
        }
    }

    public BasicActivityKey deepCopy() {
        return new BasicActivityKey(this);
    }

    public void clear() {
        this.serviceId = null;
        this.activityId = null;
    }

    public String getServiceId() {
        return this.serviceId;
    }

    public BasicActivityKey setServiceId(String serviceId) {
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

    public String getActivityId() {
        return this.activityId;
    }

    public BasicActivityKey setActivityId(String activityId) {
        this.activityId = activityId;
        return this;
    }

    public void unsetActivityId() {
        this.activityId = null;
    }

    /** Returns true if field activityId is set (has been assigned a value) and false otherwise */
    public boolean isSetActivityId() {
        return this.activityId != null;
    }

    public void setActivityIdIsSet(boolean value) {
        if (!value) {
            this.activityId = null;
        }
    }

    @SuppressWarnings("unchecked")
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case SERVICE_ID:
            if (value == null) {
                unsetServiceId();
            } else {
                setServiceId((String) value);
            }
            break;
        case ACTIVITY_ID:
            if (value == null) {
                unsetActivityId();
            } else {
                setActivityId((String) value);
            }
            break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case SERVICE_ID:
            return getServiceId();
        case ACTIVITY_ID:
            return getActivityId();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case SERVICE_ID:
            return isSetServiceId();
        case ACTIVITY_ID:
            return isSetActivityId();
        }
        throw new IllegalStateException();
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof BasicActivityKey) {
            return this.equals((BasicActivityKey) that);
        }
        return false;
    }

    public boolean equals(BasicActivityKey that) {
        if (that == null) {
            return false;
        }
        if (this.isSetServiceId() != that.isSetServiceId()) {
            return false;
        }
        if (this.isSetServiceId() && !this.serviceId.equals(that.serviceId)) {
            return false;
        }
        if (this.isSetActivityId() != that.isSetActivityId()) {
            return false;
        }
        if (this.isSetActivityId() && !this.activityId.equals(that.activityId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        org.apache.thrift.HashCodeBuilder builder = new org.apache.thrift.HashCodeBuilder();
        builder.append(isSetServiceId());
        if (isSetServiceId()) {
            builder.append(serviceId);
        }
        builder.append(isSetActivityId());
        if (isSetActivityId()) {
            builder.append(activityId);
        }
        return builder.toHashCode();
    }

    public int compareTo(BasicActivityKey other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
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
        lastComparison = Boolean.valueOf(isSetActivityId()).compareTo(other.isSetActivityId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetActivityId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.activityId, other.activityId);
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
            case 1: // SERVICE_ID
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.serviceId = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2: // ACTIVITY_ID
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.activityId = iprot.readString();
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
        if (this.serviceId != null) {
            oprot.writeFieldBegin(SERVICE_ID_FIELD_DESC);
            oprot.writeString(this.serviceId);
            oprot.writeFieldEnd();
        }
        if (this.activityId != null) {
            oprot.writeFieldBegin(ACTIVITY_ID_FIELD_DESC);
            oprot.writeString(this.activityId);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BasicActivityKey(");
        sb.append("serviceId:").append(this.serviceId);
        sb.append(", activityId:").append(this.activityId);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }
}
