package app.export;

/**
 * Device callback: the device and the service on it that receives callbacks, with its channel and connection info.
 */
public class DataSource2 implements org.apache.thrift.TBase<DataSource2, DataSource2._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("DataSource2");
    private static final org.apache.thrift.protocol.TField DEVICE_FIELD_DESC = new org.apache.thrift.protocol.TField("device", org.apache.thrift.protocol.TType.STRUCT, (short) 1);
    private static final org.apache.thrift.protocol.TField PUBLISHER_FIELD_DESC = new org.apache.thrift.protocol.TField("publisher", org.apache.thrift.protocol.TType.STRUCT, (short) 2);
    private static final org.apache.thrift.protocol.TField CALLBACK_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("callbackId", org.apache.thrift.protocol.TType.STRING, (short) 3);
    private static final org.apache.thrift.protocol.TField CHANNEL_FIELD_DESC = new org.apache.thrift.protocol.TField("channel", org.apache.thrift.protocol.TType.STRING, (short) 4);
    private static final org.apache.thrift.protocol.TField CONNECTION_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("connectionInfo", org.apache.thrift.protocol.TType.STRING, (short) 5);
    private static final org.apache.thrift.protocol.TField APP_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("appId", org.apache.thrift.protocol.TType.STRING, (short) 6);

    public Device device;
    public Publisher publisher;
    public String callbackId;
    public String channel;
    public String connectionInfo;
    public String appId;

    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        DEVICE((short) 1, "device"),
        PUBLISHER((short) 2, "publisher"),
        CALLBACK_ID((short) 3, "callbackId"),
        CHANNEL((short) 4, "channel"),
        CONNECTION_INFO((short) 5, "connectionInfo"),
        APP_ID((short) 6, "appId");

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

    public DataSource2() {
    }

    public DataSource2(Device device, Publisher publisher) {
        this();
        this.device = device;
        this.publisher = publisher;
    }

    /** Performs a deep copy on <i>other</i>. */
    public DataSource2(DataSource2 other) {
        if (other.device != null) {
            this.device = new Device(other.device);
        }
        if (other.publisher != null) {
            this.publisher = new Publisher(other.publisher);
        }
        if (other.callbackId != null) {
            this.callbackId = other.callbackId;
        }
        if (other.channel != null) {
            this.channel = other.channel;
        }
        if (other.connectionInfo != null) {
            this.connectionInfo = other.connectionInfo;
        }
        if (other.appId != null) {
            this.appId = other.appId;
        }
    }

    public DataSource2 deepCopy() {
        return new DataSource2(this);
    }

    public void clear() {
        this.device = null;
        this.publisher = null;
        this.callbackId = null;
        this.channel = null;
        this.connectionInfo = null;
        this.appId = null;
    }

    public Device getDevice() {
        return this.device;
    }

    public DataSource2 setDevice(Device device) {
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

    public DataSource2 setPublisher(Publisher publisher) {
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

    public String getCallbackId() {
        return this.callbackId;
    }

    public DataSource2 setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    public void unsetCallbackId() {
        this.callbackId = null;
    }

    /** Returns true if field callbackId is set (has been assigned a value) and false otherwise */
    public boolean isSetCallbackId() {
        return this.callbackId != null;
    }

    public void setCallbackIdIsSet(boolean value) {
        if (!value) {
            this.callbackId = null;
        }
    }

    public String getChannel() {
        return this.channel;
    }

    public DataSource2 setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public void unsetChannel() {
        this.channel = null;
    }

    /** Returns true if field channel is set (has been assigned a value) and false otherwise */
    public boolean isSetChannel() {
        return this.channel != null;
    }

    public void setChannelIsSet(boolean value) {
        if (!value) {
            this.channel = null;
        }
    }

    public String getConnectionInfo() {
        return this.connectionInfo;
    }

    public DataSource2 setConnectionInfo(String connectionInfo) {
        this.connectionInfo = connectionInfo;
        return this;
    }

    public void unsetConnectionInfo() {
        this.connectionInfo = null;
    }

    /** Returns true if field connectionInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetConnectionInfo() {
        return this.connectionInfo != null;
    }

    public void setConnectionInfoIsSet(boolean value) {
        if (!value) {
            this.connectionInfo = null;
        }
    }

    public String getAppId() {
        return this.appId;
    }

    public DataSource2 setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public void unsetAppId() {
        this.appId = null;
    }

    /** Returns true if field appId is set (has been assigned a value) and false otherwise */
    public boolean isSetAppId() {
        return this.appId != null;
    }

    public void setAppIdIsSet(boolean value) {
        if (!value) {
            this.appId = null;
        }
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
        case CALLBACK_ID:
            if (value == null) {
                unsetCallbackId();
            } else {
                setCallbackId((String) value);
            }
            break;
        case CHANNEL:
            if (value == null) {
                unsetChannel();
            } else {
                setChannel((String) value);
            }
            break;
        case CONNECTION_INFO:
            if (value == null) {
                unsetConnectionInfo();
            } else {
                setConnectionInfo((String) value);
            }
            break;
        case APP_ID:
            if (value == null) {
                unsetAppId();
            } else {
                setAppId((String) value);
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
        case CALLBACK_ID:
            return getCallbackId();
        case CHANNEL:
            return getChannel();
        case CONNECTION_INFO:
            return getConnectionInfo();
        case APP_ID:
            return getAppId();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case DEVICE:
            return isSetDevice();
        case PUBLISHER:
            return isSetPublisher();
        case CALLBACK_ID:
            return isSetCallbackId();
        case CHANNEL:
            return isSetChannel();
        case CONNECTION_INFO:
            return isSetConnectionInfo();
        case APP_ID:
            return isSetAppId();
        }
        throw new IllegalStateException();
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof DataSource2) {
            return this.equals((DataSource2) that);
        }
        return false;
    }

    public boolean equals(DataSource2 that) {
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
        if (this.isSetCallbackId() != that.isSetCallbackId()) {
            return false;
        }
        if (this.isSetCallbackId() && !this.callbackId.equals(that.callbackId)) {
            return false;
        }
        if (this.isSetChannel() != that.isSetChannel()) {
            return false;
        }
        if (this.isSetChannel() && !this.channel.equals(that.channel)) {
            return false;
        }
        if (this.isSetConnectionInfo() != that.isSetConnectionInfo()) {
            return false;
        }
        if (this.isSetConnectionInfo() && !this.connectionInfo.equals(that.connectionInfo)) {
            return false;
        }
        if (this.isSetAppId() != that.isSetAppId()) {
            return false;
        }
        if (this.isSetAppId() && !this.appId.equals(that.appId)) {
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
        builder.append(isSetCallbackId());
        if (isSetCallbackId()) {
            builder.append(callbackId);
        }
        builder.append(isSetChannel());
        if (isSetChannel()) {
            builder.append(channel);
        }
        builder.append(isSetConnectionInfo());
        if (isSetConnectionInfo()) {
            builder.append(connectionInfo);
        }
        builder.append(isSetAppId());
        if (isSetAppId()) {
            builder.append(appId);
        }
        return builder.toHashCode();
    }

    public int compareTo(DataSource2 other) {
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
        lastComparison = Boolean.valueOf(isSetCallbackId()).compareTo(other.isSetCallbackId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCallbackId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.callbackId, other.callbackId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetChannel()).compareTo(other.isSetChannel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetChannel()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.channel, other.channel);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetConnectionInfo()).compareTo(other.isSetConnectionInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConnectionInfo()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.connectionInfo, other.connectionInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAppId()).compareTo(other.isSetAppId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAppId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.appId, other.appId);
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
            case 3: // CALLBACK_ID
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.callbackId = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 4: // CHANNEL
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.channel = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 5: // CONNECTION_INFO
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.connectionInfo = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 6: // APP_ID
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.appId = iprot.readString();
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
        if (this.callbackId != null) {
            oprot.writeFieldBegin(CALLBACK_ID_FIELD_DESC);
            oprot.writeString(this.callbackId);
            oprot.writeFieldEnd();
        }
        if (this.channel != null) {
            oprot.writeFieldBegin(CHANNEL_FIELD_DESC);
            oprot.writeString(this.channel);
            oprot.writeFieldEnd();
        }
        if (this.connectionInfo != null) {
            oprot.writeFieldBegin(CONNECTION_INFO_FIELD_DESC);
            oprot.writeString(this.connectionInfo);
            oprot.writeFieldEnd();
        }
        if (this.appId != null) {
            oprot.writeFieldBegin(APP_ID_FIELD_DESC);
            oprot.writeString(this.appId);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DataSource2(");
        sb.append("device:").append(this.device);
        sb.append(", publisher:").append(this.publisher);
        sb.append(", callbackId:").append(this.callbackId);
        sb.append(", channel:").append(this.channel);
        sb.append(", connectionInfo:").append(this.connectionInfo);
        sb.append(", appId:").append(this.appId);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }

    public Publisher getDescription() {
        return this.publisher;
    }

    public Publisher getService() {
        return this.publisher;
    }

    public DataSource2 copy() {
        return deepCopy();
    }

    public void updateDevice(Device device) {
        this.device = device;
    }

    public boolean isSameCallback(DataSource2 other) {
        return equals(other);
    }
}
