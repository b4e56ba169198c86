package app.export;

/**
 * Wraps a list of service descriptions so that it can be serialized as one top-level Thrift struct.
 */
public class RouteListWrapper implements org.apache.thrift.TBase<RouteListWrapper, RouteListWrapper._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("RouteListWrapper");
    private static final org.apache.thrift.protocol.TField ROUTES_FIELD_DESC = new org.apache.thrift.protocol.TField("routes", org.apache.thrift.protocol.TType.LIST, (short) 1);

    public java.util.List<Publisher> routes;

    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        ROUTES((short) 1, "routes");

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

    public RouteListWrapper() {
    }

    public RouteListWrapper(java.util.List<Publisher> routes) {
        this();
        this.routes = routes;
    }

    /** Performs a deep copy on <i>other</i>. */
    public RouteListWrapper(RouteListWrapper other) {
        if (other.routes != null) {
            this.routes = other.routes.stream().map(Publisher::new).collect(java.util.stream.Collectors.toCollection(java.util.ArrayList::new));
        }
    }

    public RouteListWrapper deepCopy() {
        return new RouteListWrapper(this);
    }

    public void clear() {
        this.routes = null;
    }

    public java.util.List<Publisher> getRoutes() {
        return this.routes;
    }

    public RouteListWrapper setRoutes(java.util.List<Publisher> routes) {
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

    public void addToRoutes(Publisher elem) {
        if (this.routes == null) {
            this.routes = new java.util.ArrayList<Publisher>();
        }
        this.routes.add(elem);
    }

    @SuppressWarnings("unchecked")
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case ROUTES:
            if (value == null) {
                unsetRoutes();
            } else {
                setRoutes((java.util.List<Publisher>) value);
            }
            break;
        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
        case ROUTES:
            return getRoutes();
        }
        throw new IllegalStateException();
    }

    public boolean isSet(_Fields field) {
        switch (field) {
        case ROUTES:
            return isSetRoutes();
        }
        throw new IllegalStateException();
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public boolean equals(Object that) {
        if (that instanceof RouteListWrapper) {
            return this.equals((RouteListWrapper) that);
        }
        return false;
    }

    public boolean equals(RouteListWrapper that) {
        if (that == null) {
            return false;
        }
        if (this.isSetRoutes() != that.isSetRoutes()) {
            return false;
        }
        if (this.isSetRoutes() && !this.routes.equals(that.routes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        org.apache.thrift.HashCodeBuilder builder = new org.apache.thrift.HashCodeBuilder();
        builder.append(isSetRoutes());
        if (isSetRoutes()) {
            builder.append(routes);
        }
        return builder.toHashCode();
    }

    public int compareTo(RouteListWrapper other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;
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
            case 1: // ROUTES
                if (field.type == org.apache.thrift.protocol.TType.LIST) {
                    {
                        org.apache.thrift.protocol.TList _list12 = iprot.readListBegin();
                        this.routes = new java.util.ArrayList<Publisher>(_list12.size);
                        for (int _i = 0; _i < _list12.size; ++_i) {
                            Publisher _elem13;
                            _elem13 = new Publisher();
                            _elem13.read(iprot);
                            this.routes.add(_elem13);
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
        if (this.routes != null) {
            oprot.writeFieldBegin(ROUTES_FIELD_DESC);
            oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, this.routes.size()));
            for (Publisher _iter14 : this.routes) {
                _iter14.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RouteListWrapper(");
        sb.append("routes:").append(this.routes);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }
}
