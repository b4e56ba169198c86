package app.export;

/**
 * WhisperLink device record: identity, the routes it is reached on and its extended info.
 */
public class Device implements org.apache.thrift.TBase<Device, Device._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Device");
    private static final org.apache.thrift.protocol.TField NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("name", org.apache.thrift.protocol.TType.STRING, (short) 1);
    private static final org.apache.thrift.protocol.TField UUID_FIELD_DESC = new org.apache.thrift.protocol.TField("uuid", org.apache.thrift.protocol.TType.STRING, (short) 2);
    private static final org.apache.thrift.protocol.TField DEVICE_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("deviceType", org.apache.thrift.protocol.TType.I32, (short) 3);
    private static final org.apache.thrift.protocol.TField ROUTES_FIELD_DESC = new org.apache.thrift.protocol.TField("routes", org.apache.thrift.protocol.TType.MAP, (short) 4);
    private static final org.apache.thrift.protocol.TField EXTENDED_INFO_FIELD_DESC = new org.apache.thrift.protocol.TField("extendedInfo", org.apache.thrift.protocol.TType.STRUCT, (short) 5);
    private static final org.apache.thrift.protocol.TField ACCOUNT_HINT_FIELD_DESC = new org.apache.thrift.protocol.TField("accountHint", org.apache.thrift.protocol.TType.STRING, (short) 6);
    private static final org.apache.thrift.protocol.TField CDS_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("cdsId", org.apache.thrift.protocol.TType.STRING, (short) 7);
    private static final org.apache.thrift.protocol.TField CDS_KEY_FIELD_DESC = new org.apache.thrift.protocol.TField("cdsKey", org.apache.thrift.protocol.TType.STRING, (short) 8);
    private static final org.apache.thrift.protocol.TField SERIAL_NUMBER_FIELD_DESC = new org.apache.thrift.protocol.TField("serialNumber", org.apache.thrift.protocol.TType.STRING, (short) 9);
    private static final org.apache.thrift.protocol.TField MODEL_FIELD_DESC = new org.apache.thrift.protocol.TField("model", org.apache.thrift.protocol.TType.STRING, (short) 10);
    private static final org.apache.thrift.protocol.TField VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField("version", org.apache.thrift.protocol.TType.I32, (short) 11);
    private static final org.apache.thrift.protocol.TField FLAGS_FIELD_DESC = new org.apache.thrift.protocol.TField("flags", org.apache.thrift.protocol.TType.I32, (short) 12);
    private static final org.apache.thrift.protocol.TField CONNECTION_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("connectionId", org.apache.thrift.protocol.TType.STRING, (short) 13);

    public String name;
    public String uuid;
    public int deviceType;
    public java.util.Map<String,Endpoint> routes;
    public DeviceExtendedInfo extendedInfo;
    public String accountHint;
    public String cdsId;
    public String cdsKey;
    public String serialNumber;
    public String model;
    public int version;
    public int flags;
    public String connectionId;

    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        NAME((short) 1, "name"),
        UUID((short) 2, "uuid"),
        DEVICE_TYPE((short) 3, "deviceType"),
        ROUTES((short) 4, "routes"),
        EXTENDED_INFO((short) 5, "extendedInfo"),
        ACCOUNT_HINT((short) 6, "accountHint"),
        CDS_ID((short) 7, "cdsId"),
        CDS_KEY((short) 8, "cdsKey"),
        SERIAL_NUMBER((short) 9, "serialNumber"),
        MODEL((short) 10, "model"),
        VERSION((short) 11, "version"),
        FLAGS((short) 12, "flags"),
        CONNECTION_ID((short) 13, "connectionId");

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

    private java.util.BitSet __isset_bit_vector = new java.util.BitSet(3);

    public Device() {
    }

    public Device(String name, String uuid, int deviceType) {
        this();
        this.name = name;
        this.uuid = uuid;
        this.deviceType = deviceType;
        setDeviceTypeIsSet(true);
    }

    /** Performs a deep copy on <i>other</i>. */
    public Device(Device other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.name != null) {
            this.name = other.name;
        }
        if (other.uuid != null) {
            this.uuid = other.uuid;
        }
        this.deviceType = other.deviceType;
        if (other.routes != null) {
            this.routes = other.routes.entrySet().stream().collect(java.util.stream.Collectors.toMap(java.util.Map.Entry::getKey, _e -> new Endpoint(_e.getValue()), (_a, _b) -> _b, java.util.HashMap::new));
        }
        if (other.extendedInfo != null) {
            this.extendedInfo = new DeviceExtendedInfo(other.extendedInfo);
        }
        if (other.accountHint != null) {
            this.accountHint = other.accountHint;
        }
        if (other.cdsId != null) {
            this.cdsId = other.cdsId;
        }
        if (other.cdsKey != null) {
            this.cdsKey = other.cdsKey;
        }
        if (other.serialNumber != null) {
            this.serialNumber = other.serialNumber;
        }
        if (other.model != null) {
            this.model = other.model;
        }
        this.version = other.version;
        this.flags = other.flags;
        if (other.connectionId != null) {
            this.connectionId = other.connectionId;
        }
    }

    public Device deepCopy() {
        return new Device(this);
    }

    public void clear() {
        this.name = null;
        this.uuid = null;
        setDeviceTypeIsSet(false);
        this.deviceType = 0;
        this.routes = null;
        this.extendedInfo = null;
        this.accountHint = null;
        this.cdsId = null;
        this.cdsKey = null;
        this.serialNumber = null;
        this.model = null;
        setVersionIsSet(false);
        this.version = 0;
        setFlagsIsSet(false);
        this.flags = 0;
        this.connectionId = null;
    }

    public String getName() {
        return this.name;
    }

    public Device setName(String name) {
        this.name = name;
        return this;
    }

    public void unsetName() {
        this.name = null;
    }

    /** Returns true if field name is set (has been assigned a value) and false otherwise */
    public boolean isSetName() {
        return this.name != null;
    }

    public void setNameIsSet(boolean value) {
        if (!value) {
            this.name = null;
        }
    }

    public String getUuid() {
        return this.uuid;
    }

    public Device setUuid(String uuid) {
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

    public int getDeviceType() {
        return this.deviceType;
    }

    public Device setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        setDeviceTypeIsSet(true);
        return this;
    }

    public void unsetDeviceType() {
        __isset_bit_vector.clear(0);
    }

    /** Returns true if field deviceType is set (has been assigned a value) and false otherwise */
    public boolean isSetDeviceType() {
        return __isset_bit_vector.get(0);
    }

    public void setDeviceTypeIsSet(boolean value) {
        __isset_bit_vector.set(0, value);
    }

    public java.util.Map<String,Endpoint> getRoutes() {
        return this.routes;
    }

    public Device setRoutes(java.util.Map<String,Endpoint> routes) {
        this.routes = routes;
        return this;
    }

    public void unsetRoutes() {
        this.routes = null;
    }

    /** Returns true if field routes is set (has been assigned a value) and false otherwise */
    public boolean isSetRoutes() {
        return this.routes != null;
    }

    public void setRoutesIsSet(boolean value) {
        if (!value) {
            this.routes = null;
        }
    }

    public int getRoutesSize() {
        return (this.routes == null) ? 0 : this.routes.size();
    }

    public void putToRoutes(String key, Endpoint val) {
        if (this.routes == null) {
            this.routes = new java.util.HashMap<String,Endpoint>();
        }
        this.routes.put(key, val);
    }

    public DeviceExtendedInfo getExtendedInfo() {
        return this.extendedInfo;
    }

    public Device setExtendedInfo(DeviceExtendedInfo extendedInfo) {
        this.extendedInfo = extendedInfo;
        return this;
    }

    public void unsetExtendedInfo() {
        this.extendedInfo = null;
    }

    /** Returns true if field extendedInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetExtendedInfo() {
        return this.extendedInfo != null;
    }

    public void setExtendedInfoIsSet(boolean value) {
        if (!value) {
            this.extendedInfo = null;
        }
    }

    public String getAccountHint() {
        return this.accountHint;
    }

    public Device setAccountHint(String accountHint) {
        this.accountHint = accountHint;
        return this;
    }

    public void unsetAccountHint() {
        this.accountHint = null;
    }

    /** Returns true if field accountHint is set (has been assigned a value) and false otherwise */
    public boolean isSetAccountHint() {
        return this.accountHint != null;
    }

    public void setAccountHintIsSet(boolean value) {
        if (!value) {
            this.accountHint = null;
        }
    }

    public String getCdsId() {
        return this.cdsId;
    }

    public Device setCdsId(String cdsId) {
        this.cdsId = cdsId;
        return this;
    }

    public void unsetCdsId() {
        this.cdsId = null;
    }

    /** Returns true if field cdsId is set (has been assigned a value) and false otherwise */
    public boolean isSetCdsId() {
        return this.cdsId != null;
    }

    public void setCdsIdIsSet(boolean value) {
        if (!value) {
            this.cdsId = null;
        }
    }

    public String getCdsKey() {
        return this.cdsKey;
    }

    public Device setCdsKey(String cdsKey) {
        this.cdsKey = cdsKey;
        return this;
    }

    public void unsetCdsKey() {
        this.cdsKey = null;
    }

    /** Returns true if field cdsKey is set (has been assigned a value) and false otherwise */
    public boolean isSetCdsKey() {
        return this.cdsKey != null;
    }

    public void setCdsKeyIsSet(boolean value) {
        if (!value) {
            this.cdsKey = null;
        }
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public Device setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public void unsetSerialNumber() {
        this.serialNumber = null;
    }

    /** Returns true if field serialNumber is set (has been assigned a value) and false otherwise */
    public boolean isSetSerialNumber() {
        return this.serialNumber != null;
    }

    public void setSerialNumberIsSet(boolean value) {
        if (!value) {
            this.serialNumber = null;
        }
    }

    public String getModel() {
        return this.model;
    }

    public Device setModel(String model) {
        this.model = model;
        return this;
    }

    public void unsetModel() {
        this.model = null;
    }

    /** Returns true if field model is set (has been assigned a value) and false otherwise */
    public boolean isSetModel() {
        return this.model != null;
    }

    public void setModelIsSet(boolean value) {
        if (!value) {
            this.model = null;
        }
    }

    public int getVersion() {
        return this.version;
    }

    public Device setVersion(int version) {
        this.version = version;
        setVersionIsSet(true);
        return this;
    }

    public void unsetVersion() {
        __isset_bit_vector.clear(1);
    }

    /** Returns true if field version is set (has been assigned a value) and false otherwise */
    public boolean isSetVersion() {
        return __isset_bit_vector.get(1);
    }

    public void setVersionIsSet(boolean value) {
        __isset_bit_vector.set(1, value);
    }

    public int getFlags() {
        return this.flags;
    }

    public Device setFlags(int flags) {
        this.flags = flags;
        setFlagsIsSet(true);
        return this;
    }

    public void unsetFlags() {
        __isset_bit_vector.clear(2);
    }

    /** Returns true if field flags is set (has been assigned a value) and false otherwise */
    public boolean isSetFlags() {
        return __isset_bit_vector.get(2);
    }

    public void setFlagsIsSet(boolean value) {
        __isset_bit_vector.set(2, value);
    }

    public String getConnectionId() {
        return this.connectionId;
    }

    public Device setConnectionId(String connectionId) {
        this.connectionId = connectionId;
        return this;
    }

    public void unsetConnectionId() {
        this.connectionId = null;
    }

    /** Returns true if field connectionId is set (has been assigned a value) and false otherwise */
    public boolean isSetConnectionId() {
        return this.connectionId != null;
    }

    public void setConnectionIdIsSet(boolean value) {
        if (!value) {
            this.connectionId = null;
        }
    }

    @SuppressWarnings("unchecked")
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case NAME:
            if (value == null) {
                unsetName();
            } else {
                setName((String) value);
            }
            break;
        case UUID:
            if (value == null) {
                unsetUuid();
            } else {
                setUuid((String) value);
            }
            break;
        case DEVICE_TYPE:
            if (value == null) {
                unsetDeviceType();
            } else {
                setDeviceType((Integer) value);
            }
            break;
        case ROUTES:
            if (value == null) {
                unsetRoutes();
            } else {
                setRoutes((java.util.Map<String,Endpoint>) value);
            }
            break;
        case EXTENDED_INFO:
            if (value == null) {
                unsetExtendedInfo();
            } else {
                setExtendedInfo((DeviceExtendedInfo) value);
            }
            break;
        case ACCOUNT_HINT:
            if (value == null) {
                unsetAccountHint();
            } else {
                setAccountHint((String) value);
            }
            break;
        case CDS_ID:
            if (value == null) {
                unsetCdsId();
            } else {
                setCdsId((String) value);
            }
            break;
        case CDS_KEY:
            if (value == null) {
                unsetCdsKey();
            } else {
                setCdsKey((String) value);
            }
            break;
        case SERIAL_NUMBER:
            if (value == null) {
                unsetSerialNumber();
            } else {
                setSerialNumber((String) value);
            }
            break;
        case MODEL:
            if (value == null) {
                unsetModel();
            } else {
                setModel((String) value);
            }
            break;
        case VERSION:
            if (value == null) {
                unsetVersion();
            } else {
                setVersion((Integer) value);
            }
            break;
        case FLAGS:
            if (value == null) {
                unsetFlags();
            } else {
                setFlags((Integer) value);
            }
            break;
        case CONNECTION_ID:
            if (value == null) {
                unsetConnectionId();
            } else {
                setConnectionId((String) value);
            }
            break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case NAME:
            return getName();
        case UUID:
            return getUuid();
        case DEVICE_TYPE:
            return getDeviceType();
        case ROUTES:
            return getRoutes();
        case EXTENDED_INFO:
            return getExtendedInfo();
        case ACCOUNT_HINT:
            return getAccountHint();
        case CDS_ID:
            return getCdsId();
        case CDS_KEY:
            return getCdsKey();
        case SERIAL_NUMBER:
            return getSerialNumber();
        case MODEL:
            return getModel();
        case VERSION:
            return getVersion();
        case FLAGS:
            return getFlags();
        case CONNECTION_ID:
            return getConnectionId();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case NAME:
            return isSetName();
        case UUID:
            return isSetUuid();
        case DEVICE_TYPE:
            return isSetDeviceType();
        case ROUTES:
            return isSetRoutes();
        case EXTENDED_INFO:
            return isSetExtendedInfo();
        case ACCOUNT_HINT:
            return isSetAccountHint();
        case CDS_ID:
            return isSetCdsId();
        case CDS_KEY:
            return isSetCdsKey();
        case SERIAL_NUMBER:
            return isSetSerialNumber();
        case MODEL:
            return isSetModel();
        case VERSION:
            return isSetVersion();
        case FLAGS:
            return isSetFlags();
        case CONNECTION_ID:
            return isSetConnectionId();
        }
        throw new IllegalStateException();
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof Device) {
            return this.equals((Device) that);
        }
        return false;
    }

    public boolean equals(Device that) {
        if (that == null) {
            return false;
        }
        if (this.isSetName() != that.isSetName()) {
            return false;
        }
        if (this.isSetName() && !this.name.equals(that.name)) {
            return false;
        }
        if (this.isSetUuid() != that.isSetUuid()) {
            return false;
        }
        if (this.isSetUuid() && !this.uuid.equals(that.uuid)) {
            return false;
        }
        if (this.isSetDeviceType() != that.isSetDeviceType()) {
            return false;
        }
        if (this.isSetDeviceType() && this.deviceType != that.deviceType) {
            return false;
        }
        if (this.isSetRoutes() != that.isSetRoutes()) {
            return false;
        }
        if (this.isSetRoutes() && !this.routes.equals(that.routes)) {
            return false;
        }
        if (this.isSetExtendedInfo() != that.isSetExtendedInfo()) {
            return false;
        }
        if (this.isSetExtendedInfo() && !this.extendedInfo.equals(that.extendedInfo)) {
            return false;
        }
        if (this.isSetAccountHint() != that.isSetAccountHint()) {
            return false;
        }
        if (this.isSetAccountHint() && !this.accountHint.equals(that.accountHint)) {
            return false;
        }
        if (this.isSetCdsId() != that.isSetCdsId()) {
            return false;
        }
        if (this.isSetCdsId() && !this.cdsId.equals(that.cdsId)) {
            return false;
        }
        if (this.isSetCdsKey() != that.isSetCdsKey()) {
            return false;
        }
        if (this.isSetCdsKey() && !this.cdsKey.equals(that.cdsKey)) {
            return false;
        }
        if (this.isSetSerialNumber() != that.isSetSerialNumber()) {
            return false;
        }
        if (this.isSetSerialNumber() && !this.serialNumber.equals(that.serialNumber)) {
            return false;
        }
        if (this.isSetModel() != that.isSetModel()) {
            return false;
        }
        if (this.isSetModel() && !this.model.equals(that.model)) {
            return false;
        }
        if (this.isSetVersion() != that.isSetVersion()) {
            return false;
        }
        if (this.isSetVersion() && this.version != that.version) {
            return false;
        }
        if (this.isSetFlags() != that.isSetFlags()) {
            return false;
        }
        if (this.isSetFlags() && this.flags != that.flags) {
            return false;
        }
        if (this.isSetConnectionId() != that.isSetConnectionId()) {
            return false;
        }
        if (this.isSetConnectionId() && !this.connectionId.equals(that.connectionId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        org.apache.thrift.HashCodeBuilder builder = new org.apache.thrift.HashCodeBuilder();
        builder.append(isSetName());
        if (isSetName()) {
            builder.append(name);
        }
        builder.append(isSetUuid());
        if (isSetUuid()) {
            builder.append(uuid);
        }
        builder.append(isSetDeviceType());
        if (isSetDeviceType()) {
            builder.append(deviceType);
        }
        builder.append(isSetRoutes());
        if (isSetRoutes()) {
            builder.append(routes);
        }
        builder.append(isSetExtendedInfo());
        if (isSetExtendedInfo()) {
            builder.append(extendedInfo);
        }
        builder.append(isSetAccountHint());
        if (isSetAccountHint()) {
            builder.append(accountHint);
        }
        builder.append(isSetCdsId());
        if (isSetCdsId()) {
            builder.append(cdsId);
        }
        builder.append(isSetCdsKey());
        if (isSetCdsKey()) {
            builder.append(cdsKey);
        }
        builder.append(isSetSerialNumber());
        if (isSetSerialNumber()) {
            builder.append(serialNumber);
        }
        builder.append(isSetModel());
        if (isSetModel()) {
            builder.append(model);
        }
        builder.append(isSetVersion());
        if (isSetVersion()) {
            builder.append(version);
        }
        builder.append(isSetFlags());
        if (isSetFlags()) {
            builder.append(flags);
        }
        builder.append(isSetConnectionId());
        if (isSetConnectionId()) {
            builder.append(connectionId);
        }
        return builder.toHashCode();
    }

    public int compareTo(Device other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isSetName()).compareTo(other.isSetName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.name, other.name);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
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
        lastComparison = Boolean.valueOf(isSetDeviceType()).compareTo(other.isSetDeviceType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeviceType()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deviceType, other.deviceType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRoutes()).compareTo(other.isSetRoutes());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRoutes()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.routes, other.routes);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExtendedInfo()).compareTo(other.isSetExtendedInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExtendedInfo()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.extendedInfo, other.extendedInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAccountHint()).compareTo(other.isSetAccountHint());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAccountHint()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.accountHint, other.accountHint);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCdsId()).compareTo(other.isSetCdsId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCdsId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cdsId, other.cdsId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCdsKey()).compareTo(other.isSetCdsKey());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCdsKey()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cdsKey, other.cdsKey);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSerialNumber()).compareTo(other.isSetSerialNumber());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSerialNumber()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.serialNumber, other.serialNumber);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetModel()).compareTo(other.isSetModel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModel()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.model, other.model);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetVersion()).compareTo(other.isSetVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVersion()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.version, other.version);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFlags()).compareTo(other.isSetFlags());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFlags()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.flags, other.flags);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetConnectionId()).compareTo(other.isSetConnectionId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConnectionId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.connectionId, other.connectionId);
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
            case 1: // NAME
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.name = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2: // UUID
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.uuid = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3: // DEVICE_TYPE
                if (field.type == org.apache.thrift.protocol.TType.I32) {
                    this.deviceType = iprot.readI32();
                    setDeviceTypeIsSet(true);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 4: // ROUTES
                if (field.type == org.apache.thrift.protocol.TType.MAP) {
                    {
                        org.apache.thrift.protocol.TMap _map1 = iprot.readMapBegin();
                        this.routes = new java.util.HashMap<String,Endpoint>(2 * _map1.size);
                        for (int _i = 0; _i < _map1.size; ++_i) {
                            String _key2;
                            _key2 = iprot.readString();
                            Endpoint _val3;
                            _val3 = new Endpoint();
                            _val3.read(iprot);
                            this.routes.put(_key2, _val3);
                        }
                        iprot.readMapEnd();
                    }
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 5: // EXTENDED_INFO
                if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                    this.extendedInfo = new DeviceExtendedInfo();
                    this.extendedInfo.read(iprot);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 6: // ACCOUNT_HINT
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.accountHint = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 7: // CDS_ID
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.cdsId = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 8: // CDS_KEY
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.cdsKey = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 9: // SERIAL_NUMBER
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.serialNumber = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 10: // MODEL
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.model = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 11: // VERSION
                if (field.type == org.apache.thrift.protocol.TType.I32) {
                    this.version = iprot.readI32();
                    setVersionIsSet(true);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 12: // FLAGS
                if (field.type == org.apache.thrift.protocol.TType.I32) {
                    this.flags = iprot.readI32();
                    setFlagsIsSet(true);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 13: // CONNECTION_ID
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.connectionId = iprot.readString();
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
        if (this.name != null) {
            oprot.writeFieldBegin(NAME_FIELD_DESC);
            oprot.writeString(this.name);
            oprot.writeFieldEnd();
        }
        if (this.uuid != null) {
            oprot.writeFieldBegin(UUID_FIELD_DESC);
            oprot.writeString(this.uuid);
            oprot.writeFieldEnd();
        }
        if (isSetDeviceType()) {
            oprot.writeFieldBegin(DEVICE_TYPE_FIELD_DESC);
            oprot.writeI32(this.deviceType);
            oprot.writeFieldEnd();
        }
        if (this.routes != null) {
            oprot.writeFieldBegin(ROUTES_FIELD_DESC);
            oprot.writeMapBegin(new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.STRING, org.apache.thrift.protocol.TType.STRUCT, this.routes.size()));
            for (java.util.Map.Entry<String,Endpoint> _entry4 : this.routes.entrySet()) {
                oprot.writeString(_entry4.getKey());
                _entry4.getValue().write(oprot);
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        if (this.extendedInfo != null) {
            oprot.writeFieldBegin(EXTENDED_INFO_FIELD_DESC);
            this.extendedInfo.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.accountHint != null) {
            oprot.writeFieldBegin(ACCOUNT_HINT_FIELD_DESC);
            oprot.writeString(this.accountHint);
            oprot.writeFieldEnd();
        }
        if (this.cdsId != null) {
            oprot.writeFieldBegin(CDS_ID_FIELD_DESC);
            oprot.writeString(this.cdsId);
            oprot.writeFieldEnd();
        }
        if (this.cdsKey != null) {
            oprot.writeFieldBegin(CDS_KEY_FIELD_DESC);
            oprot.writeString(this.cdsKey);
            oprot.writeFieldEnd();
        }
        if (this.serialNumber != null) {
            oprot.writeFieldBegin(SERIAL_NUMBER_FIELD_DESC);
            oprot.writeString(this.serialNumber);
            oprot.writeFieldEnd();
        }
        if (this.model != null) {
            oprot.writeFieldBegin(MODEL_FIELD_DESC);
            oprot.writeString(this.model);
            oprot.writeFieldEnd();
        }
        if (isSetVersion()) {
            oprot.writeFieldBegin(VERSION_FIELD_DESC);
            oprot.writeI32(this.version);
            oprot.writeFieldEnd();
        }
        if (isSetFlags()) {
            oprot.writeFieldBegin(FLAGS_FIELD_DESC);
            oprot.writeI32(this.flags);
            oprot.writeFieldEnd();
        }
        if (this.connectionId != null) {
            oprot.writeFieldBegin(CONNECTION_ID_FIELD_DESC);
            oprot.writeString(this.connectionId);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Device(");
        sb.append("name:").append(this.name);
        sb.append(", uuid:").append(this.uuid);
        sb.append(", deviceType:").append(this.deviceType);
        sb.append(", routes:").append(this.routes);
        sb.append(", extendedInfo:").append(this.extendedInfo);
        sb.append(", accountHint:").append(this.accountHint);
        sb.append(", cdsId:").append(this.cdsId);
        sb.append(", cdsKey:").append(this.cdsKey);
        sb.append(", serialNumber:").append(this.serialNumber);
        sb.append(", model:").append(this.model);
        sb.append(", version:").append(this.version);
        sb.append(", flags:").append(this.flags);
        sb.append(", connectionId:").append(this.connectionId);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }

    // Alternative names the SDK's callers use for the same fields.
    public String getFriendlyName() {
        return this.name;
    }

    public Device setFriendlyName(String friendlyName) {
        return setName(friendlyName);
    }

    public String getId() {
        return this.uuid;
    }

    public int getType() {
        return this.deviceType;
    }

    public Device setType(int type) {
        return setDeviceType(type);
    }

    public java.util.Map<String, Endpoint> getEndpoints() {
        return this.routes;
    }

    public int getRouteCount() {
        return getRoutesSize();
    }

    public boolean hasRoutes() {
        return getRoutesSize() > 0;
    }

    public void putRoute(String key, Endpoint route) {
        putToRoutes(key, route);
    }

    public DeviceExtendedInfo getExtInfo() {
        return this.extendedInfo;
    }

    public Device setExtInfo(DeviceExtendedInfo extInfo) {
        return setExtendedInfo(extInfo);
    }

    public DeviceExtendedInfo getServices() {
        return this.extendedInfo;
    }

    public String getAccount() {
        return this.accountHint;
    }

    public String getAccountId() {
        return this.accountHint;
    }

    public String getSerial() {
        return this.serialNumber;
    }

    public Device copy() {
        return deepCopy();
    }

    public boolean isSameDevice(Device other) {
        return equals(other);
    }

    public boolean isEqualTo(Device other) {
        return equals(other);
    }

    public Device setAccount(String account) {
        return setAccountHint(account);
    }

    public Device setSerial(String serial) {
        return setSerialNumber(serial);
    }

    public java.util.Map<String, Endpoint> getTransports() {
        return this.routes;
    }

    public int getTransportsSize() {
        return getRoutesSize();
    }

    public boolean isSameAs(Device other) {
        return other != null && this.uuid != null && this.uuid.equals(other.uuid);
    }
}
