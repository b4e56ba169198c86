package media.player.rpc;

/**
 * Status of the remote player: its state, the condition of the content, and mute and volume when known.
 */
public class SimplePlayerStatus implements org.apache.thrift.TBase<SimplePlayerStatus, SimplePlayerStatus._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("SimplePlayerStatus");
    private static final org.apache.thrift.protocol.TField STATE_FIELD_DESC = new org.apache.thrift.protocol.TField("state", org.apache.thrift.protocol.TType.I32, (short) 1);
    private static final org.apache.thrift.protocol.TField CONDITION_FIELD_DESC = new org.apache.thrift.protocol.TField("condition", org.apache.thrift.protocol.TType.I32, (short) 2);
    private static final org.apache.thrift.protocol.TField MUTE_FIELD_DESC = new org.apache.thrift.protocol.TField("mute", org.apache.thrift.protocol.TType.BOOL, (short) 3);
    private static final org.apache.thrift.protocol.TField VOLUME_FIELD_DESC = new org.apache.thrift.protocol.TField("volume", org.apache.thrift.protocol.TType.DOUBLE, (short) 4);

    public PlayerState state;
    public ContentStatus condition;
    public boolean mute;
    public double volume;

    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        STATE((short) 1, "state"),
        CONDITION((short) 2, "condition"),
        MUTE((short) 3, "mute"),
        VOLUME((short) 4, "volume");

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

    public SimplePlayerStatus() {
    }

    public SimplePlayerStatus(PlayerState state, ContentStatus condition) {
        this();
        this.state = state;
        this.condition = condition;
    }

    /** Performs a deep copy on <i>other</i>. */
    public SimplePlayerStatus(SimplePlayerStatus other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.state != null) {
            this.state = other.state;
        }
        if (other.condition != null) {
            this.condition = other.condition;
        }
        this.mute = other.mute;
        this.volume = other.volume;
    }

    public SimplePlayerStatus deepCopy() {
        return new SimplePlayerStatus(this);
    }

    public void clear() {
        this.state = null;
        this.condition = null;
        setMuteIsSet(false);
        this.mute = false;
        setVolumeIsSet(false);
        this.volume = 0;
    }

    public PlayerState getState() {
        return this.state;
    }

    public SimplePlayerStatus setState(PlayerState state) {
        this.state = state;
        return this;
    }

    public void unsetState() {
        this.state = null;
    }

    /** Returns true if field state is set (has been assigned a value) and false otherwise */
    public boolean isSetState() {
        return this.state != null;
    }

    public void setStateIsSet(boolean value) {
        if (!value) {
            this.state = null;
        }
    }

    public ContentStatus getCondition() {
        return this.condition;
    }

    public SimplePlayerStatus setCondition(ContentStatus condition) {
        this.condition = condition;
        return this;
    }

    public void unsetCondition() {
        this.condition = null;
    }

    /** Returns true if field condition is set (has been assigned a value) and false otherwise */
    public boolean isSetCondition() {
        return this.condition != null;
    }

    public void setConditionIsSet(boolean value) {
        if (!value) {
            this.condition = null;
        }
    }

    public boolean isMute() {
        return this.mute;
    }

    public SimplePlayerStatus setMute(boolean mute) {
        this.mute = mute;
        setMuteIsSet(true);
        return this;
    }

    public void unsetMute() {
        __isset_bit_vector.clear(0);
    }

    /** Returns true if field mute is set (has been assigned a value) and false otherwise */
    public boolean isSetMute() {
        return __isset_bit_vector.get(0);
    }

    public void setMuteIsSet(boolean value) {
        __isset_bit_vector.set(0, value);
    }

    public double getVolume() {
        return this.volume;
    }

    public SimplePlayerStatus setVolume(double volume) {
        this.volume = volume;
        setVolumeIsSet(true);
        return this;
    }

    public void unsetVolume() {
        __isset_bit_vector.clear(1);
    }

    /** Returns true if field volume is set (has been assigned a value) and false otherwise */
    public boolean isSetVolume() {
        return __isset_bit_vector.get(1);
    }

    public void setVolumeIsSet(boolean value) {
        __isset_bit_vector.set(1, value);
    }

    @SuppressWarnings("unchecked")
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case STATE:
            if (value == null) {
                unsetState();
            } else {
                setState((PlayerState) value);
            }
            break;
        case CONDITION:
            if (value == null) {
                unsetCondition();
            } else {
                setCondition((ContentStatus) value);
            }
            break;
        case MUTE:
            if (value == null) {
                unsetMute();
            } else {
                setMute((Boolean) value);
            }
            break;
        case VOLUME:
            if (value == null) {
                unsetVolume();
            } else {
                setVolume((Double) value);
            }
            break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case STATE:
            return getState();
        case CONDITION:
            return getCondition();
        case MUTE:
            return isMute();
        case VOLUME:
            return getVolume();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case STATE:
            return isSetState();
        case CONDITION:
            return isSetCondition();
        case MUTE:
            return isSetMute();
        case VOLUME:
            return isSetVolume();
        }
        throw new IllegalStateException();
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof SimplePlayerStatus) {
            return this.equals((SimplePlayerStatus) that);
        }
        return false;
    }

    public boolean equals(SimplePlayerStatus that) {
        if (that == null) {
            return false;
        }
        if (this.isSetState() != that.isSetState()) {
            return false;
        }
        if (this.isSetState() && !this.state.equals(that.state)) {
            return false;
        }
        if (this.isSetCondition() != that.isSetCondition()) {
            return false;
        }
        if (this.isSetCondition() && !this.condition.equals(that.condition)) {
            return false;
        }
        if (this.isSetMute() != that.isSetMute()) {
            return false;
        }
        if (this.isSetMute() && this.mute != that.mute) {
            return false;
        }
        if (this.isSetVolume() != that.isSetVolume()) {
            return false;
        }
        if (this.isSetVolume() && this.volume != that.volume) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        org.apache.thrift.HashCodeBuilder builder = new org.apache.thrift.HashCodeBuilder();
        builder.append(isSetState());
        if (isSetState()) {
            builder.append(state);
        }
        builder.append(isSetCondition());
        if (isSetCondition()) {
            builder.append(condition);
        }
        builder.append(isSetMute());
        if (isSetMute()) {
            builder.append(mute);
        }
        builder.append(isSetVolume());
        if (isSetVolume()) {
            builder.append(volume);
        }
        return builder.toHashCode();
    }

    public int compareTo(SimplePlayerStatus other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isSetState()).compareTo(other.isSetState());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetState()) {
            lastComparison = Integer.compare(this.state.getValue(), other.state.getValue());
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCondition()).compareTo(other.isSetCondition());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCondition()) {
            lastComparison = Integer.compare(this.condition.getValue(), other.condition.getValue());
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMute()).compareTo(other.isSetMute());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMute()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.mute, other.mute);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetVolume()).compareTo(other.isSetVolume());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVolume()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.volume, other.volume);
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
            case 1: // STATE
                if (field.type == org.apache.thrift.protocol.TType.I32) {
                    this.state = PlayerState.findByValue(iprot.readI32());
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2: // CONDITION
                if (field.type == org.apache.thrift.protocol.TType.I32) {
                    this.condition = ContentStatus.findByValue(iprot.readI32());
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3: // MUTE
                if (field.type == org.apache.thrift.protocol.TType.BOOL) {
                    this.mute = iprot.readBool();
                    setMuteIsSet(true);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 4: // VOLUME
                if (field.type == org.apache.thrift.protocol.TType.DOUBLE) {
                    this.volume = iprot.readDouble();
                    setVolumeIsSet(true);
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
        if (this.state != null) {
            oprot.writeFieldBegin(STATE_FIELD_DESC);
            oprot.writeI32(this.state.getValue());
            oprot.writeFieldEnd();
        }
        if (this.condition != null) {
            oprot.writeFieldBegin(CONDITION_FIELD_DESC);
            oprot.writeI32(this.condition.getValue());
            oprot.writeFieldEnd();
        }
        if (isSetMute()) {
            oprot.writeFieldBegin(MUTE_FIELD_DESC);
            oprot.writeBool(this.mute);
            oprot.writeFieldEnd();
        }
        if (isSetVolume()) {
            oprot.writeFieldBegin(VOLUME_FIELD_DESC);
            oprot.writeDouble(this.volume);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SimplePlayerStatus(");
        sb.append("state:").append(this.state);
        sb.append(", condition:").append(this.condition);
        sb.append(", mute:").append(this.mute);
        sb.append(", volume:").append(this.volume);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }
}
