package app.export;

/**
 * Registrar discovery requests: add, remove or refresh a discovery filter for a callback.
 */
public class RegistrarService {

    public interface Iface {
        public void addListener(java.util.Map<String,String> filterMap, DataSource2 callback) throws org.apache.thrift.TException;

        public void removeListener(java.util.Map<String,String> filterMap, DataSource2 callback) throws org.apache.thrift.TException;

        public boolean refresh(java.util.Map<String,String> filterMap, DataSource2 callback) throws org.apache.thrift.TException;
    }

    /** The request side as the registrar implements it. */
    public interface RegistrarRequest extends Iface {
    }

    public static class Client extends org.apache.thrift.TServiceClient implements Iface {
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

        public void addListener(java.util.Map<String,String> filterMap, DataSource2 callback) throws org.apache.thrift.TException {
            send_addListener(filterMap, callback);
            recv_addListener();
        }

        public void send_addListener(java.util.Map<String,String> filterMap, DataSource2 callback) throws org.apache.thrift.TException {
            addListener_args args = new addListener_args();
            args.setFilterMap(filterMap);
            args.setCallback(callback);
            sendBase("addListener", args);
        }

        public void recv_addListener() throws org.apache.thrift.TException {
            addListener_result result = new addListener_result();
            receiveBase(result, "addListener");
        }

        public void removeListener(java.util.Map<String,String> filterMap, DataSource2 callback) throws org.apache.thrift.TException {
            send_removeListener(filterMap, callback);
            recv_removeListener();
        }

        public void send_removeListener(java.util.Map<String,String> filterMap, DataSource2 callback) throws org.apache.thrift.TException {
            removeListener_args args = new removeListener_args();
            args.setFilterMap(filterMap);
            args.setCallback(callback);
            sendBase("removeListener", args);
        }

        public void recv_removeListener() throws org.apache.thrift.TException {
            removeListener_result result = new removeListener_result();
            receiveBase(result, "removeListener");
        }

        public boolean refresh(java.util.Map<String,String> filterMap, DataSource2 callback) throws org.apache.thrift.TException {
            send_refresh(filterMap, callback);
            return recv_refresh();
        }

        public void send_refresh(java.util.Map<String,String> filterMap, DataSource2 callback) throws org.apache.thrift.TException {
            refresh_args args = new refresh_args();
            args.setFilterMap(filterMap);
            args.setCallback(callback);
            sendBase("refresh", args);
        }

        public boolean recv_refresh() throws org.apache.thrift.TException {
            refresh_result result = new refresh_result();
            receiveBase(result, "refresh");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "refresh failed: unknown result");
        }
    }

    public static class Processor<I extends Iface> extends org.apache.thrift.TBaseProcessor<I> implements org.apache.thrift.TProcessor {
        public Processor(I iface) {
            super(iface, getProcessMap(new java.util.HashMap<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>>()));
        }

        private static <I extends Iface> java.util.Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> getProcessMap(java.util.Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> processMap) {
            processMap.put("addListener", new addListener<I>());
            processMap.put("removeListener", new removeListener<I>());
            processMap.put("refresh", new refresh<I>());
            return processMap;
        }

        public static class addListener<I extends Iface> extends org.apache.thrift.ProcessFunction<I, addListener_args> {
            public addListener() {
                super("addListener");
            }

            public addListener_args getEmptyArgsInstance() {
                return new addListener_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public addListener_result getResult(I iface, addListener_args args) throws org.apache.thrift.TException {
                addListener_result result = new addListener_result();
                iface.addListener(args.filterMap, args.callback);
                return result;
            }
        }

        public static class removeListener<I extends Iface> extends org.apache.thrift.ProcessFunction<I, removeListener_args> {
            public removeListener() {
                super("removeListener");
            }

            public removeListener_args getEmptyArgsInstance() {
                return new removeListener_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public removeListener_result getResult(I iface, removeListener_args args) throws org.apache.thrift.TException {
                removeListener_result result = new removeListener_result();
                iface.removeListener(args.filterMap, args.callback);
                return result;
            }
        }

        public static class refresh<I extends Iface> extends org.apache.thrift.ProcessFunction<I, refresh_args> {
            public refresh() {
                super("refresh");
            }

            public refresh_args getEmptyArgsInstance() {
                return new refresh_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public refresh_result getResult(I iface, refresh_args args) throws org.apache.thrift.TException {
                refresh_result result = new refresh_result();
                result.success = iface.refresh(args.filterMap, args.callback);
                result.setSuccessIsSet(true);
                return result;
            }
        }
    }

    /**
     * Wire form of the arguments of addListener.
     */
    public static class addListener_args implements org.apache.thrift.TBase<addListener_args, addListener_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("addListener_args");
        private static final org.apache.thrift.protocol.TField FILTER_MAP_FIELD_DESC = new org.apache.thrift.protocol.TField("filterMap", org.apache.thrift.protocol.TType.MAP, (short) 1);
        private static final org.apache.thrift.protocol.TField CALLBACK_FIELD_DESC = new org.apache.thrift.protocol.TField("callback", org.apache.thrift.protocol.TType.STRUCT, (short) 2);

        public java.util.Map<String,String> filterMap;
        public DataSource2 callback;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            FILTER_MAP((short) 1, "filterMap"),
            CALLBACK((short) 2, "callback");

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

        public addListener_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public addListener_args(addListener_args other) {
            if (other.filterMap != null) {
                this.filterMap = new java.util.HashMap<String,String>(other.filterMap);
            }
            if (other.callback != null) {
                this.callback = new DataSource2(other.callback);
            }
        }

        public addListener_args deepCopy() {
            return new addListener_args(this);
        }

        public void clear() {
            this.filterMap = null;
            this.callback = null;
        }

        public java.util.Map<String,String> getFilterMap() {
            return this.filterMap;
        }

        public addListener_args setFilterMap(java.util.Map<String,String> filterMap) {
            this.filterMap = filterMap;
            return this;
        }

        public void unsetFilterMap() {
            this.filterMap = null;
        }

        public boolean isSetFilterMap() {
            return this.filterMap != null;
        }

        public void setFilterMapIsSet(boolean value) {
            if (!value) {
                this.filterMap = null;
            }
        }

        public DataSource2 getCallback() {
            return this.callback;
        }

        public addListener_args setCallback(DataSource2 callback) {
            this.callback = callback;
            return this;
        }

        public void unsetCallback() {
            this.callback = null;
        }

        public boolean isSetCallback() {
            return this.callback != null;
        }

        public void setCallbackIsSet(boolean value) {
            if (!value) {
                this.callback = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case FILTER_MAP:
                if (value == null) {
                    unsetFilterMap();
                } else {
                    setFilterMap((java.util.Map<String,String>) value);
                }
                break;
            case CALLBACK:
                if (value == null) {
                    unsetCallback();
                } else {
                    setCallback((DataSource2) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case FILTER_MAP:
                return getFilterMap();
            case CALLBACK:
                return getCallback();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case FILTER_MAP:
                return isSetFilterMap();
            case CALLBACK:
                return isSetCallback();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(addListener_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetFilterMap()).compareTo(other.isSetFilterMap());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetFilterMap()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.filterMap, other.filterMap);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetCallback()).compareTo(other.isSetCallback());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetCallback()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.callback, other.callback);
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
                case 1: // FILTER_MAP
                    if (field.type == org.apache.thrift.protocol.TType.MAP) {
                        {
                            org.apache.thrift.protocol.TMap _map48 = iprot.readMapBegin();
                            this.filterMap = new java.util.HashMap<String,String>(2 * _map48.size);
                            for (int _i = 0; _i < _map48.size; ++_i) {
                                String _key49;
                                _key49 = iprot.readString();
                                String _val50;
                                _val50 = iprot.readString();
                                this.filterMap.put(_key49, _val50);
                            }
                            iprot.readMapEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // CALLBACK
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.callback = new DataSource2();
                        this.callback.read(iprot);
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
            if (this.filterMap != null) {
                oprot.writeFieldBegin(FILTER_MAP_FIELD_DESC);
                oprot.writeMapBegin(new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.STRING, org.apache.thrift.protocol.TType.STRING, this.filterMap.size()));
                for (java.util.Map.Entry<String,String> _entry51 : this.filterMap.entrySet()) {
                    oprot.writeString(_entry51.getKey());
                    oprot.writeString(_entry51.getValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
            if (this.callback != null) {
                oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of addListener.
     */
    public static class addListener_result implements org.apache.thrift.TBase<addListener_result, addListener_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("addListener_result");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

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

        public addListener_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public addListener_result(addListener_result other) {
        }

        public addListener_result deepCopy() {
            return new addListener_result(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(addListener_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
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
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of removeListener.
     */
    public static class removeListener_args implements org.apache.thrift.TBase<removeListener_args, removeListener_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("removeListener_args");
        private static final org.apache.thrift.protocol.TField FILTER_MAP_FIELD_DESC = new org.apache.thrift.protocol.TField("filterMap", org.apache.thrift.protocol.TType.MAP, (short) 1);
        private static final org.apache.thrift.protocol.TField CALLBACK_FIELD_DESC = new org.apache.thrift.protocol.TField("callback", org.apache.thrift.protocol.TType.STRUCT, (short) 2);

        public java.util.Map<String,String> filterMap;
        public DataSource2 callback;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            FILTER_MAP((short) 1, "filterMap"),
            CALLBACK((short) 2, "callback");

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

        public removeListener_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public removeListener_args(removeListener_args other) {
            if (other.filterMap != null) {
                this.filterMap = new java.util.HashMap<String,String>(other.filterMap);
            }
            if (other.callback != null) {
                this.callback = new DataSource2(other.callback);
            }
        }

        public removeListener_args deepCopy() {
            return new removeListener_args(this);
        }

        public void clear() {
            this.filterMap = null;
            this.callback = null;
        }

        public java.util.Map<String,String> getFilterMap() {
            return this.filterMap;
        }

        public removeListener_args setFilterMap(java.util.Map<String,String> filterMap) {
            this.filterMap = filterMap;
            return this;
        }

        public void unsetFilterMap() {
            this.filterMap = null;
        }

        public boolean isSetFilterMap() {
            return this.filterMap != null;
        }

        public void setFilterMapIsSet(boolean value) {
            if (!value) {
                this.filterMap = null;
            }
        }

        public DataSource2 getCallback() {
            return this.callback;
        }

        public removeListener_args setCallback(DataSource2 callback) {
            this.callback = callback;
            return this;
        }

        public void unsetCallback() {
            this.callback = null;
        }

        public boolean isSetCallback() {
            return this.callback != null;
        }

        public void setCallbackIsSet(boolean value) {
            if (!value) {
                this.callback = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case FILTER_MAP:
                if (value == null) {
                    unsetFilterMap();
                } else {
                    setFilterMap((java.util.Map<String,String>) value);
                }
                break;
            case CALLBACK:
                if (value == null) {
                    unsetCallback();
                } else {
                    setCallback((DataSource2) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case FILTER_MAP:
                return getFilterMap();
            case CALLBACK:
                return getCallback();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case FILTER_MAP:
                return isSetFilterMap();
            case CALLBACK:
                return isSetCallback();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(removeListener_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetFilterMap()).compareTo(other.isSetFilterMap());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetFilterMap()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.filterMap, other.filterMap);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetCallback()).compareTo(other.isSetCallback());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetCallback()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.callback, other.callback);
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
                case 1: // FILTER_MAP
                    if (field.type == org.apache.thrift.protocol.TType.MAP) {
                        {
                            org.apache.thrift.protocol.TMap _map52 = iprot.readMapBegin();
                            this.filterMap = new java.util.HashMap<String,String>(2 * _map52.size);
                            for (int _i = 0; _i < _map52.size; ++_i) {
                                String _key53;
                                _key53 = iprot.readString();
                                String _val54;
                                _val54 = iprot.readString();
                                this.filterMap.put(_key53, _val54);
                            }
                            iprot.readMapEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // CALLBACK
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.callback = new DataSource2();
                        this.callback.read(iprot);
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
            if (this.filterMap != null) {
                oprot.writeFieldBegin(FILTER_MAP_FIELD_DESC);
                oprot.writeMapBegin(new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.STRING, org.apache.thrift.protocol.TType.STRING, this.filterMap.size()));
                for (java.util.Map.Entry<String,String> _entry55 : this.filterMap.entrySet()) {
                    oprot.writeString(_entry55.getKey());
                    oprot.writeString(_entry55.getValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
            if (this.callback != null) {
                oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of removeListener.
     */
    public static class removeListener_result implements org.apache.thrift.TBase<removeListener_result, removeListener_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("removeListener_result");


        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    ;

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

        public removeListener_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public removeListener_result(removeListener_result other) {
        }

        public removeListener_result deepCopy() {
            return new removeListener_result(this);
        }

        public void clear() {
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(removeListener_result other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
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
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of refresh.
     */
    public static class refresh_args implements org.apache.thrift.TBase<refresh_args, refresh_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("refresh_args");
        private static final org.apache.thrift.protocol.TField FILTER_MAP_FIELD_DESC = new org.apache.thrift.protocol.TField("filterMap", org.apache.thrift.protocol.TType.MAP, (short) 1);
        private static final org.apache.thrift.protocol.TField CALLBACK_FIELD_DESC = new org.apache.thrift.protocol.TField("callback", org.apache.thrift.protocol.TType.STRUCT, (short) 2);

        public java.util.Map<String,String> filterMap;
        public DataSource2 callback;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            FILTER_MAP((short) 1, "filterMap"),
            CALLBACK((short) 2, "callback");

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

        public refresh_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public refresh_args(refresh_args other) {
            if (other.filterMap != null) {
                this.filterMap = new java.util.HashMap<String,String>(other.filterMap);
            }
            if (other.callback != null) {
                this.callback = new DataSource2(other.callback);
            }
        }

        public refresh_args deepCopy() {
            return new refresh_args(this);
        }

        public void clear() {
            this.filterMap = null;
            this.callback = null;
        }

        public java.util.Map<String,String> getFilterMap() {
            return this.filterMap;
        }

        public refresh_args setFilterMap(java.util.Map<String,String> filterMap) {
            this.filterMap = filterMap;
            return this;
        }

        public void unsetFilterMap() {
            this.filterMap = null;
        }

        public boolean isSetFilterMap() {
            return this.filterMap != null;
        }

        public void setFilterMapIsSet(boolean value) {
            if (!value) {
                this.filterMap = null;
            }
        }

        public DataSource2 getCallback() {
            return this.callback;
        }

        public refresh_args setCallback(DataSource2 callback) {
            this.callback = callback;
            return this;
        }

        public void unsetCallback() {
            this.callback = null;
        }

        public boolean isSetCallback() {
            return this.callback != null;
        }

        public void setCallbackIsSet(boolean value) {
            if (!value) {
                this.callback = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case FILTER_MAP:
                if (value == null) {
                    unsetFilterMap();
                } else {
                    setFilterMap((java.util.Map<String,String>) value);
                }
                break;
            case CALLBACK:
                if (value == null) {
                    unsetCallback();
                } else {
                    setCallback((DataSource2) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case FILTER_MAP:
                return getFilterMap();
            case CALLBACK:
                return getCallback();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case FILTER_MAP:
                return isSetFilterMap();
            case CALLBACK:
                return isSetCallback();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(refresh_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetFilterMap()).compareTo(other.isSetFilterMap());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetFilterMap()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.filterMap, other.filterMap);
                if (lastComparison != 0) {
                    return lastComparison;
                }
            }
            lastComparison = Boolean.valueOf(isSetCallback()).compareTo(other.isSetCallback());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetCallback()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.callback, other.callback);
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
                case 1: // FILTER_MAP
                    if (field.type == org.apache.thrift.protocol.TType.MAP) {
                        {
                            org.apache.thrift.protocol.TMap _map56 = iprot.readMapBegin();
                            this.filterMap = new java.util.HashMap<String,String>(2 * _map56.size);
                            for (int _i = 0; _i < _map56.size; ++_i) {
                                String _key57;
                                _key57 = iprot.readString();
                                String _val58;
                                _val58 = iprot.readString();
                                this.filterMap.put(_key57, _val58);
                            }
                            iprot.readMapEnd();
                        }
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // CALLBACK
                    if (field.type == org.apache.thrift.protocol.TType.STRUCT) {
                        this.callback = new DataSource2();
                        this.callback.read(iprot);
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
            if (this.filterMap != null) {
                oprot.writeFieldBegin(FILTER_MAP_FIELD_DESC);
                oprot.writeMapBegin(new org.apache.thrift.protocol.TMap(org.apache.thrift.protocol.TType.STRING, org.apache.thrift.protocol.TType.STRING, this.filterMap.size()));
                for (java.util.Map.Entry<String,String> _entry59 : this.filterMap.entrySet()) {
                    oprot.writeString(_entry59.getKey());
                    oprot.writeString(_entry59.getValue());
                }
                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
            if (this.callback != null) {
                oprot.writeFieldBegin(CALLBACK_FIELD_DESC);
                this.callback.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of refresh.
     */
    public static class refresh_result implements org.apache.thrift.TBase<refresh_result, refresh_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("refresh_result");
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

        public refresh_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public refresh_result(refresh_result other) {
            __isset_bit_vector.clear();
            __isset_bit_vector.or(other.__isset_bit_vector);
            this.success = other.success;
        }

        public refresh_result deepCopy() {
            return new refresh_result(this);
        }

        public void clear() {
            setSuccessIsSet(false);
            this.success = false;
        }

        public boolean isSuccess() {
            return this.success;
        }

        public refresh_result setSuccess(boolean success) {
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

        public int compareTo(refresh_result other) {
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
