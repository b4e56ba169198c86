package app.export;

/**
 * Callback a discovery client exposes: the registrar pushes matching services and the end of a refresh to it.
 */
public class ServiceDiscovery {

    public interface Callback {
        public boolean servicesUpdate(java.util.Map<String,String> filter, java.util.List<DeviceInfo2> services) throws org.apache.thrift.TException;

        public boolean refreshComplete(java.util.Map<String,String> filter) throws org.apache.thrift.TException;
    }

    public static class Client extends org.apache.thrift.TServiceClient implements Callback {
        public static class Factory implements org.apache.thrift.TServiceClientFactory<Client> {
            public Factory() {
            }

            public Client getClient(org.apache.thrift.protocol.TProtocol prot) {
                return new Client(prot);
            }

            public Client getClient(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
                return new Client(iprot, oprot);
            }
        }

        public static class ClientFactory extends Factory {
        }

        public Client(org.apache.thrift.protocol.TProtocol prot) {
            super(prot, prot);
        }

        public Client(org.apache.thrift.protocol.TProtocol iprot, org.apache.thrift.protocol.TProtocol oprot) {
            super(iprot, oprot);
        }

        public boolean servicesUpdate(java.util.Map<String,String> filter, java.util.List<DeviceInfo2> services) throws org.apache.thrift.TException {
            send_servicesUpdate(filter, services);
            return recv_servicesUpdate();
        }

        public void send_servicesUpdate(java.util.Map<String,String> filter, java.util.List<DeviceInfo2> services) throws org.apache.thrift.TException {
            servicesUpdate_args args = new servicesUpdate_args();
            args.setFilter(filter);
            args.setServices(services);
            sendBase("servicesUpdate", args);
        }

        public boolean recv_servicesUpdate() throws org.apache.thrift.TException {
            servicesUpdate_result result = new servicesUpdate_result();
            receiveBase(result, "servicesUpdate");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "servicesUpdate failed: unknown result");
        }

        public boolean refreshComplete(java.util.Map<String,String> filter) throws org.apache.thrift.TException {
            send_refreshComplete(filter);
            return recv_refreshComplete();
        }

        public void send_refreshComplete(java.util.Map<String,String> filter) throws org.apache.thrift.TException {
            refreshComplete_args args = new refreshComplete_args();
            args.setFilter(filter);
            sendBase("refreshComplete", args);
        }

        public boolean recv_refreshComplete() throws org.apache.thrift.TException {
            refreshComplete_result result = new refreshComplete_result();
            receiveBase(result, "refreshComplete");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "refreshComplete failed: unknown result");
        }
    }

    public static class Processor<I extends Callback> extends org.apache.thrift.TBaseProcessor<I> implements org.apache.thrift.TProcessor {
        public Processor(I iface) {
            super(iface, getProcessMap(new java.util.HashMap<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>>()));
        }

        private static <I extends Callback> java.util.Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> getProcessMap(java.util.Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> processMap) {
            processMap.put("servicesUpdate", new servicesUpdate<I>());
            processMap.put("refreshComplete", new refreshComplete<I>());
            return processMap;
        }

        public static class servicesUpdate<I extends Callback> extends org.apache.thrift.ProcessFunction<I, servicesUpdate_args> {
            public servicesUpdate() {
                super("servicesUpdate");
            }

            public servicesUpdate_args getEmptyArgsInstance() {
                return new servicesUpdate_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public servicesUpdate_result getResult(I iface, servicesUpdate_args args) throws org.apache.thrift.TException {
                servicesUpdate_result result = new servicesUpdate_result();
                result.success = iface.servicesUpdate(args.filter, args.services);
                result.setSuccessIsSet(true);
                return result;
            }
        }

        public static class refreshComplete<I extends Callback> extends org.apache.thrift.ProcessFunction<I, refreshComplete_args> {
            public refreshComplete() {
                super("refreshComplete");
            }

            public refreshComplete_args getEmptyArgsInstance() {
                return new refreshComplete_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public refreshComplete_result getResult(I iface, refreshComplete_args args) throws org.apache.thrift.TException {
                refreshComplete_result result = new refreshComplete_result();
                result.success = iface.refreshComplete(args.filter);
                result.setSuccessIsSet(true);
                return result;
            }
        }
    }

    /**
     * Wire form of the arguments of servicesUpdate.
     */
    public static class servicesUpdate_args implements org.apache.thrift.TBase<servicesUpdate_args, servicesUpdate_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("servicesUpdate_args");
        private static final org.apache.thrift.protocol.TField FILTER_FIELD_DESC = new org.apache.thrift.protocol.TField("filter", org.apache.thrift.protocol.TType.MAP, (short) 1);
        private static final org.apache.thrift.protocol.TField SERVICES_FIELD_DESC = new org.apache.thrift.protocol.TField("services", org.apache.thrift.protocol.TType.LIST, (short) 2);

        public java.util.Map<String,String> filter;
        public java.util.List<DeviceInfo2> services;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            FILTER((short) 1, "filter"),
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

        public servicesUpdate_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public servicesUpdate_args(servicesUpdate_args other) {
            if (other.filter != null) {
                this.filter = new java.util.HashMap<String,String>(other.filter);
            }
            if (other.services != null) {
                this.services = other.services.stream().map(DeviceInfo2::new).collect(java.util.stream.Collectors.toCollection(java.util.ArrayList::new));
            }
        }

        public servicesUpdate_args deepCopy() {
            return new servicesUpdate_args(this);
        }

        public void clear() {
            this.filter = null;
            this.services = null;
        }

        public java.util.Map<String,String> getFilter() {
            return this.filter;
        }

        public servicesUpdate_args setFilter(java.util.Map<String,String> filter) {
            this.filter = filter;
            return this;
        }

        public void unsetFilter() {
            this.filter = null;
        }

        public boolean isSetFilter() {
            return this.filter != null;
        }

        public void setFilterIsSet(boolean value) {
            if (!value) {
                this.filter = null;
            }
        }

        public java.util.List<DeviceInfo2> getServices() {
            return this.services;
        }

        public servicesUpdate_args setServices(java.util.List<DeviceInfo2> services) {
            this.services = services;
            return this;
        }

        public void unsetServices() {
            this.services = null;
        }

        public boolean isSetServices() {
            return this.services != null;
        }

        public void setServicesIsSet(boolean value) {
            if (!value) {
                this.services = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case FILTER:
                if (value == null) {
                    unsetFilter();
                } else {
                    setFilter((java.util.Map<String,String>) value);
                }
                break;
            case SERVICES:
                if (value == null) {
                    unsetServices();
                } else {
                    setServices((java.util.List<DeviceInfo2>) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case FILTER:
                return getFilter();
            case SERVICES:
                return getServices();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case FILTER:
                return isSetFilter();
            case SERVICES:
                return isSetServices();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(servicesUpdate_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetFilter()).compareTo(other.isSetFilter());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetFilter()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.filter, other.filter);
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
                case 1: // FILTER
                    if (field.type == org.apache.thrift.protocol.TType.MAP) {
                        {
                            org.apache.thrift.protocol.TMap _map37 = iprot.readMapBegin();
                            this.filter = new java.util.HashMap<String,String>(2 * _map37.size);
                            for (int _i = 0; _i < _map37.size; ++_i) {
                                String _key38;
                                _key38 = iprot.readString();
                                String _val39;
                                _val39 = iprot.readString();
                                this.filter.put(_key38, _val39);
                            }
                            iprot.readMapEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // SERVICES
                    if (field.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            org.apache.thrift.protocol.TList _list40 = iprot.readListBegin();
                            this.services = new java.util.ArrayList<DeviceInfo2>(_list40.size);
                            for (int _i = 0; _i < _list40.size; ++_i) {
                                DeviceInfo2 _elem41;
                                _elem41 = new DeviceInfo2();
                                _elem41.read(iprot);
                                this.services.add(_elem41);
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
            if (this.filter != null) {
                oprot.writeFieldBegin(FILTER_FIELD_DESC);
                oprot.writeMapBegin(new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.STRING, org.apache.thrift.protocol.TType.STRING, this.filter.size()));
                for (java.util.Map.Entry<String,String> _entry42 : this.filter.entrySet()) {
                    oprot.writeString(_entry42.getKey());
                    oprot.writeString(_entry42.getValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
            if (this.services != null) {
                oprot.writeFieldBegin(SERVICES_FIELD_DESC);
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRUCT, this.services.size()));
                for (DeviceInfo2 _iter43 : this.services) {
                    _iter43.write(oprot);
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of servicesUpdate.
     */
    public static class servicesUpdate_result implements org.apache.thrift.TBase<servicesUpdate_result, servicesUpdate_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("servicesUpdate_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.BOOL, (short) 0);

        public boolean success;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success");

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

        private java.util.BitSet __isset_bit_vector = new java.util.BitSet(1);

        public servicesUpdate_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public servicesUpdate_result(servicesUpdate_result other) {
            __isset_bit_vector.clear();
            __isset_bit_vector.or(other.__isset_bit_vector);
            this.success = other.success;
        }

        public servicesUpdate_result deepCopy() {
            return new servicesUpdate_result(this);
        }

        public void clear() {
            setSuccessIsSet(false);
            this.success = false;
        }

        public boolean isSuccess() {
            return this.success;
        }

        public servicesUpdate_result setSuccess(boolean success) {
            this.success = success;
            setSuccessIsSet(true);
            return this;
        }

        public void unsetSuccess() {
            __isset_bit_vector.clear(0);
        }

        public boolean isSetSuccess() {
            return __isset_bit_vector.get(0);
        }

        public void setSuccessIsSet(boolean value) {
            __isset_bit_vector.set(0, value);
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((Boolean) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSuccess();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(servicesUpdate_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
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
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.BOOL) {
                        this.success = iprot.readBool();
                        setSuccessIsSet(true);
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
            if (isSetSuccess()) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeBool(this.success);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of refreshComplete.
     */
    public static class refreshComplete_args implements org.apache.thrift.TBase<refreshComplete_args, refreshComplete_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("refreshComplete_args");
        private static final org.apache.thrift.protocol.TField FILTER_FIELD_DESC = new org.apache.thrift.protocol.TField("filter", org.apache.thrift.protocol.TType.MAP, (short) 1);

        public java.util.Map<String,String> filter;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            FILTER((short) 1, "filter");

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

        public refreshComplete_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public refreshComplete_args(refreshComplete_args other) {
            if (other.filter != null) {
                this.filter = new java.util.HashMap<String,String>(other.filter);
            }
        }

        public refreshComplete_args deepCopy() {
            return new refreshComplete_args(this);
        }

        public void clear() {
            this.filter = null;
        }

        public java.util.Map<String,String> getFilter() {
            return this.filter;
        }

        public refreshComplete_args setFilter(java.util.Map<String,String> filter) {
            this.filter = filter;
            return this;
        }

        public void unsetFilter() {
            this.filter = null;
        }

        public boolean isSetFilter() {
            return this.filter != null;
        }

        public void setFilterIsSet(boolean value) {
            if (!value) {
                this.filter = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case FILTER:
                if (value == null) {
                    unsetFilter();
                } else {
                    setFilter((java.util.Map<String,String>) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case FILTER:
                return getFilter();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case FILTER:
                return isSetFilter();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(refreshComplete_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetFilter()).compareTo(other.isSetFilter());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetFilter()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.filter, other.filter);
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
                case 1: // FILTER
                    if (field.type == org.apache.thrift.protocol.TType.MAP) {
                        {
                            org.apache.thrift.protocol.TMap _map44 = iprot.readMapBegin();
                            this.filter = new java.util.HashMap<String,String>(2 * _map44.size);
                            for (int _i = 0; _i < _map44.size; ++_i) {
                                String _key45;
                                _key45 = iprot.readString();
                                String _val46;
                                _val46 = iprot.readString();
                                this.filter.put(_key45, _val46);
                            }
                            iprot.readMapEnd();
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
            if (this.filter != null) {
                oprot.writeFieldBegin(FILTER_FIELD_DESC);
                oprot.writeMapBegin(new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.STRING, org.apache.thrift.protocol.TType.STRING, this.filter.size()));
                for (java.util.Map.Entry<String,String> _entry47 : this.filter.entrySet()) {
                    oprot.writeString(_entry47.getKey());
                    oprot.writeString(_entry47.getValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of refreshComplete.
     */
    public static class refreshComplete_result implements org.apache.thrift.TBase<refreshComplete_result, refreshComplete_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("refreshComplete_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.BOOL, (short) 0);

        public boolean success;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            SUCCESS((short) 0, "success");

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

        private java.util.BitSet __isset_bit_vector = new java.util.BitSet(1);

        public refreshComplete_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public refreshComplete_result(refreshComplete_result other) {
            __isset_bit_vector.clear();
            __isset_bit_vector.or(other.__isset_bit_vector);
            this.success = other.success;
        }

        public refreshComplete_result deepCopy() {
            return new refreshComplete_result(this);
        }

        public void clear() {
            setSuccessIsSet(false);
            this.success = false;
        }

        public boolean isSuccess() {
            return this.success;
        }

        public refreshComplete_result setSuccess(boolean success) {
            this.success = success;
            setSuccessIsSet(true);
            return this;
        }

        public void unsetSuccess() {
            __isset_bit_vector.clear(0);
        }

        public boolean isSetSuccess() {
            return __isset_bit_vector.get(0);
        }

        public void setSuccessIsSet(boolean value) {
            __isset_bit_vector.set(0, value);
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((Boolean) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSuccess();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case SUCCESS:
                return isSetSuccess();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(refreshComplete_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetSuccess()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.success, other.success);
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
                case 0: // SUCCESS
                    if (field.type == org.apache.thrift.protocol.TType.BOOL) {
                        this.success = iprot.readBool();
                        setSuccessIsSet(true);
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
            if (isSetSuccess()) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeBool(this.success);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }
}
