package media.player.rpc;

/**
 * The media the remote player holds: its source URL, metadata and extra data.
 */
public class SimplePlayerMediaInfo implements org.apache.thrift.TBase<SimplePlayerMediaInfo, SimplePlayerMediaInfo._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("SimplePlayerMediaInfo");
    private static final org.apache.thrift.protocol.TField SOURCE_FIELD_DESC = new org.apache.thrift.protocol.TField("source", org.apache.thrift.protocol.TType.STRING, (short) 1);
    private static final org.apache.thrift.protocol.TField METADATA_FIELD_DESC = new org.apache.thrift.protocol.TField("metadata", org.apache.thrift.protocol.TType.STRING, (short) 2);
    private static final org.apache.thrift.protocol.TField EXTRA_FIELD_DESC = new org.apache.thrift.protocol.TField("extra", org.apache.thrift.protocol.TType.STRING, (short) 3);

    public String source;
    public String metadata;
    public String extra;

    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        SOURCE((short) 1, "source"),
        METADATA((short) 2, "metadata"),
        EXTRA((short) 3, "extra");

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

    public SimplePlayerMediaInfo() {
    }

    public SimplePlayerMediaInfo(String source, String metadata, String extra) {
        this();
        this.source = source;
        this.metadata = metadata;
        this.extra = extra;
    }

    /** Performs a deep copy on <i>other</i>. */
    public SimplePlayerMediaInfo(SimplePlayerMediaInfo other) {
        if (other.source != null) {
            this.source = other.source;
        }
        if (other.metadata != null) {
            this.metadata = other.metadata;
        }
        if (other.extra != null) {
            this.extra = other.extra;
        }
    }

    public SimplePlayerMediaInfo deepCopy() {
        return new SimplePlayerMediaInfo(this);
    }

    public void clear() {
        this.source = null;
        this.metadata = null;
        this.extra = null;
    }

    public String getSource() {
        return this.source;
    }

    public SimplePlayerMediaInfo setSource(String source) {
        this.source = source;
        return this;
    }

    public void unsetSource() {
        this.source = null;
    }

    /** Returns true if field source is set (has been assigned a value) and false otherwise */
    public boolean isSetSource() {
        return this.source != null;
    }

    public void setSourceIsSet(boolean value) {
        if (!value) {
            this.source = null;
        }
    }

    public String getMetadata() {
        return this.metadata;
    }

    public SimplePlayerMediaInfo setMetadata(String metadata) {
        this.metadata = metadata;
        return this;
    }

    public void unsetMetadata() {
        this.metadata = null;
    }

    /** Returns true if field metadata is set (has been assigned a value) and false otherwise */
    public boolean isSetMetadata() {
        return this.metadata != null;
    }

    public void setMetadataIsSet(boolean value) {
        if (!value) {
            this.metadata = null;
        }
    }

    public String getExtra() {
        return this.extra;
    }

    public SimplePlayerMediaInfo setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public void unsetExtra() {
        this.extra = null;
    }

    /** Returns true if field extra is set (has been assigned a value) and false otherwise */
    public boolean isSetExtra() {
        return this.extra != null;
    }

    public void setExtraIsSet(boolean value) {
        if (!value) {
            this.extra = null;
        }
    }

    @SuppressWarnings("unchecked")
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case SOURCE:
            if (value == null) {
                unsetSource();
            } else {
                setSource((String) value);
            }
            break;
        case METADATA:
            if (value == null) {
                unsetMetadata();
            } else {
                setMetadata((String) value);
            }
            break;
        case EXTRA:
            if (value == null) {
                unsetExtra();
            } else {
                setExtra((String) value);
            }
            break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case SOURCE:
            return getSource();
        case METADATA:
            return getMetadata();
        case EXTRA:
            return getExtra();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case SOURCE:
            return isSetSource();
        case METADATA:
            return isSetMetadata();
        case EXTRA:
            return isSetExtra();
        }
        throw new IllegalStateException();
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof SimplePlayerMediaInfo) {
            return this.equals((SimplePlayerMediaInfo) that);
        }
        return false;
    }

    public boolean equals(SimplePlayerMediaInfo that) {
        if (that == null) {
            return false;
        }
        if (this.isSetSource() != that.isSetSource()) {
            return false;
        }
        if (this.isSetSource() && !this.source.equals(that.source)) {
            return false;
        }
        if (this.isSetMetadata() != that.isSetMetadata()) {
            return false;
        }
        if (this.isSetMetadata() && !this.metadata.equals(that.metadata)) {
            return false;
        }
        if (this.isSetExtra() != that.isSetExtra()) {
            return false;
        }
        if (this.isSetExtra() && !this.extra.equals(that.extra)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        org.apache.thrift.HashCodeBuilder builder = new org.apache.thrift.HashCodeBuilder();
        builder.append(isSetSource());
        if (isSetSource()) {
            builder.append(source);
        }
        builder.append(isSetMetadata());
        if (isSetMetadata()) {
            builder.append(metadata);
        }
        builder.append(isSetExtra());
        if (isSetExtra()) {
            builder.append(extra);
        }
        return builder.toHashCode();
    }

    public int compareTo(SimplePlayerMediaInfo other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isSetSource()).compareTo(other.isSetSource());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSource()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.source, other.source);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMetadata()).compareTo(other.isSetMetadata());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMetadata()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.metadata, other.metadata);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExtra()).compareTo(other.isSetExtra());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExtra()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.extra, other.extra);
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
            case 1: // SOURCE
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.source = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2: // METADATA
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.metadata = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3: // EXTRA
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.extra = iprot.readString();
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
        if (this.source != null) {
            oprot.writeFieldBegin(SOURCE_FIELD_DESC);
            oprot.writeString(this.source);
            oprot.writeFieldEnd();
        }
        if (this.metadata != null) {
            oprot.writeFieldBegin(METADATA_FIELD_DESC);
            oprot.writeString(this.metadata);
            oprot.writeFieldEnd();
        }
        if (this.extra != null) {
            oprot.writeFieldBegin(EXTRA_FIELD_DESC);
            oprot.writeString(this.extra);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SimplePlayerMediaInfo(");
        sb.append("source:").append(this.source);
        sb.append(", metadata:").append(this.metadata);
        sb.append(", extra:").append(this.extra);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }
}
