package app.export;

/**
 * A discovered service: the device, the service description on it and the channels it was found on.
 */
public class DeviceInfo2 implements org.apache.thrift.TBase<DeviceInfo2, DeviceInfo2._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("DeviceInfo2");
    private static final org.apache.thrift.protocol.TField DEVICE_FIELD_DESC = new org.apache.thrift.protocol.TField("device", org.apache.thrift.protocol.TType.STRUCT, (short) 1);
    private static final org.apache.thrift.protocol.TField PUBLISHER_FIELD_DESC = new org.apache.thrift.protocol.TField("publisher", org.apache.thrift.protocol.TType.STRUCT, (short) 2);
    private static final org.apache.thrift.protocol.TField CHANNEL_IDS_FIELD_DESC = new org.apache.thrift.protocol.TField("channelIds", org.apache.thrift.protocol.TType.LIST, (short) 3);

    public Device device;
    public Publisher publisher;
    public java.util.List<String> channelIds;

    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        DEVICE((short) 1, "device"),
        PUBLISHER((short) 2, "publisher"),
        CHANNEL_IDS((short) 3, "channelIds");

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

    public DeviceInfo2() {
    }

    public DeviceInfo2(Device device, Publisher publisher, java.util.List<String> channelIds) {
        this();
        this.device = device;
        this.publisher = publisher;
        this.channelIds = channelIds;
    }

    /** Performs a deep copy on <i>other</i>. */
    public DeviceInfo2(DeviceInfo2 other) {
        if (other.device != null) {
            this.device = new Device(other.device);
        }
        if (other.publisher != null) {
            this.publisher = new Publisher(other.publisher);
        }
        if (other.channelIds != null) {
            this.channelIds = new java.util.ArrayList<String>(other.channelIds);
        }
    }

    public DeviceInfo2 deepCopy() {
        return new DeviceInfo2(this);
    }

    public void clear() {
        this.device = null;
        this.publisher = null;
        this.channelIds = null;
    }

    public Device getDevice() {
        return this.device;
    }

    public DeviceInfo2 setDevice(Device device) {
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

    public Publisher getPublisher() {
        return this.publisher;
    }

    public DeviceInfo2 setPublisher(Publisher publisher) {
        this.publisher = publisher;
        return this;
    }

    public void unsetPublisher() {
        this.publisher = null;
    }

    /** Returns true if field publisher is set (has been assigned a value) and false otherwise */
    public boolean isSetPublisher() {
        return this.publisher != null;
    }

    public void setPublisherIsSet(boolean value) {
        if (!value) {
            this.publisher = null;
        }
    }

    public java.util.List<String> getChannelIds() {
        return this.channelIds;
    }

    public DeviceInfo2 setChannelIds(java.util.List<String> channelIds) {
        this.channelIds = channelIds;
        return this;
    }

    public void unsetChannelIds() {
        this.channelIds = null;
    }

    /** Returns true if field channelIds is set (has been assigned a value) and false otherwise */
    public boolean isSetChannelIds() {
        return this.channelIds != null;
    }

    public void setChannelIdsIsSet(boolean value) {
        if (!value) {
            this.channelIds = null;
        }
    }

    public int getChannelIdsSize() {
        return (this.channelIds == null) ? 0 : this.channelIds.size();
    }

    public void addToChannelIds(String elem) {
        if (this.channelIds == null) {
            this.channelIds = new java.util.ArrayList<String>();
        }
        this.channelIds.add(elem);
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
        case PUBLISHER:
            if (value == null) {
                unsetPublisher();
            } else {
                setPublisher((Publisher) value);
            }
            break;
        case CHANNEL_IDS:
            if (value == null) {
                unsetChannelIds();
            } else {
                setChannelIds((java.util.List<String>) value);
            }
            break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case DEVICE:
            return getDevice();
        case PUBLISHER:
            return getPublisher();
        case CHANNEL_IDS:
            return getChannelIds();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case DEVICE:
            return isSetDevice();
        case PUBLISHER:
            return isSetPublisher();
        case CHANNEL_IDS:
            return isSetChannelIds();
        }
        throw new IllegalStateException();
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof DeviceInfo2) {
            return this.equals((DeviceInfo2) that);
        }
        return false;
    }

    public boolean equals(DeviceInfo2 that) {
        if (that == null) {
            return false;
        }
        if (this.isSetDevice() != that.isSetDevice()) {
            return false;
        }
        if (this.isSetDevice() && !this.device.equals(that.device)) {
            return false;
        }
        if (this.isSetPublisher() != that.isSetPublisher()) {
            return false;
        }
        if (this.isSetPublisher() && !this.publisher.equals(that.publisher)) {
            return false;
        }
        if (this.isSetChannelIds() != that.isSetChannelIds()) {
            return false;
        }
        if (this.isSetChannelIds() && !this.channelIds.equals(that.channelIds)) {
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
        builder.append(isSetPublisher());
        if (isSetPublisher()) {
            builder.append(publisher);
        }
        builder.append(isSetChannelIds());
        if (isSetChannelIds()) {
            builder.append(channelIds);
        }
        return builder.toHashCode();
    }

    public int compareTo(DeviceInfo2 other) {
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
        lastComparison = Boolean.valueOf(isSetPublisher()).compareTo(other.isSetPublisher());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPublisher()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.publisher, other.publisher);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetChannelIds()).compareTo(other.isSetChannelIds());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetChannelIds()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.channelIds, other.channelIds);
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
            case 2: // PUBLISHER
                if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                    this.publisher = new Publisher();
                    this.publisher.read(iprot);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3: // CHANNEL_IDS
                if (field.type == org.apache.thrift.protocol.TType.LIST) {
                    {
                        org.apache.thrift.protocol.TList _list15 = iprot.readListBegin();
                        this.channelIds = new java.util.ArrayList<String>(_list15.size);
                        for (int _i = 0; _i < _list15.size; ++_i) {
                            String _elem16;
                            _elem16 = iprot.readString();
                            this.channelIds.add(_elem16);
                        }
                        iprot.readListEnd();
                    }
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
        if (this.publisher != null) {
            oprot.writeFieldBegin(PUBLISHER_FIELD_DESC);
            this.publisher.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.channelIds != null) {
            oprot.writeFieldBegin(CHANNEL_IDS_FIELD_DESC);
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, this.channelIds.size()));
            for (String _iter17 : this.channelIds) {
                oprot.writeString(_iter17);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeviceInfo2(");
        sb.append("device:").append(this.device);
        sb.append(", publisher:").append(this.publisher);
        sb.append(", channelIds:").append(this.channelIds);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }
}
