package app.export;

/**
 * WhisperLink route: how one transport reaches a device (address, ports, rank and weight).
 */
public class Endpoint implements org.apache.thrift.TBase<Endpoint, Endpoint._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("Endpoint");
    private static final org.apache.thrift.protocol.TField ADDRESS_FIELD_DESC = new org.apache.thrift.protocol.TField("address", org.apache.thrift.protocol.TType.STRING, (short) 1);
    private static final org.apache.thrift.protocol.TField IPV6_FIELD_DESC = new org.apache.thrift.protocol.TField("ipv6", org.apache.thrift.protocol.TType.STRING, (short) 2);
    private static final org.apache.thrift.protocol.TField UNSECURE_PORT_FIELD_DESC = new org.apache.thrift.protocol.TField("unsecurePort", org.apache.thrift.protocol.TType.I32, (short) 3);
    private static final org.apache.thrift.protocol.TField SECURE_PORT_FIELD_DESC = new org.apache.thrift.protocol.TField("securePort", org.apache.thrift.protocol.TType.I32, (short) 4);
    private static final org.apache.thrift.protocol.TField BLUETOOTH_ADDRESS_FIELD_DESC = new org.apache.thrift.protocol.TField("bluetoothAddress", org.apache.thrift.protocol.TType.STRING, (short) 5);
    private static final org.apache.thrift.protocol.TField URI_FIELD_DESC = new org.apache.thrift.protocol.TField("uri", org.apache.thrift.protocol.TType.STRING, (short) 6);
    private static final org.apache.thrift.protocol.TField PATH_FIELD_DESC = new org.apache.thrift.protocol.TField("path", org.apache.thrift.protocol.TType.STRING, (short) 7);
    private static final org.apache.thrift.protocol.TField RANK_FIELD_DESC = new org.apache.thrift.protocol.TField("rank", org.apache.thrift.protocol.TType.I32, (short) 8);
    private static final org.apache.thrift.protocol.TField WEIGHT_FIELD_DESC = new org.apache.thrift.protocol.TField("weight", org.apache.thrift.protocol.TType.I32, (short) 9);
    private static final org.apache.thrift.protocol.TField PRIORITY_FIELD_DESC = new org.apache.thrift.protocol.TField("priority", org.apache.thrift.protocol.TType.I32, (short) 10);
    private static final org.apache.thrift.protocol.TField ROUTE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("routeId", org.apache.thrift.protocol.TType.STRING, (short) 11);
    private static final org.apache.thrift.protocol.TField ID_FIELD_DESC = new org.apache.thrift.protocol.TField("id", org.apache.thrift.protocol.TType.STRING, (short) 12);
    private static final org.apache.thrift.protocol.TField TRANSPORT_FIELD_DESC = new org.apache.thrift.protocol.TField("transport", org.apache.thrift.protocol.TType.STRING, (short) 13);

    public String address;
    public String ipv6;
    public int unsecurePort;
    public int securePort;
    public String bluetoothAddress;
    public String uri;
    public String path;
    public int rank;
    public int weight;
    public int priority;
    public String routeId;
    public String id;
    public String transport;

    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        ADDRESS((short) 1, "address"),
        IPV6((short) 2, "ipv6"),
        UNSECURE_PORT((short) 3, "unsecurePort"),
        SECURE_PORT((short) 4, "securePort"),
        BLUETOOTH_ADDRESS((short) 5, "bluetoothAddress"),
        URI((short) 6, "uri"),
        PATH((short) 7, "path"),
        RANK((short) 8, "rank"),
        WEIGHT((short) 9, "weight"),
        PRIORITY((short) 10, "priority"),
        ROUTE_ID((short) 11, "routeId"),
        ID((short) 12, "id"),
        TRANSPORT((short) 13, "transport");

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

    public Endpoint() {
    }

    /** Performs a deep copy on <i>other</i>. */
    public Endpoint(Endpoint other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.address != null) {
            this.address = other.address;
        }
        if (other.ipv6 != null) {
            this.ipv6 = other.ipv6;
        }
        this.unsecurePort = other.unsecurePort;
        this.securePort = other.securePort;
        if (other.bluetoothAddress != null) {
            this.bluetoothAddress = other.bluetoothAddress;
        }
        if (other.uri != null) {
            this.uri = other.uri;
        }
        if (other.path != null) {
            this.path = other.path;
        }
        this.rank = other.rank;
        this.weight = other.weight;
        this.priority = other.priority;
        if (other.routeId != null) {
            this.routeId = other.routeId;
        }
        if (other.id != null) {
            this.id = other.id;
        }
        if (other.transport != null) {
            this.transport = other.transport;
        }
    }

    public Endpoint deepCopy() {
        return new Endpoint(this);
    }

    public void clear() {
        this.address = null;
        this.ipv6 = null;
        setUnsecurePortIsSet(false);
        this.unsecurePort = 0;
        setSecurePortIsSet(false);
        this.securePort = 0;
        this.bluetoothAddress = null;
        this.uri = null;
        this.path = null;
        setRankIsSet(false);
        this.rank = 0;
        setWeightIsSet(false);
        this.weight = 0;
        setPriorityIsSet(false);
        this.priority = 0;
        this.routeId = null;
        this.id = null;
        this.transport = null;
    }

    public String getAddress() {
        return this.address;
    }

    public Endpoint setAddress(String address) {
        this.address = address;
        return this;
    }

    public void unsetAddress() {
        this.address = null;
    }

    /** Returns true if field address is set (has been assigned a value) and false otherwise */
    public boolean isSetAddress() {
        return this.address != null;
    }

    public void setAddressIsSet(boolean value) {
        if (!value) {
            this.address = null;
        }
    }

    public String getIpv6() {
        return this.ipv6;
    }

    public Endpoint setIpv6(String ipv6) {
        this.ipv6 = ipv6;
        return this;
    }

    public void unsetIpv6() {
        this.ipv6 = null;
    }

    /** Returns true if field ipv6 is set (has been assigned a value) and false otherwise */
    public boolean isSetIpv6() {
        return this.ipv6 != null;
    }

    public void setIpv6IsSet(boolean value) {
        if (!value) {
            this.ipv6 = null;
        }
    }

    public int getUnsecurePort() {
        return this.unsecurePort;
    }

    public Endpoint setUnsecurePort(int unsecurePort) {
        this.unsecurePort = unsecurePort;
        setUnsecurePortIsSet(true);
        return this;
    }

    public void unsetUnsecurePort() {
        __isset_bit_vector.clear(0);
    }

    /** Returns true if field unsecurePort is set (has been assigned a value) and false otherwise */
    public boolean isSetUnsecurePort() {
        return __isset_bit_vector.get(0);
    }

    public void setUnsecurePortIsSet(boolean value) {
        __isset_bit_vector.set(0, value);
    }

    public int getSecurePort() {
        return this.securePort;
    }

    public Endpoint setSecurePort(int securePort) {
        this.securePort = securePort;
        setSecurePortIsSet(true);
        return this;
    }

    public void unsetSecurePort() {
        __isset_bit_vector.clear(1);
    }

    /** Returns true if field securePort is set (has been assigned a value) and false otherwise */
    public boolean isSetSecurePort() {
        return __isset_bit_vector.get(1);
    }

    public void setSecurePortIsSet(boolean value) {
        __isset_bit_vector.set(1, value);
    }

    public String getBluetoothAddress() {
        return this.bluetoothAddress;
    }

    public Endpoint setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
        return this;
    }

    public void unsetBluetoothAddress() {
        this.bluetoothAddress = null;
    }

    /** Returns true if field bluetoothAddress is set (has been assigned a value) and false otherwise */
    public boolean isSetBluetoothAddress() {
        return this.bluetoothAddress != null;
    }

    public void setBluetoothAddressIsSet(boolean value) {
        if (!value) {
            this.bluetoothAddress = null;
        }
    }

    public String getUri() {
        return this.uri;
    }

    public Endpoint setUri(String uri) {
        this.uri = uri;
        return this;
    }

    public void unsetUri() {
        this.uri = null;
    }

    /** Returns true if field uri is set (has been assigned a value) and false otherwise */
    public boolean isSetUri() {
        return this.uri != null;
    }

    public void setUriIsSet(boolean value) {
        if (!value) {
            this.uri = null;
        }
    }

    public String getPath() {
        return this.path;
    }

    public Endpoint setPath(String path) {
        this.path = path;
        return this;
    }

    public void unsetPath() {
        this.path = null;
    }

    /** Returns true if field path is set (has been assigned a value) and false otherwise */
    public boolean isSetPath() {
        return this.path != null;
    }

    public void setPathIsSet(boolean value) {
        if (!value) {
            this.path = null;
        }
    }

    public int getRank() {
        return this.rank;
    }

    public Endpoint setRank(int rank) {
        this.rank = rank;
        setRankIsSet(true);
        return this;
    }

    public void unsetRank() {
        __isset_bit_vector.clear(2);
    }

    /** Returns true if field rank is set (has been assigned a value) and false otherwise */
    public boolean isSetRank() {
        return __isset_bit_vector.get(2);
    }

    public void setRankIsSet(boolean value) {
        __isset_bit_vector.set(2, value);
    }

    public int getWeight() {
        return this.weight;
    }

    public Endpoint setWeight(int weight) {
        this.weight = weight;
        setWeightIsSet(true);
        return this;
    }

    public void unsetWeight() {
        __isset_bit_vector.clear(3);
    }

    /** Returns true if field weight is set (has been assigned a value) and false otherwise */
    public boolean isSetWeight() {
        return __isset_bit_vector.get(3);
    }

    public void setWeightIsSet(boolean value) {
        __isset_bit_vector.set(3, value);
    }

    public int getPriority() {
        return this.priority;
    }

    public Endpoint setPriority(int priority) {
        this.priority = priority;
        setPriorityIsSet(true);
        return this;
    }

    public void unsetPriority() {
        __isset_bit_vector.clear(4);
    }

    /** Returns true if field priority is set (has been assigned a value) and false otherwise */
    public boolean isSetPriority() {
        return __isset_bit_vector.get(4);
    }

    public void setPriorityIsSet(boolean value) {
        __isset_bit_vector.set(4, value);
    }

    public String getRouteId() {
        return this.routeId;
    }

    public Endpoint setRouteId(String routeId) {
        this.routeId = routeId;
        return this;
    }

    public void unsetRouteId() {
        this.routeId = null;
    }

    /** Returns true if field routeId is set (has been assigned a value) and false otherwise */
    public boolean isSetRouteId() {
        return this.routeId != null;
    }

    public void setRouteIdIsSet(boolean value) {
        if (!value) {
            this.routeId = null;
        }
    }

    public String getId() {
        return this.id;
    }

    public Endpoint setId(String id) {
        this.id = id;
        return this;
    }

    public void unsetId() {
        this.id = null;
    }

    /** Returns true if field id is set (has been assigned a value) and false otherwise */
    public boolean isSetId() {
        return this.id != null;
    }

    public void setIdIsSet(boolean value) {
        if (!value) {
            this.id = null;
        }
    }

    public String getTransport() {
        return this.transport;
    }

    public Endpoint setTransport(String transport) {
        this.transport = transport;
        return this;
    }

    public void unsetTransport() {
        this.transport = null;
    }

    /** Returns true if field transport is set (has been assigned a value) and false otherwise */
    public boolean isSetTransport() {
        return this.transport != null;
    }

    public void setTransportIsSet(boolean value) {
        if (!value) {
            this.transport = null;
        }
    }

    @SuppressWarnings("unchecked")
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case ADDRESS:
            if (value == null) {
                unsetAddress();
            } else {
                setAddress((String) value);
            }
            break;
        case IPV6:
            if (value == null) {
                unsetIpv6();
            } else {
                setIpv6((String) value);
            }
            break;
        case UNSECURE_PORT:
            if (value == null) {
                unsetUnsecurePort();
            } else {
                setUnsecurePort((Integer) value);
            }
            break;
        case SECURE_PORT:
            if (value == null) {
                unsetSecurePort();
            } else {
                setSecurePort((Integer) value);
            }
            break;
        case BLUETOOTH_ADDRESS:
            if (value == null) {
                unsetBluetoothAddress();
            } else {
                setBluetoothAddress((String) value);
            }
            break;
        case URI:
            if (value == null) {
                unsetUri();
            } else {
                setUri((String) value);
            }
            break;
        case PATH:
            if (value == null) {
                unsetPath();
            } else {
                setPath((String) value);
            }
            break;
        case RANK:
            if (value == null) {
                unsetRank();
            } else {
                setRank((Integer) value);
            }
            break;
        case WEIGHT:
            if (value == null) {
                unsetWeight();
            } else {
                setWeight((Integer) value);
            }
            break;
        case PRIORITY:
            if (value == null) {
                unsetPriority();
            } else {
                setPriority((Integer) value);
            }
            break;
        case ROUTE_ID:
            if (value == null) {
                unsetRouteId();
            } else {
                setRouteId((String) value);
            }
            break;
        case ID:
            if (value == null) {
                unsetId();
            } else {
                setId((String) value);
            }
            break;
        case TRANSPORT:
            if (value == null) {
                unsetTransport();
            } else {
                setTransport((String) value);
            }
            break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case ADDRESS:
            return getAddress();
        case IPV6:
            return getIpv6();
        case UNSECURE_PORT:
            return getUnsecurePort();
        case SECURE_PORT:
            return getSecurePort();
        case BLUETOOTH_ADDRESS:
            return getBluetoothAddress();
        case URI:
            return getUri();
        case PATH:
            return getPath();
        case RANK:
            return getRank();
        case WEIGHT:
            return getWeight();
        case PRIORITY:
            return getPriority();
        case ROUTE_ID:
            return getRouteId();
        case ID:
            return getId();
        case TRANSPORT:
            return getTransport();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case ADDRESS:
            return isSetAddress();
        case IPV6:
            return isSetIpv6();
        case UNSECURE_PORT:
            return isSetUnsecurePort();
        case SECURE_PORT:
            return isSetSecurePort();
        case BLUETOOTH_ADDRESS:
            return isSetBluetoothAddress();
        case URI:
            return isSetUri();
        case PATH:
            return isSetPath();
        case RANK:
            return isSetRank();
        case WEIGHT:
            return isSetWeight();
        case PRIORITY:
            return isSetPriority();
        case ROUTE_ID:
            return isSetRouteId();
        case ID:
            return isSetId();
        case TRANSPORT:
            return isSetTransport();
        }
        throw new IllegalStateException();
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof Endpoint) {
            return this.equals((Endpoint) that);
        }
        return false;
    }

    public boolean equals(Endpoint that) {
        if (that == null) {
            return false;
        }
        if (this.isSetAddress() != that.isSetAddress()) {
            return false;
        }
        if (this.isSetAddress() && !this.address.equals(that.address)) {
            return false;
        }
        if (this.isSetIpv6() != that.isSetIpv6()) {
            return false;
        }
        if (this.isSetIpv6() && !this.ipv6.equals(that.ipv6)) {
            return false;
        }
        if (this.isSetUnsecurePort() != that.isSetUnsecurePort()) {
            return false;
        }
        if (this.isSetUnsecurePort() && this.unsecurePort != that.unsecurePort) {
            return false;
        }
        if (this.isSetSecurePort() != that.isSetSecurePort()) {
            return false;
        }
        if (this.isSetSecurePort() && this.securePort != that.securePort) {
            return false;
        }
        if (this.isSetBluetoothAddress() != that.isSetBluetoothAddress()) {
            return false;
        }
        if (this.isSetBluetoothAddress() && !this.bluetoothAddress.equals(that.bluetoothAddress)) {
            return false;
        }
        if (this.isSetUri() != that.isSetUri()) {
            return false;
        }
        if (this.isSetUri() && !this.uri.equals(that.uri)) {
            return false;
        }
        if (this.isSetPath() != that.isSetPath()) {
            return false;
        }
        if (this.isSetPath() && !this.path.equals(that.path)) {
            return false;
        }
        if (this.isSetRank() != that.isSetRank()) {
            return false;
        }
        if (this.isSetRank() && this.rank != that.rank) {
            return false;
        }
        if (this.isSetWeight() != that.isSetWeight()) {
            return false;
        }
        if (this.isSetWeight() && this.weight != that.weight) {
            return false;
        }
        if (this.isSetPriority() != that.isSetPriority()) {
            return false;
        }
        if (this.isSetPriority() && this.priority != that.priority) {
            return false;
        }
        if (this.isSetRouteId() != that.isSetRouteId()) {
            return false;
        }
        if (this.isSetRouteId() && !this.routeId.equals(that.routeId)) {
            return false;
        }
        if (this.isSetId() != that.isSetId()) {
            return false;
        }
        if (this.isSetId() && !this.id.equals(that.id)) {
            return false;
        }
        if (this.isSetTransport() != that.isSetTransport()) {
            return false;
        }
        if (this.isSetTransport() && !this.transport.equals(that.transport)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        org.apache.thrift.HashCodeBuilder builder = new org.apache.thrift.HashCodeBuilder();
        builder.append(isSetAddress());
        if (isSetAddress()) {
            builder.append(address);
        }
        builder.append(isSetIpv6());
        if (isSetIpv6()) {
            builder.append(ipv6);
        }
        builder.append(isSetUnsecurePort());
        if (isSetUnsecurePort()) {
            builder.append(unsecurePort);
        }
        builder.append(isSetSecurePort());
        if (isSetSecurePort()) {
            builder.append(securePort);
        }
        builder.append(isSetBluetoothAddress());
        if (isSetBluetoothAddress()) {
            builder.append(bluetoothAddress);
        }
        builder.append(isSetUri());
        if (isSetUri()) {
            builder.append(uri);
        }
        builder.append(isSetPath());
        if (isSetPath()) {
            builder.append(path);
        }
        builder.append(isSetRank());
        if (isSetRank()) {
            builder.append(rank);
        }
        builder.append(isSetWeight());
        if (isSetWeight()) {
            builder.append(weight);
        }
        builder.append(isSetPriority());
        if (isSetPriority()) {
            builder.append(priority);
        }
        builder.append(isSetRouteId());
        if (isSetRouteId()) {
            builder.append(routeId);
        }
        builder.append(isSetId());
        if (isSetId()) {
            builder.append(id);
        }
        builder.append(isSetTransport());
        if (isSetTransport()) {
            builder.append(transport);
        }
        return builder.toHashCode();
    }

    public int compareTo(Endpoint other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isSetAddress()).compareTo(other.isSetAddress());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAddress()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.address, other.address);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIpv6()).compareTo(other.isSetIpv6());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIpv6()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ipv6, other.ipv6);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUnsecurePort()).compareTo(other.isSetUnsecurePort());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUnsecurePort()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.unsecurePort, other.unsecurePort);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSecurePort()).compareTo(other.isSetSecurePort());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSecurePort()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.securePort, other.securePort);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBluetoothAddress()).compareTo(other.isSetBluetoothAddress());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBluetoothAddress()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bluetoothAddress, other.bluetoothAddress);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUri()).compareTo(other.isSetUri());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUri()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.uri, other.uri);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPath()).compareTo(other.isSetPath());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPath()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.path, other.path);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRank()).compareTo(other.isSetRank());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRank()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rank, other.rank);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetWeight()).compareTo(other.isSetWeight());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetWeight()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.weight, other.weight);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPriority()).compareTo(other.isSetPriority());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPriority()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.priority, other.priority);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRouteId()).compareTo(other.isSetRouteId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRouteId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.routeId, other.routeId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.id, other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTransport()).compareTo(other.isSetTransport());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTransport()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.transport, other.transport);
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
            case 1: // ADDRESS
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.address = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2: // IPV6
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.ipv6 = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3: // UNSECURE_PORT
                if (field.type == org.apache.thrift.protocol.TType.I32) {
                    this.unsecurePort = iprot.readI32();
                    setUnsecurePortIsSet(true);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 4: // SECURE_PORT
                if (field.type == org.apache.thrift.protocol.TType.I32) {
                    this.securePort = iprot.readI32();
                    setSecurePortIsSet(true);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 5: // BLUETOOTH_ADDRESS
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.bluetoothAddress = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 6: // URI
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.uri = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 7: // PATH
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.path = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 8: // RANK
                if (field.type == org.apache.thrift.protocol.TType.I32) {
                    this.rank = iprot.readI32();
                    setRankIsSet(true);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 9: // WEIGHT
                if (field.type == org.apache.thrift.protocol.TType.I32) {
                    this.weight = iprot.readI32();
                    setWeightIsSet(true);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 10: // PRIORITY
                if (field.type == org.apache.thrift.protocol.TType.I32) {
                    this.priority = iprot.readI32();
                    setPriorityIsSet(true);
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 11: // ROUTE_ID
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.routeId = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 12: // ID
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.id = iprot.readString();
                } else {
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 13: // TRANSPORT
                if (field.type == org.apache.thrift.protocol.TType.STRING) {
                    this.transport = iprot.readString();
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
        if (this.address != null) {
            oprot.writeFieldBegin(ADDRESS_FIELD_DESC);
            oprot.writeString(this.address);
            oprot.writeFieldEnd();
        }
        if (this.ipv6 != null) {
            oprot.writeFieldBegin(IPV6_FIELD_DESC);
            oprot.writeString(this.ipv6);
            oprot.writeFieldEnd();
        }
        if (isSetUnsecurePort()) {
            oprot.writeFieldBegin(UNSECURE_PORT_FIELD_DESC);
            oprot.writeI32(this.unsecurePort);
            oprot.writeFieldEnd();
        }
        if (isSetSecurePort()) {
            oprot.writeFieldBegin(SECURE_PORT_FIELD_DESC);
            oprot.writeI32(this.securePort);
            oprot.writeFieldEnd();
        }
        if (this.bluetoothAddress != null) {
            oprot.writeFieldBegin(BLUETOOTH_ADDRESS_FIELD_DESC);
            oprot.writeString(this.bluetoothAddress);
            oprot.writeFieldEnd();
        }
        if (this.uri != null) {
            oprot.writeFieldBegin(URI_FIELD_DESC);
            oprot.writeString(this.uri);
            oprot.writeFieldEnd();
        }
        if (this.path != null) {
            oprot.writeFieldBegin(PATH_FIELD_DESC);
            oprot.writeString(this.path);
            oprot.writeFieldEnd();
        }
        if (isSetRank()) {
            oprot.writeFieldBegin(RANK_FIELD_DESC);
            oprot.writeI32(this.rank);
            oprot.writeFieldEnd();
        }
        if (isSetWeight()) {
            oprot.writeFieldBegin(WEIGHT_FIELD_DESC);
            oprot.writeI32(this.weight);
            oprot.writeFieldEnd();
        }
        if (isSetPriority()) {
            oprot.writeFieldBegin(PRIORITY_FIELD_DESC);
            oprot.writeI32(this.priority);
            oprot.writeFieldEnd();
        }
        if (this.routeId != null) {
            oprot.writeFieldBegin(ROUTE_ID_FIELD_DESC);
            oprot.writeString(this.routeId);
            oprot.writeFieldEnd();
        }
        if (this.id != null) {
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeString(this.id);
            oprot.writeFieldEnd();
        }
        if (this.transport != null) {
            oprot.writeFieldBegin(TRANSPORT_FIELD_DESC);
            oprot.writeString(this.transport);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Endpoint(");
        sb.append("address:").append(this.address);
        sb.append(", ipv6:").append(this.ipv6);
        sb.append(", unsecurePort:").append(this.unsecurePort);
        sb.append(", securePort:").append(this.securePort);
        sb.append(", bluetoothAddress:").append(this.bluetoothAddress);
        sb.append(", uri:").append(this.uri);
        sb.append(", path:").append(this.path);
        sb.append(", rank:").append(this.rank);
        sb.append(", weight:").append(this.weight);
        sb.append(", priority:").append(this.priority);
        sb.append(", routeId:").append(this.routeId);
        sb.append(", id:").append(this.id);
        sb.append(", transport:").append(this.transport);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }

    private transient long lastUpdated;

    public String getIpv4() {
        return this.address;
    }

    public Endpoint setIpv4(String ipv4) {
        return setAddress(ipv4);
    }

    public boolean hasIpv4() {
        return isSetAddress();
    }

    public String getMacAddress() {
        return this.bluetoothAddress;
    }

    public Endpoint setMacAddress(String macAddress) {
        return setBluetoothAddress(macAddress);
    }

    public boolean hasMacAddress() {
        return isSetBluetoothAddress();
    }

    public boolean hasSecurePort() {
        return isSetSecurePort();
    }

    public boolean hasUnsecurePort() {
        return isSetUnsecurePort();
    }

    public int getPort() {
        return isSetSecurePort() ? this.securePort : this.unsecurePort;
    }

    public Endpoint copy() {
        return deepCopy();
    }

    /** True when both routes point at the same place: same address, ports and uri. */
    public boolean matches(Endpoint other) {
        return other != null
                && java.util.Objects.equals(this.address, other.address)
                && java.util.Objects.equals(this.bluetoothAddress, other.bluetoothAddress)
                && java.util.Objects.equals(this.uri, other.uri)
                && this.unsecurePort == other.unsecurePort
                && this.securePort == other.securePort;
    }

    public void markUpdated() {
        this.lastUpdated = System.currentTimeMillis();
    }

    public long getLastUpdated() {
        return this.lastUpdated;
    }

    public void ensureInitialized() {
        if (this.lastUpdated == 0) {
            markUpdated();
        }
    }
}
