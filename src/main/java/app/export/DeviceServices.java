package app.export;

/**
 * A device with the list of services it offers.
 */
public class DeviceServices implements org.apache.thrift.TBase<DeviceServices, DeviceServices._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("DeviceServices");
    private static final org.apache.thrift.protocol.TField DEVICE_FIELD_DESC = new org.apache.thrift.protocol.TField("device", org.apache.thrift.protocol.TType.STRUCT, (short) 1);
    private static final org.apache.thrift.protocol.TField SERVICES_FIELD_DESC = new org.apache.thrift.protocol.TField("services", org.apache.thrift.protocol.TType.LIST, (short) 2);

    public Device device;
    public java.util.List<Publisher> services;

    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        DEVICE((short) 1, "device"),
        SERVICES((short) 2, "services");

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

    public DeviceServices() {
    }

    public DeviceServices(Device device, java.util.List<Publisher> services) {
        this();
        this.device = device;
        this.services = services;
    }

    /** Performs a deep copy on <i>other</i>. */
    public DeviceServices(DeviceServices other) {
        if (other.device != null) {
            this.device = new Device(other.device);
        }
        if (other.services != null) {
            this.services = other.services.stream().map(Publisher::new).collect(java.util.stream.Collectors.toCollection(java.util.ArrayList::new));
        }
    }

    public DeviceServices deepCopy() {
        return new DeviceServices(this);
    }

    public void clear() {
        this.device = null;
        this.services = null;
    }

    public Device getDevice() {
        return this.device;
    }

    public DeviceServices setDevice(Device device) {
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

    public java.util.List<Publisher> getServices() {
        return this.services;
    }

    public DeviceServices setServices(java.util.List<Publisher> services) {
        this.services = services;
        return this;
    }

    public void unsetServices() {
        this.services = null;
    }

    /** Returns true if field services is set (has been assigned a value) and false otherwise */
    public boolean isSetServices() {
        return this.services != null;
    }

    public void setServicesIsSet(boolean value) {
        if (!value) {
            this.services = null;
        }
    }

    public int getServicesSize() {
        return (this.services == null) ? 0 : this.services.size();
    }

    public void addToServices(Publisher elem) {
        if (this.services == null) {
            this.services = new java.util.ArrayList<Publisher>();
        }
        this.services.add(elem);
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
        case SERVICES:
            if (value == null) {
                unsetServices();
            } else {
                setServices((java.util.List<Publisher>) value);
            }
            break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case DEVICE:
            return getDevice();
        case SERVICES:
            return getServices();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case DEVICE:
            return isSetDevice();
        case SERVICES:
            return isSetServices();
        }
        throw new IllegalStateException();
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof DeviceServices) {
            return this.equals((DeviceServices) that);
        }
        return false;
    }

    public boolean equals(DeviceServices that) {
        if (that == null) {
            return false;
        }
        if (this.isSetDevice() != that.isSetDevice()) {
            return false;
        }
        if (this.isSetDevice() && !this.device.equals(that.device)) {
            return false;
        }
        if (this.isSetServices() != that.isSetServices()) {
            return false;
        }
        if (this.isSetServices() && !this.services.equals(that.services)) {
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
        builder.append(isSetServices());
        if (isSetServices()) {
            builder.append(services);
        }
        return builder.toHashCode();
    }

    public int compareTo(DeviceServices other) {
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
        lastComparison = Boolean.valueOf(isSetServices()).compareTo(other.isSetServices());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetServices()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.services, other.services);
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
            case 2: // SERVICES
                if (field.type == org.apache.thrift.protocol.TType.LIST) {
                    {
                        org.apache.thrift.protocol.TList _list9 = iprot.readListBegin();
                        this.services = new java.util.ArrayList<Publisher>(_list9.size);
                        for (int _i = 0; _i < _list9.size; ++_i) {
                            Publisher _elem10;
                            _elem10 = new Publisher();
                            _elem10.read(iprot);
                            this.services.add(_elem10);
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
        if (this.services != null) {
            oprot.writeFieldBegin(SERVICES_FIELD_DESC);
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, this.services.size()));
            for (Publisher _iter11 : this.services) {
                _iter11.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeviceServices(");
        sb.append("device:").append(this.device);
        sb.append(", services:").append(this.services);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }

    public java.util.List<Publisher> getPublishers() {
        return this.services;
    }

    public DeviceServices setPublishers(java.util.List<Publisher> publishers) {
        return setServices(publishers);
    }

    public void addPublisher(Publisher publisher) {
        addToServices(publisher);
    }
}
