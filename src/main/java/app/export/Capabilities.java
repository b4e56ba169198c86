package app.export;

/**
 * Named capability values of a device (string to string).
 */
public class Capabilities implements org.apache.thrift.TBase<Capabilities, Capabilities._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Capabilities");
    private static final org.apache.thrift.protocol.TField OPTIONS_FIELD_DESC = new org.apache.thrift.protocol.TField("options", org.apache.thrift.protocol.TType.MAP, (short) 1);
    private static final org.apache.thrift.protocol.TField VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField("version", org.apache.thrift.protocol.TType.I16, (short) 2);

    public java.util.Map<String,String> options;
    public short version;
    private static final int __VERSION_ISSET_ID = 0;
    private byte __isset_bitfield = 0;

    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        OPTIONS((short) 1, "options"),
        VERSION((short) 2, "version");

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

    public Capabilities() {
    }

    /** Performs a deep copy on <i>other</i>. */
    public Capabilities(Capabilities other) {
        __isset_bitfield = other.__isset_bitfield;
        this.version = other.version;
        if (other.options != null) {
            this.options = new java.util.HashMap<String,String>(other.options);
        }
    }

    public Capabilities deepCopy() {
        return new Capabilities(this);
    }

    public void clear() {
        this.options = null;
        setVersionIsSet(false);
        this.version = 0;
    }

    public short getVersion() {
        return this.version;
    }

    public Capabilities setVersion(short version) {
        this.version = version;
        setVersionIsSet(true);
        return this;
    }

    public boolean isSetVersion() {
        return org.apache.thrift.EncodingUtils.testBit(__isset_bitfield, __VERSION_ISSET_ID);
    }

    public void setVersionIsSet(boolean value) {
        __isset_bitfield = org.apache.thrift.EncodingUtils.setBit(__isset_bitfield, __VERSION_ISSET_ID, value);
    }

    public java.util.Map<String,String> getOptions() {
        return this.options;
    }

    public Capabilities setOptions(java.util.Map<String,String> options) {
        this.options = options;
        return this;
    }

    public void unsetOptions() {
        this.options = null;
    }

    /** Returns true if field options is set (has been assigned a value) and false otherwise */
    public boolean isSetOptions() {
        return this.options != null;
    }

    public void setOptionsIsSet(boolean value) {
        if (!value) {
            this.options = null;
        }
    }

    public int getOptionsSize() {
        return (this.options == null) ? 0 : this.options.size();
    }

    public void putToOptions(String key, String val) {
        if (this.options == null) {
            this.options = new java.util.HashMap<String,String>();
        }
        this.options.put(key, val);
    }

    @SuppressWarnings("unchecked")
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case OPTIONS:
            if (value == null) {
                unsetOptions();
            } else {
                setOptions((java.util.Map<String,String>) value);
            }
            break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case OPTIONS:
            return getOptions();
        case VERSION:
            return Short.valueOf(getVersion());
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case OPTIONS:
            return isSetOptions();
        case VERSION:
            return isSetVersion();
        }
        throw new IllegalStateException();
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof Capabilities) {
            return this.equals((Capabilities) that);
        }
        return false;
    }

    public boolean equals(Capabilities that) {
        if (that == null) {
            return false;
        }
        if (this.isSetOptions() != that.isSetOptions()) {
            return false;
        }
        if (this.isSetOptions() && !this.options.equals(that.options)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        org.apache.thrift.HashCodeBuilder builder = new org.apache.thrift.HashCodeBuilder();
        builder.append(isSetOptions());
        if (isSetOptions()) {
            builder.append(options);
        }
        return builder.toHashCode();
    }

    public int compareTo(Capabilities other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isSetOptions()).compareTo(other.isSetOptions());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOptions()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.options, other.options);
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
            case 1: // OPTIONS
                if (field.type == org.apache.thrift.protocol.TType.MAP) {
                    {
                        org.apache.thrift.protocol.TMap _map5 = iprot.readMapBegin();
                        this.options = new java.util.HashMap<String,String>(2 * _map5.size);
                        for (int _i = 0; _i < _map5.size; ++_i) {
                            String _key6;
                            _key6 = iprot.readString();
                            String _val7;
                            _val7 = iprot.readString();
                            this.options.put(_key6, _val7);
                        }
                        iprot.readMapEnd();
                    }
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2: // VERSION
                if (field.type == org.apache.thrift.protocol.TType.I16) {
                    this.version = iprot.readI16();
                    setVersionIsSet(true);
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
        if (this.options != null) {
            oprot.writeFieldBegin(OPTIONS_FIELD_DESC);
            oprot.writeMapBegin(new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.STRING, org.apache.thrift.protocol.TType.STRING, this.options.size()));
            for (java.util.Map.Entry<String,String> _entry8 : this.options.entrySet()) {
                oprot.writeString(_entry8.getKey());
                oprot.writeString(_entry8.getValue());
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        if (isSetVersion()) {
            oprot.writeFieldBegin(VERSION_FIELD_DESC);
            oprot.writeI16(this.version);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Capabilities(");
        sb.append("options:").append(this.options);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }

    public java.util.Map<String, String> getAttributes() {
        return this.options;
    }

    public java.util.Map<String, String> getEntries() {
        return this.options;
    }

    public java.util.Map<String, String> getProperties() {
        return this.options;
    }

    public Capabilities setEntries(java.util.Map<String, String> entries) {
        return setOptions(entries);
    }

    public void put(String key, String value) {
        putToOptions(key, value);
    }

    public void putAttribute(String key, String value) {
        putToOptions(key, value);
    }
}
