package app.export;

/**
 * WhisperLink service description: service id, name, access level, security, flags, version and app data.
 */
public class Publisher implements org.apache.thrift.TBase<Publisher, Publisher._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Publisher");
    private static final org.apache.thrift.protocol.TField SERVICE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("serviceId", org.apache.thrift.protocol.TType.STRING, (short) 1);
    private static final org.apache.thrift.protocol.TField FRIENDLY_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("friendlyName", org.apache.thrift.protocol.TType.STRING, (short) 2);
    private static final org.apache.thrift.protocol.TField ACCESS_LEVEL_FIELD_DESC = new org.apache.thrift.protocol.TField("accessLevel", org.apache.thrift.protocol.TType.I32, (short) 3);
    private static final org.apache.thrift.protocol.TField SECURITY_FIELD_DESC = new org.apache.thrift.protocol.TField("security", org.apache.thrift.protocol.TType.I32, (short) 4);
    private static final org.apache.thrift.protocol.TField FLAGS_FIELD_DESC = new org.apache.thrift.protocol.TField("flags", org.apache.thrift.protocol.TType.I32, (short) 5);
    private static final org.apache.thrift.protocol.TField VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField("version", org.apache.thrift.protocol.TType.I16, (short) 6);
    private static final org.apache.thrift.protocol.TField MIN_SUPPORTED_VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField("minSupportedVersion", org.apache.thrift.protocol.TType.I16, (short) 7);
    private static final org.apache.thrift.protocol.TField APP_DATA_FIELD_DESC = new org.apache.thrift.protocol.TField("appData", org.apache.thrift.protocol.TType.STRING, (short) 8);

    public String serviceId;
    public String friendlyName;
    public int accessLevel;
    public int security;
    public int flags;
    public short version;
    public short minSupportedVersion;
    public String appData;

    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        SERVICE_ID((short) 1, "serviceId"),
        FRIENDLY_NAME((short) 2, "friendlyName"),
        ACCESS_LEVEL((short) 3, "accessLevel"),
        SECURITY((short) 4, "security"),
        FLAGS((short) 5, "flags"),
        VERSION((short) 6, "version"),
        MIN_SUPPORTED_VERSION((short) 7, "minSupportedVersion"),
        APP_DATA((short) 8, "appData");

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

    private java.util.BitSet __isset_bit_vector = new java.util.BitSet(5);

    public Publisher() {
    }

    public Publisher(String serviceId) {
        this();
        this.serviceId = serviceId;
    }

    public Publisher(String serviceId, String friendlyName, int accessLevel, int security, int flags, short version) {
        this();
        this.serviceId = serviceId;
        this.friendlyName = friendlyName;
        this.accessLevel = accessLevel;
        setAccessLevelIsSet(true);
        this.security = security;
        setSecurityIsSet(true);
        this.flags = flags;
        setFlagsIsSet(true);
        this.version = version;
        setVersionIsSet(true);
    }

    /** Performs a deep copy on <i>other</i>. */
    public Publisher(Publisher other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.serviceId != null) {
            this.serviceId = other.serviceId;
        }
        if (other.friendlyName != null) {
            this.friendlyName = other.friendlyName;
        }
        this.accessLevel = other.accessLevel;
        this.security = other.security;
        this.flags = other.flags;
        this.version = other.version;
        this.minSupportedVersion = other.minSupportedVersion;
        if (other.appData != null) {
            this.appData = other.appData;
        }
    }

    public Publisher deepCopy() {
        return new Publisher(this);
    }

    public void clear() {
        this.serviceId = null;
        this.friendlyName = null;
        setAccessLevelIsSet(false);
        this.accessLevel = 0;
        setSecurityIsSet(false);
        this.security = 0;
        setFlagsIsSet(false);
        this.flags = 0;
        setVersionIsSet(false);
        this.version = (short) 0;
        setMinSupportedVersionIsSet(false);
        this.minSupportedVersion = (short) 0;
        this.appData = null;
    }

    public String getServiceId() {
        return this.serviceId;
    }

    public Publisher setServiceId(String serviceId) {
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

    public String getFriendlyName() {
        return this.friendlyName;
    }

    public Publisher setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
        return this;
    }

    public void unsetFriendlyName() {
        this.friendlyName = null;
    }

    /** Returns true if field friendlyName is set (has been assigned a value) and false otherwise */
    public boolean isSetFriendlyName() {
        return this.friendlyName != null;
    }

    public void setFriendlyNameIsSet(boolean value) {
        if (!value) {
            this.friendlyName = null;
        }
    }

    public int getAccessLevel() {
        return this.accessLevel;
    }

    public Publisher setAccessLevel(int accessLevel) {
        this.accessLevel = accessLevel;
        setAccessLevelIsSet(true);
        return this;
    }

    public void unsetAccessLevel() {
        __isset_bit_vector.clear(0);
    }

    /** Returns true if field accessLevel is set (has been assigned a value) and false otherwise */
    public boolean isSetAccessLevel() {
        return __isset_bit_vector.get(0);
    }

    public void setAccessLevelIsSet(boolean value) {
        __isset_bit_vector.set(0, value);
    }

    public int getSecurity() {
        return this.security;
    }

    public Publisher setSecurity(int security) {
        this.security = security;
        setSecurityIsSet(true);
        return this;
    }

    public void unsetSecurity() {
        __isset_bit_vector.clear(1);
    }

    /** Returns true if field security is set (has been assigned a value) and false otherwise */
    public boolean isSetSecurity() {
        return __isset_bit_vector.get(1);
    }

    public void setSecurityIsSet(boolean value) {
        __isset_bit_vector.set(1, value);
    }

    public int getFlags() {
        return this.flags;
    }

    public Publisher setFlags(int flags) {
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

    public short getVersion() {
        return this.version;
    }

    public Publisher setVersion(short version) {
        this.version = version;
        setVersionIsSet(true);
        return this;
    }

    public void unsetVersion() {
        __isset_bit_vector.clear(3);
    }

    /** Returns true if field version is set (has been assigned a value) and false otherwise */
    public boolean isSetVersion() {
        return __isset_bit_vector.get(3);
    }

    public void setVersionIsSet(boolean value) {
        __isset_bit_vector.set(3, value);
    }

    public short getMinSupportedVersion() {
        return this.minSupportedVersion;
    }

    public Publisher setMinSupportedVersion(short minSupportedVersion) {
        this.minSupportedVersion = minSupportedVersion;
        setMinSupportedVersionIsSet(true);
        return this;
    }

    public void unsetMinSupportedVersion() {
        __isset_bit_vector.clear(4);
    }

    /** Returns true if field minSupportedVersion is set (has been assigned a value) and false otherwise */
    public boolean isSetMinSupportedVersion() {
        return __isset_bit_vector.get(4);
    }

    public void setMinSupportedVersionIsSet(boolean value) {
        __isset_bit_vector.set(4, value);
    }

    public String getAppData() {
        return this.appData;
    }

    public Publisher setAppData(String appData) {
        this.appData = appData;
        return this;
    }

    public void unsetAppData() {
        this.appData = null;
    }

    /** Returns true if field appData is set (has been assigned a value) and false otherwise */
    public boolean isSetAppData() {
        return this.appData != null;
    }

    public void setAppDataIsSet(boolean value) {
        if (!value) {
            this.appData = null;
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
        case FRIENDLY_NAME:
            if (value == null) {
                unsetFriendlyName();
            } else {
                setFriendlyName((String) value);
            }
            break;
        case ACCESS_LEVEL:
            if (value == null) {
                unsetAccessLevel();
            } else {
                setAccessLevel((Integer) value);
            }
            break;
        case SECURITY:
            if (value == null) {
                unsetSecurity();
            } else {
                setSecurity((Integer) value);
            }
            break;
        case FLAGS:
            if (value == null) {
                unsetFlags();
            } else {
                setFlags((Integer) value);
            }
            break;
        case VERSION:
            if (value == null) {
                unsetVersion();
            } else {
                setVersion((Short) value);
            }
            break;
        case MIN_SUPPORTED_VERSION:
            if (value == null) {
                unsetMinSupportedVersion();
            } else {
                setMinSupportedVersion((Short) value);
            }
            break;
        case APP_DATA:
            if (value == null) {
                unsetAppData();
            } else {
                setAppData((String) value);
            }
            break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case SERVICE_ID:
            return getServiceId();
        case FRIENDLY_NAME:
            return getFriendlyName();
        case ACCESS_LEVEL:
            return getAccessLevel();
        case SECURITY:
            return getSecurity();
        case FLAGS:
            return getFlags();
        case VERSION:
            return getVersion();
        case MIN_SUPPORTED_VERSION:
            return getMinSupportedVersion();
        case APP_DATA:
            return getAppData();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case SERVICE_ID:
            return isSetServiceId();
        case FRIENDLY_NAME:
            return isSetFriendlyName();
        case ACCESS_LEVEL:
            return isSetAccessLevel();
        case SECURITY:
            return isSetSecurity();
        case FLAGS:
            return isSetFlags();
        case VERSION:
            return isSetVersion();
        case MIN_SUPPORTED_VERSION:
            return isSetMinSupportedVersion();
        case APP_DATA:
            return isSetAppData();
        }
        throw new IllegalStateException();
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof Publisher) {
            return this.equals((Publisher) that);
        }
        return false;
    }

    public boolean equals(Publisher that) {
        if (that == null) {
            return false;
        }
        if (this.isSetServiceId() != that.isSetServiceId()) {
            return false;
        }
        if (this.isSetServiceId() && !this.serviceId.equals(that.serviceId)) {
            return false;
        }
        if (this.isSetFriendlyName() != that.isSetFriendlyName()) {
            return false;
        }
        if (this.isSetFriendlyName() && !this.friendlyName.equals(that.friendlyName)) {
            return false;
        }
        if (this.isSetAccessLevel() != that.isSetAccessLevel()) {
            return false;
        }
        if (this.isSetAccessLevel() && this.accessLevel != that.accessLevel) {
            return false;
        }
        if (this.isSetSecurity() != that.isSetSecurity()) {
            return false;
        }
        if (this.isSetSecurity() && this.security != that.security) {
            return false;
        }
        if (this.isSetFlags() != that.isSetFlags()) {
            return false;
        }
        if (this.isSetFlags() && this.flags != that.flags) {
            return false;
        }
        if (this.isSetVersion() != that.isSetVersion()) {
            return false;
        }
        if (this.isSetVersion() && this.version != that.version) {
            return false;
        }
        if (this.isSetMinSupportedVersion() != that.isSetMinSupportedVersion()) {
            return false;
        }
        if (this.isSetMinSupportedVersion() && this.minSupportedVersion != that.minSupportedVersion) {
            return false;
        }
        if (this.isSetAppData() != that.isSetAppData()) {
            return false;
        }
        if (this.isSetAppData() && !this.appData.equals(that.appData)) {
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
        builder.append(isSetFriendlyName());
        if (isSetFriendlyName()) {
            builder.append(friendlyName);
        }
        builder.append(isSetAccessLevel());
        if (isSetAccessLevel()) {
            builder.append(accessLevel);
        }
        builder.append(isSetSecurity());
        if (isSetSecurity()) {
            builder.append(security);
        }
        builder.append(isSetFlags());
        if (isSetFlags()) {
            builder.append(flags);
        }
        builder.append(isSetVersion());
        if (isSetVersion()) {
            builder.append(version);
        }
        builder.append(isSetMinSupportedVersion());
        if (isSetMinSupportedVersion()) {
            builder.append(minSupportedVersion);
        }
        builder.append(isSetAppData());
        if (isSetAppData()) {
            builder.append(appData);
        }
        return builder.toHashCode();
    }

    public int compareTo(Publisher other) {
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
        lastComparison = Boolean.valueOf(isSetFriendlyName()).compareTo(other.isSetFriendlyName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFriendlyName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.friendlyName, other.friendlyName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAccessLevel()).compareTo(other.isSetAccessLevel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAccessLevel()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.accessLevel, other.accessLevel);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSecurity()).compareTo(other.isSetSecurity());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSecurity()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.security, other.security);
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
        lastComparison = Boolean.valueOf(isSetMinSupportedVersion()).compareTo(other.isSetMinSupportedVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMinSupportedVersion()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.minSupportedVersion, other.minSupportedVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAppData()).compareTo(other.isSetAppData());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAppData()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.appData, other.appData);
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
            case 2: // FRIENDLY_NAME
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.friendlyName = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3: // ACCESS_LEVEL
                if (field.type == org.apache.thrift.protocol.TType.I32) {
                    this.accessLevel = iprot.readI32();
                    setAccessLevelIsSet(true);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 4: // SECURITY
                if (field.type == org.apache.thrift.protocol.TType.I32) {
                    this.security = iprot.readI32();
                    setSecurityIsSet(true);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 5: // FLAGS
                if (field.type == org.apache.thrift.protocol.TType.I32) {
                    this.flags = iprot.readI32();
                    setFlagsIsSet(true);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 6: // VERSION
                if (field.type == org.apache.thrift.protocol.TType.I16) {
                    this.version = iprot.readI16();
                    setVersionIsSet(true);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 7: // MIN_SUPPORTED_VERSION
                if (field.type == org.apache.thrift.protocol.TType.I16) {
                    this.minSupportedVersion = iprot.readI16();
                    setMinSupportedVersionIsSet(true);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 8: // APP_DATA
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.appData = iprot.readString();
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
        if (this.friendlyName != null) {
            oprot.writeFieldBegin(FRIENDLY_NAME_FIELD_DESC);
            oprot.writeString(this.friendlyName);
            oprot.writeFieldEnd();
        }
        if (isSetAccessLevel()) {
            oprot.writeFieldBegin(ACCESS_LEVEL_FIELD_DESC);
            oprot.writeI32(this.accessLevel);
            oprot.writeFieldEnd();
        }
        if (isSetSecurity()) {
            oprot.writeFieldBegin(SECURITY_FIELD_DESC);
            oprot.writeI32(this.security);
            oprot.writeFieldEnd();
        }
        if (isSetFlags()) {
            oprot.writeFieldBegin(FLAGS_FIELD_DESC);
            oprot.writeI32(this.flags);
            oprot.writeFieldEnd();
        }
        if (isSetVersion()) {
            oprot.writeFieldBegin(VERSION_FIELD_DESC);
            oprot.writeI16(this.version);
            oprot.writeFieldEnd();
        }
        if (isSetMinSupportedVersion()) {
            oprot.writeFieldBegin(MIN_SUPPORTED_VERSION_FIELD_DESC);
            oprot.writeI16(this.minSupportedVersion);
            oprot.writeFieldEnd();
        }
        if (this.appData != null) {
            oprot.writeFieldBegin(APP_DATA_FIELD_DESC);
            oprot.writeString(this.appData);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Publisher(");
        sb.append("serviceId:").append(this.serviceId);
        sb.append(", friendlyName:").append(this.friendlyName);
        sb.append(", accessLevel:").append(this.accessLevel);
        sb.append(", security:").append(this.security);
        sb.append(", flags:").append(this.flags);
        sb.append(", version:").append(this.version);
        sb.append(", minSupportedVersion:").append(this.minSupportedVersion);
        sb.append(", appData:").append(this.appData);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }

    // Alternative names the SDK's callers use for the same fields.
    public String getId() {
        return this.serviceId;
    }

    public Publisher setId(String id) {
        return setServiceId(id);
    }

    public String getSid() {
        return this.serviceId;
    }

    public String getName() {
        return this.serviceId;
    }

    public Publisher setUuid(String uuid) {
        return setServiceId(uuid);
    }

    public String getServiceName() {
        return this.friendlyName;
    }

    public Publisher setServiceName(String serviceName) {
        return setFriendlyName(serviceName);
    }

    public Publisher setName(String name) {
        return setServiceId(name);
    }

    public int getAccessFlags() {
        return this.accessLevel;
    }

    public Publisher setLevel(int level) {
        return setAccessLevel(level);
    }

    public int getType() {
        return this.flags;
    }

    public Publisher setType(int type) {
        return setFlags(type);
    }

    public int getServiceType() {
        return this.flags;
    }

    public int getServiceFlags() {
        return this.flags;
    }

    public short getServiceVersion() {
        return this.version;
    }

    public Publisher setMajorVersion(short version) {
        return setVersion(version);
    }

    public Publisher setMajorVersion(int version) {
        return setVersion((short) version);
    }

    public Publisher setMinorVersion(short version) {
        return setMinSupportedVersion(version);
    }

    public int getRole() {
        return this.security;
    }

    public Publisher setRole(int role) {
        return setSecurity(role);
    }

    public Publisher setTransports(int transports) {
        return setAccessLevel(transports);
    }

    public Publisher setCertificates(int certificates) {
        return setSecurity(certificates);
    }

    public int getProperties() {
        return this.flags;
    }

    public Publisher setProperties(int properties) {
        return setFlags(properties);
    }

    public Publisher setRank(int rank) {
        return setFlags(rank);
    }

    public Publisher setPort(Short port) {
        return setVersion(port);
    }

    public Publisher createCopy() {
        return deepCopy();
    }

    /** Same service: same service id, access level, security, flags and version. */
    public boolean isEquivalentTo(Publisher other) {
        return other != null && java.util.Objects.equals(this.serviceId, other.serviceId)
                && this.accessLevel == other.accessLevel && this.security == other.security
                && this.flags == other.flags && this.version == other.version;
    }

    public boolean isSameDescription(Publisher other) {
        return equals(other);
    }

    public String toShortString() {
        return this.serviceId + "/" + this.version;
    }

    public String getKey() {
        return this.serviceId;
    }

    public int getRank() {
        return this.flags;
    }

    public int getWeight() {
        return this.accessLevel;
    }

    public String getAddress() {
        return this.appData;
    }

    public Publisher copy() {
        return deepCopy();
    }
}
