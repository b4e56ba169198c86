package app.export;

/**
 * Extra device details: manufacturer, model, versions, locale and capabilities.
 */
public class DeviceExtendedInfo implements org.apache.thrift.TBase<DeviceExtendedInfo, DeviceExtendedInfo._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("DeviceExtendedInfo");
    private static final org.apache.thrift.protocol.TField MANUFACTURER_FIELD_DESC = new org.apache.thrift.protocol.TField("manufacturer", org.apache.thrift.protocol.TType.STRING, (short) 1);
    private static final org.apache.thrift.protocol.TField MODEL_FIELD_DESC = new org.apache.thrift.protocol.TField("model", org.apache.thrift.protocol.TType.STRING, (short) 2);
    private static final org.apache.thrift.protocol.TField MODEL_NUM_FIELD_DESC = new org.apache.thrift.protocol.TField("modelNum", org.apache.thrift.protocol.TType.STRING, (short) 3);
    private static final org.apache.thrift.protocol.TField HW_VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField("hwVersion", org.apache.thrift.protocol.TType.STRING, (short) 4);
    private static final org.apache.thrift.protocol.TField FIRMWARE_FIELD_DESC = new org.apache.thrift.protocol.TField("firmware", org.apache.thrift.protocol.TType.STRING, (short) 5);
    private static final org.apache.thrift.protocol.TField OS_VERSION_FIELD_DESC = new org.apache.thrift.protocol.TField("osVersion", org.apache.thrift.protocol.TType.STRING, (short) 6);
    private static final org.apache.thrift.protocol.TField SERIAL_NUMBER_FIELD_DESC = new org.apache.thrift.protocol.TField("serialNumber", org.apache.thrift.protocol.TType.STRING, (short) 7);
    private static final org.apache.thrift.protocol.TField LOCALE_FIELD_DESC = new org.apache.thrift.protocol.TField("locale", org.apache.thrift.protocol.TType.STRING, (short) 8);
    private static final org.apache.thrift.protocol.TField TIMEZONE_FIELD_DESC = new org.apache.thrift.protocol.TField("timezone", org.apache.thrift.protocol.TType.STRING, (short) 9);
    private static final org.apache.thrift.protocol.TField FRIENDLY_FIELD_DESC = new org.apache.thrift.protocol.TField("friendly", org.apache.thrift.protocol.TType.STRING, (short) 10);
    private static final org.apache.thrift.protocol.TField GROUP_FIELD_DESC = new org.apache.thrift.protocol.TField("group", org.apache.thrift.protocol.TType.STRING, (short) 11);
    private static final org.apache.thrift.protocol.TField DESCRIPTION_FIELD_DESC = new org.apache.thrift.protocol.TField("description", org.apache.thrift.protocol.TType.STRING, (short) 12);
    private static final org.apache.thrift.protocol.TField CAPABILITIES_FIELD_DESC = new org.apache.thrift.protocol.TField("capabilities", org.apache.thrift.protocol.TType.STRUCT, (short) 13);
    private static final org.apache.thrift.protocol.TField DEVICE_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("deviceType", org.apache.thrift.protocol.TType.STRING, (short) 14);
    private static final org.apache.thrift.protocol.TField PLATFORM_FIELD_DESC = new org.apache.thrift.protocol.TField("platform", org.apache.thrift.protocol.TType.STRING, (short) 15);

    public String manufacturer;
    public String model;
    public String modelNum;
    public String hwVersion;
    public String firmware;
    public String osVersion;
    public String serialNumber;
    public String locale;
    public String timezone;
    public String friendly;
    public String group;
    public String description;
    public Capabilities capabilities;
    public String deviceType;
    public String platform;

    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        MANUFACTURER((short) 1, "manufacturer"),
        MODEL((short) 2, "model"),
        MODEL_NUM((short) 3, "modelNum"),
        HW_VERSION((short) 4, "hwVersion"),
        FIRMWARE((short) 5, "firmware"),
        OS_VERSION((short) 6, "osVersion"),
        SERIAL_NUMBER((short) 7, "serialNumber"),
        LOCALE((short) 8, "locale"),
        TIMEZONE((short) 9, "timezone"),
        FRIENDLY((short) 10, "friendly"),
        GROUP((short) 11, "group"),
        DESCRIPTION((short) 12, "description"),
        CAPABILITIES((short) 13, "capabilities"),
        DEVICE_TYPE((short) 14, "deviceType"),
        PLATFORM((short) 15, "platform");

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

    public DeviceExtendedInfo() {
    }

    public DeviceExtendedInfo(String deviceType, String platform, String manufacturer, String model, String osVersion, String firmware) {
        this();
        this.deviceType = deviceType;
        this.platform = platform;
        this.manufacturer = manufacturer;
        this.model = model;
        this.osVersion = osVersion;
        this.firmware = firmware;
    }

    /** Performs a deep copy on <i>other</i>. */
    public DeviceExtendedInfo(DeviceExtendedInfo other) {
        if (other.manufacturer != null) {
            this.manufacturer = other.manufacturer;
        }
        if (other.model != null) {
            this.model = other.model;
        }
        if (other.modelNum != null) {
            this.modelNum = other.modelNum;
        }
        if (other.hwVersion != null) {
            this.hwVersion = other.hwVersion;
        }
        if (other.firmware != null) {
            this.firmware = other.firmware;
        }
        if (other.osVersion != null) {
            this.osVersion = other.osVersion;
        }
        if (other.serialNumber != null) {
            this.serialNumber = other.serialNumber;
        }
        if (other.locale != null) {
            this.locale = other.locale;
        }
        if (other.timezone != null) {
            this.timezone = other.timezone;
        }
        if (other.friendly != null) {
            this.friendly = other.friendly;
        }
        if (other.group != null) {
            this.group = other.group;
        }
        if (other.description != null) {
            this.description = other.description;
        }
        if (other.capabilities != null) {
            this.capabilities = new Capabilities(other.capabilities);
        }
        if (other.deviceType != null) {
            this.deviceType = other.deviceType;
        }
        if (other.platform != null) {
            this.platform = other.platform;
        }
    }

    public DeviceExtendedInfo deepCopy() {
        return new DeviceExtendedInfo(this);
    }

    public void clear() {
        this.manufacturer = null;
        this.model = null;
        this.modelNum = null;
        this.hwVersion = null;
        this.firmware = null;
        this.osVersion = null;
        this.serialNumber = null;
        this.locale = null;
        this.timezone = null;
        this.friendly = null;
        this.group = null;
        this.description = null;
        this.capabilities = null;
        this.deviceType = null;
        this.platform = null;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public DeviceExtendedInfo setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    public void unsetManufacturer() {
        this.manufacturer = null;
    }

    /** Returns true if field manufacturer is set (has been assigned a value) and false otherwise */
    public boolean isSetManufacturer() {
        return this.manufacturer != null;
    }

    public void setManufacturerIsSet(boolean value) {
        if (!value) {
            this.manufacturer = null;
        }
    }

    public String getModel() {
        return this.model;
    }

    public DeviceExtendedInfo setModel(String model) {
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

    public String getModelNum() {
        return this.modelNum;
    }

    public DeviceExtendedInfo setModelNum(String modelNum) {
        this.modelNum = modelNum;
        return this;
    }

    public void unsetModelNum() {
        this.modelNum = null;
    }

    /** Returns true if field modelNum is set (has been assigned a value) and false otherwise */
    public boolean isSetModelNum() {
        return this.modelNum != null;
    }

    public void setModelNumIsSet(boolean value) {
        if (!value) {
            this.modelNum = null;
        }
    }

    public String getHwVersion() {
        return this.hwVersion;
    }

    public DeviceExtendedInfo setHwVersion(String hwVersion) {
        this.hwVersion = hwVersion;
        return this;
    }

    public void unsetHwVersion() {
        this.hwVersion = null;
    }

    /** Returns true if field hwVersion is set (has been assigned a value) and false otherwise */
    public boolean isSetHwVersion() {
        return this.hwVersion != null;
    }

    public void setHwVersionIsSet(boolean value) {
        if (!value) {
            this.hwVersion = null;
        }
    }

    public String getFirmware() {
        return this.firmware;
    }

    public DeviceExtendedInfo setFirmware(String firmware) {
        this.firmware = firmware;
        return this;
    }

    public void unsetFirmware() {
        this.firmware = null;
    }

    /** Returns true if field firmware is set (has been assigned a value) and false otherwise */
    public boolean isSetFirmware() {
        return this.firmware != null;
    }

    public void setFirmwareIsSet(boolean value) {
        if (!value) {
            this.firmware = null;
        }
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public DeviceExtendedInfo setOsVersion(String osVersion) {
        this.osVersion = osVersion;
        return this;
    }

    public void unsetOsVersion() {
        this.osVersion = null;
    }

    /** Returns true if field osVersion is set (has been assigned a value) and false otherwise */
    public boolean isSetOsVersion() {
        return this.osVersion != null;
    }

    public void setOsVersionIsSet(boolean value) {
        if (!value) {
            this.osVersion = null;
        }
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public DeviceExtendedInfo setSerialNumber(String serialNumber) {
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

    public String getLocale() {
        return this.locale;
    }

    public DeviceExtendedInfo setLocale(String locale) {
        this.locale = locale;
        return this;
    }

    public void unsetLocale() {
        this.locale = null;
    }

    /** Returns true if field locale is set (has been assigned a value) and false otherwise */
    public boolean isSetLocale() {
        return this.locale != null;
    }

    public void setLocaleIsSet(boolean value) {
        if (!value) {
            this.locale = null;
        }
    }

    public String getTimezone() {
        return this.timezone;
    }

    public DeviceExtendedInfo setTimezone(String timezone) {
        this.timezone = timezone;
        return this;
    }

    public void unsetTimezone() {
        this.timezone = null;
    }

    /** Returns true if field timezone is set (has been assigned a value) and false otherwise */
    public boolean isSetTimezone() {
        return this.timezone != null;
    }

    public void setTimezoneIsSet(boolean value) {
        if (!value) {
            this.timezone = null;
        }
    }

    public String getFriendly() {
        return this.friendly;
    }

    public DeviceExtendedInfo setFriendly(String friendly) {
        this.friendly = friendly;
        return this;
    }

    public void unsetFriendly() {
        this.friendly = null;
    }

    /** Returns true if field friendly is set (has been assigned a value) and false otherwise */
    public boolean isSetFriendly() {
        return this.friendly != null;
    }

    public void setFriendlyIsSet(boolean value) {
        if (!value) {
            this.friendly = null;
        }
    }

    public String getGroup() {
        return this.group;
    }

    public DeviceExtendedInfo setGroup(String group) {
        this.group = group;
        return this;
    }

    public void unsetGroup() {
        this.group = null;
    }

    /** Returns true if field group is set (has been assigned a value) and false otherwise */
    public boolean isSetGroup() {
        return this.group != null;
    }

    public void setGroupIsSet(boolean value) {
        if (!value) {
            this.group = null;
        }
    }

    public String getDescription() {
        return this.description;
    }

    public DeviceExtendedInfo setDescription(String description) {
        this.description = description;
        return this;
    }

    public void unsetDescription() {
        this.description = null;
    }

    /** Returns true if field description is set (has been assigned a value) and false otherwise */
    public boolean isSetDescription() {
        return this.description != null;
    }

    public void setDescriptionIsSet(boolean value) {
        if (!value) {
            this.description = null;
        }
    }

    public Capabilities getCapabilities() {
        return this.capabilities;
    }

    public DeviceExtendedInfo setCapabilities(Capabilities capabilities) {
        this.capabilities = capabilities;
        return this;
    }

    public void unsetCapabilities() {
        this.capabilities = null;
    }

    /** Returns true if field capabilities is set (has been assigned a value) and false otherwise */
    public boolean isSetCapabilities() {
        return this.capabilities != null;
    }

    public void setCapabilitiesIsSet(boolean value) {
        if (!value) {
            this.capabilities = null;
        }
    }

    @SuppressWarnings("unchecked")
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case MANUFACTURER:
            if (value == null) {
                unsetManufacturer();
            } else {
                setManufacturer((String) value);
            }
            break;
        case MODEL:
            if (value == null) {
                unsetModel();
            } else {
                setModel((String) value);
            }
            break;
        case MODEL_NUM:
            if (value == null) {
                unsetModelNum();
            } else {
                setModelNum((String) value);
            }
            break;
        case HW_VERSION:
            if (value == null) {
                unsetHwVersion();
            } else {
                setHwVersion((String) value);
            }
            break;
        case FIRMWARE:
            if (value == null) {
                unsetFirmware();
            } else {
                setFirmware((String) value);
            }
            break;
        case OS_VERSION:
            if (value == null) {
                unsetOsVersion();
            } else {
                setOsVersion((String) value);
            }
            break;
        case SERIAL_NUMBER:
            if (value == null) {
                unsetSerialNumber();
            } else {
                setSerialNumber((String) value);
            }
            break;
        case LOCALE:
            if (value == null) {
                unsetLocale();
            } else {
                setLocale((String) value);
            }
            break;
        case TIMEZONE:
            if (value == null) {
                unsetTimezone();
            } else {
                setTimezone((String) value);
            }
            break;
        case FRIENDLY:
            if (value == null) {
                unsetFriendly();
            } else {
                setFriendly((String) value);
            }
            break;
        case GROUP:
            if (value == null) {
                unsetGroup();
            } else {
                setGroup((String) value);
            }
            break;
        case DESCRIPTION:
            if (value == null) {
                unsetDescription();
            } else {
                setDescription((String) value);
            }
            break;
        case CAPABILITIES:
            if (value == null) {
                unsetCapabilities();
            } else {
                setCapabilities((Capabilities) value);
            }
            break;
        case DEVICE_TYPE:
            this.deviceType = (String) value;
            break;
        case PLATFORM:
            this.platform = (String) value;
            break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case MANUFACTURER:
            return getManufacturer();
        case MODEL:
            return getModel();
        case MODEL_NUM:
            return getModelNum();
        case HW_VERSION:
            return getHwVersion();
        case FIRMWARE:
            return getFirmware();
        case OS_VERSION:
            return getOsVersion();
        case SERIAL_NUMBER:
            return getSerialNumber();
        case LOCALE:
            return getLocale();
        case TIMEZONE:
            return getTimezone();
        case FRIENDLY:
            return getFriendly();
        case GROUP:
            return getGroup();
        case DESCRIPTION:
            return getDescription();
        case CAPABILITIES:
            return getCapabilities();
        case DEVICE_TYPE:
            return this.deviceType;
        case PLATFORM:
            return this.platform;
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case MANUFACTURER:
            return isSetManufacturer();
        case MODEL:
            return isSetModel();
        case MODEL_NUM:
            return isSetModelNum();
        case HW_VERSION:
            return isSetHwVersion();
        case FIRMWARE:
            return isSetFirmware();
        case OS_VERSION:
            return isSetOsVersion();
        case SERIAL_NUMBER:
            return isSetSerialNumber();
        case LOCALE:
            return isSetLocale();
        case TIMEZONE:
            return isSetTimezone();
        case FRIENDLY:
            return isSetFriendly();
        case GROUP:
            return isSetGroup();
        case DESCRIPTION:
            return isSetDescription();
        case CAPABILITIES:
            return isSetCapabilities();
        case DEVICE_TYPE:
            return this.deviceType != null;
        case PLATFORM:
            return this.platform != null;
        }
        throw new IllegalStateException();
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof DeviceExtendedInfo) {
            return this.equals((DeviceExtendedInfo) that);
        }
        return false;
    }

    public boolean equals(DeviceExtendedInfo that) {
        if (that == null) {
            return false;
        }
        if (this.isSetManufacturer() != that.isSetManufacturer()) {
            return false;
        }
        if (this.isSetManufacturer() && !this.manufacturer.equals(that.manufacturer)) {
            return false;
        }
        if (this.isSetModel() != that.isSetModel()) {
            return false;
        }
        if (this.isSetModel() && !this.model.equals(that.model)) {
            return false;
        }
        if (this.isSetModelNum() != that.isSetModelNum()) {
            return false;
        }
        if (this.isSetModelNum() && !this.modelNum.equals(that.modelNum)) {
            return false;
        }
        if (this.isSetHwVersion() != that.isSetHwVersion()) {
            return false;
        }
        if (this.isSetHwVersion() && !this.hwVersion.equals(that.hwVersion)) {
            return false;
        }
        if (this.isSetFirmware() != that.isSetFirmware()) {
            return false;
        }
        if (this.isSetFirmware() && !this.firmware.equals(that.firmware)) {
            return false;
        }
        if (this.isSetOsVersion() != that.isSetOsVersion()) {
            return false;
        }
        if (this.isSetOsVersion() && !this.osVersion.equals(that.osVersion)) {
            return false;
        }
        if (this.isSetSerialNumber() != that.isSetSerialNumber()) {
            return false;
        }
        if (this.isSetSerialNumber() && !this.serialNumber.equals(that.serialNumber)) {
            return false;
        }
        if (this.isSetLocale() != that.isSetLocale()) {
            return false;
        }
        if (this.isSetLocale() && !this.locale.equals(that.locale)) {
            return false;
        }
        if (this.isSetTimezone() != that.isSetTimezone()) {
            return false;
        }
        if (this.isSetTimezone() && !this.timezone.equals(that.timezone)) {
            return false;
        }
        if (this.isSetFriendly() != that.isSetFriendly()) {
            return false;
        }
        if (this.isSetFriendly() && !this.friendly.equals(that.friendly)) {
            return false;
        }
        if (this.isSetGroup() != that.isSetGroup()) {
            return false;
        }
        if (this.isSetGroup() && !this.group.equals(that.group)) {
            return false;
        }
        if (this.isSetDescription() != that.isSetDescription()) {
            return false;
        }
        if (this.isSetDescription() && !this.description.equals(that.description)) {
            return false;
        }
        if (this.isSetCapabilities() != that.isSetCapabilities()) {
            return false;
        }
        if (this.isSetCapabilities() && !this.capabilities.equals(that.capabilities)) {
            return false;
        }
        if ((this.deviceType != null) != (that.deviceType != null)) {
            return false;
        }
        if (this.deviceType != null && !this.deviceType.equals(that.deviceType)) {
            return false;
        }
        if ((this.platform != null) != (that.platform != null)) {
            return false;
        }
        if (this.platform != null && !this.platform.equals(that.platform)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        org.apache.thrift.HashCodeBuilder builder = new org.apache.thrift.HashCodeBuilder();
        builder.append(isSetManufacturer());
        if (isSetManufacturer()) {
            builder.append(manufacturer);
        }
        builder.append(isSetModel());
        if (isSetModel()) {
            builder.append(model);
        }
        builder.append(isSetModelNum());
        if (isSetModelNum()) {
            builder.append(modelNum);
        }
        builder.append(isSetHwVersion());
        if (isSetHwVersion()) {
            builder.append(hwVersion);
        }
        builder.append(isSetFirmware());
        if (isSetFirmware()) {
            builder.append(firmware);
        }
        builder.append(isSetOsVersion());
        if (isSetOsVersion()) {
            builder.append(osVersion);
        }
        builder.append(isSetSerialNumber());
        if (isSetSerialNumber()) {
            builder.append(serialNumber);
        }
        builder.append(isSetLocale());
        if (isSetLocale()) {
            builder.append(locale);
        }
        builder.append(isSetTimezone());
        if (isSetTimezone()) {
            builder.append(timezone);
        }
        builder.append(isSetFriendly());
        if (isSetFriendly()) {
            builder.append(friendly);
        }
        builder.append(isSetGroup());
        if (isSetGroup()) {
            builder.append(group);
        }
        builder.append(isSetDescription());
        if (isSetDescription()) {
            builder.append(description);
        }
        builder.append(isSetCapabilities());
        if (isSetCapabilities()) {
            builder.append(capabilities);
        }
        return builder.toHashCode();
    }

    public int compareTo(DeviceExtendedInfo other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isSetManufacturer()).compareTo(other.isSetManufacturer());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetManufacturer()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.manufacturer, other.manufacturer);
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
        lastComparison = Boolean.valueOf(isSetModelNum()).compareTo(other.isSetModelNum());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModelNum()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.modelNum, other.modelNum);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetHwVersion()).compareTo(other.isSetHwVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHwVersion()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.hwVersion, other.hwVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFirmware()).compareTo(other.isSetFirmware());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFirmware()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.firmware, other.firmware);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOsVersion()).compareTo(other.isSetOsVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOsVersion()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.osVersion, other.osVersion);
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
        lastComparison = Boolean.valueOf(isSetLocale()).compareTo(other.isSetLocale());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLocale()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.locale, other.locale);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTimezone()).compareTo(other.isSetTimezone());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTimezone()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.timezone, other.timezone);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFriendly()).compareTo(other.isSetFriendly());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFriendly()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.friendly, other.friendly);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGroup()).compareTo(other.isSetGroup());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGroup()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.group, other.group);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDescription()).compareTo(other.isSetDescription());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDescription()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.description, other.description);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCapabilities()).compareTo(other.isSetCapabilities());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCapabilities()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.capabilities, other.capabilities);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.deviceType != null).compareTo(other.deviceType != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.deviceType != null) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deviceType, other.deviceType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(this.platform != null).compareTo(other.platform != null);
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (this.platform != null) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.platform, other.platform);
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
            case 1: // MANUFACTURER
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.manufacturer = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2: // MODEL
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.model = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3: // MODEL_NUM
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.modelNum = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 4: // HW_VERSION
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.hwVersion = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 5: // FIRMWARE
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.firmware = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 6: // OS_VERSION
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.osVersion = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 7: // SERIAL_NUMBER
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.serialNumber = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 8: // LOCALE
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.locale = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 9: // TIMEZONE
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.timezone = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 10: // FRIENDLY
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.friendly = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 11: // GROUP
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.group = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 12: // DESCRIPTION
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.description = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 13: // CAPABILITIES
                if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                    this.capabilities = new Capabilities();
                    this.capabilities.read(iprot);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 14: // DEVICE_TYPE
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.deviceType = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 15: // PLATFORM
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.platform = iprot.readString();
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
        if (this.manufacturer != null) {
            oprot.writeFieldBegin(MANUFACTURER_FIELD_DESC);
            oprot.writeString(this.manufacturer);
            oprot.writeFieldEnd();
        }
        if (this.model != null) {
            oprot.writeFieldBegin(MODEL_FIELD_DESC);
            oprot.writeString(this.model);
            oprot.writeFieldEnd();
        }
        if (this.modelNum != null) {
            oprot.writeFieldBegin(MODEL_NUM_FIELD_DESC);
            oprot.writeString(this.modelNum);
            oprot.writeFieldEnd();
        }
        if (this.hwVersion != null) {
            oprot.writeFieldBegin(HW_VERSION_FIELD_DESC);
            oprot.writeString(this.hwVersion);
            oprot.writeFieldEnd();
        }
        if (this.firmware != null) {
            oprot.writeFieldBegin(FIRMWARE_FIELD_DESC);
            oprot.writeString(this.firmware);
            oprot.writeFieldEnd();
        }
        if (this.osVersion != null) {
            oprot.writeFieldBegin(OS_VERSION_FIELD_DESC);
            oprot.writeString(this.osVersion);
            oprot.writeFieldEnd();
        }
        if (this.serialNumber != null) {
            oprot.writeFieldBegin(SERIAL_NUMBER_FIELD_DESC);
            oprot.writeString(this.serialNumber);
            oprot.writeFieldEnd();
        }
        if (this.locale != null) {
            oprot.writeFieldBegin(LOCALE_FIELD_DESC);
            oprot.writeString(this.locale);
            oprot.writeFieldEnd();
        }
        if (this.timezone != null) {
            oprot.writeFieldBegin(TIMEZONE_FIELD_DESC);
            oprot.writeString(this.timezone);
            oprot.writeFieldEnd();
        }
        if (this.friendly != null) {
            oprot.writeFieldBegin(FRIENDLY_FIELD_DESC);
            oprot.writeString(this.friendly);
            oprot.writeFieldEnd();
        }
        if (this.group != null) {
            oprot.writeFieldBegin(GROUP_FIELD_DESC);
            oprot.writeString(this.group);
            oprot.writeFieldEnd();
        }
        if (this.description != null) {
            oprot.writeFieldBegin(DESCRIPTION_FIELD_DESC);
            oprot.writeString(this.description);
            oprot.writeFieldEnd();
        }
        if (this.capabilities != null) {
            oprot.writeFieldBegin(CAPABILITIES_FIELD_DESC);
            this.capabilities.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.deviceType != null) {
            oprot.writeFieldBegin(DEVICE_TYPE_FIELD_DESC);
            oprot.writeString(this.deviceType);
            oprot.writeFieldEnd();
        }
        if (this.platform != null) {
            oprot.writeFieldBegin(PLATFORM_FIELD_DESC);
            oprot.writeString(this.platform);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeviceExtendedInfo(");
        sb.append("manufacturer:").append(this.manufacturer);
        sb.append(", model:").append(this.model);
        sb.append(", modelNum:").append(this.modelNum);
        sb.append(", hwVersion:").append(this.hwVersion);
        sb.append(", firmware:").append(this.firmware);
        sb.append(", osVersion:").append(this.osVersion);
        sb.append(", serialNumber:").append(this.serialNumber);
        sb.append(", locale:").append(this.locale);
        sb.append(", timezone:").append(this.timezone);
        sb.append(", friendly:").append(this.friendly);
        sb.append(", group:").append(this.group);
        sb.append(", description:").append(this.description);
        sb.append(", capabilities:").append(this.capabilities);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }

    public String getSerialNum() {
        return this.serialNumber;
    }

    public DeviceExtendedInfo setSerialNum(String serialNum) {
        return setSerialNumber(serialNum);
    }

    public DeviceExtendedInfo copy() {
        return deepCopy();
    }
}
