package com.amazon.whisperlink.security.service;

/**
 * Stands in for com.amazon.whisperlink.security.service.AuthDaemonInternal, the device's internal authentication daemon service (not published): the Thrift interface the platform calls, with its client and processor.
 */
public class AuthDaemonInternal {

    public interface Iface {
        public java.util.List<String> getKeyDataFor(String deviceId) throws org.apache.thrift.TException;

        public String getDeviceSerialNumberFor(String deviceId) throws org.apache.thrift.TException;

        public String getDeviceSerialNumberWithoutForceUpdateFor(String deviceId) throws org.apache.thrift.TException;

        public String getDeviceTypeFor(String deviceId) throws org.apache.thrift.TException;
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

        public java.util.List<String> getKeyDataFor(String deviceId) throws org.apache.thrift.TException {
            send_getKeyDataFor(deviceId);
            return recv_getKeyDataFor();
        }

        public void send_getKeyDataFor(String deviceId) throws org.apache.thrift.TException {
            getKeyDataFor_args args = new getKeyDataFor_args();
            args.setDeviceId(deviceId);
            sendBase("getKeyDataFor", args);
        }

        public java.util.List<String> recv_getKeyDataFor() throws org.apache.thrift.TException {
            getKeyDataFor_result result = new getKeyDataFor_result();
            receiveBase(result, "getKeyDataFor");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getKeyDataFor failed: unknown result");
        }

        public String getDeviceSerialNumberFor(String deviceId) throws org.apache.thrift.TException {
            send_getDeviceSerialNumberFor(deviceId);
            return recv_getDeviceSerialNumberFor();
        }

        public void send_getDeviceSerialNumberFor(String deviceId) throws org.apache.thrift.TException {
            getDeviceSerialNumberFor_args args = new getDeviceSerialNumberFor_args();
            args.setDeviceId(deviceId);
            sendBase("getDeviceSerialNumberFor", args);
        }

        public String recv_getDeviceSerialNumberFor() throws org.apache.thrift.TException {
            getDeviceSerialNumberFor_result result = new getDeviceSerialNumberFor_result();
            receiveBase(result, "getDeviceSerialNumberFor");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getDeviceSerialNumberFor failed: unknown result");
        }

        public String getDeviceSerialNumberWithoutForceUpdateFor(String deviceId) throws org.apache.thrift.TException {
            send_getDeviceSerialNumberWithoutForceUpdateFor(deviceId);
            return recv_getDeviceSerialNumberWithoutForceUpdateFor();
        }

        public void send_getDeviceSerialNumberWithoutForceUpdateFor(String deviceId) throws org.apache.thrift.TException {
            getDeviceSerialNumberWithoutForceUpdateFor_args args = new getDeviceSerialNumberWithoutForceUpdateFor_args();
            args.setDeviceId(deviceId);
            sendBase("getDeviceSerialNumberWithoutForceUpdateFor", args);
        }

        public String recv_getDeviceSerialNumberWithoutForceUpdateFor() throws org.apache.thrift.TException {
            getDeviceSerialNumberWithoutForceUpdateFor_result result = new getDeviceSerialNumberWithoutForceUpdateFor_result();
            receiveBase(result, "getDeviceSerialNumberWithoutForceUpdateFor");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getDeviceSerialNumberWithoutForceUpdateFor failed: unknown result");
        }

        public String getDeviceTypeFor(String deviceId) throws org.apache.thrift.TException {
            send_getDeviceTypeFor(deviceId);
            return recv_getDeviceTypeFor();
        }

        public void send_getDeviceTypeFor(String deviceId) throws org.apache.thrift.TException {
            getDeviceTypeFor_args args = new getDeviceTypeFor_args();
            args.setDeviceId(deviceId);
            sendBase("getDeviceTypeFor", args);
        }

        public String recv_getDeviceTypeFor() throws org.apache.thrift.TException {
            getDeviceTypeFor_result result = new getDeviceTypeFor_result();
            receiveBase(result, "getDeviceTypeFor");
            if (result.isSetSuccess()) {
                return result.success;
            }
            throw new org.apache.thrift.TApplicationException(org.apache.thrift.TApplicationException.MISSING_RESULT, "getDeviceTypeFor failed: unknown result");
        }
    }

    public static class Processor<I extends Iface> extends org.apache.thrift.TBaseProcessor<I> implements org.apache.thrift.TProcessor {
        public Processor(I iface) {
            super(iface, getProcessMap(new java.util.HashMap<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>>()));
        }

        private static <I extends Iface> java.util.Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> getProcessMap(java.util.Map<String, org.apache.thrift.ProcessFunction<I, ? extends org.apache.thrift.TBase>> processMap) {
            processMap.put("getKeyDataFor", new getKeyDataFor<I>());
            processMap.put("getDeviceSerialNumberFor", new getDeviceSerialNumberFor<I>());
            processMap.put("getDeviceSerialNumberWithoutForceUpdateFor", new getDeviceSerialNumberWithoutForceUpdateFor<I>());
            processMap.put("getDeviceTypeFor", new getDeviceTypeFor<I>());
            return processMap;
        }

        public static class getKeyDataFor<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getKeyDataFor_args> {
            public getKeyDataFor() {
                super("getKeyDataFor");
            }

            public getKeyDataFor_args getEmptyArgsInstance() {
                return new getKeyDataFor_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getKeyDataFor_result getResult(I iface, getKeyDataFor_args args) throws org.apache.thrift.TException {
                getKeyDataFor_result result = new getKeyDataFor_result();
                result.success = iface.getKeyDataFor(args.deviceId);
                return result;
            }
        }

        public static class getDeviceSerialNumberFor<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getDeviceSerialNumberFor_args> {
            public getDeviceSerialNumberFor() {
                super("getDeviceSerialNumberFor");
            }

            public getDeviceSerialNumberFor_args getEmptyArgsInstance() {
                return new getDeviceSerialNumberFor_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getDeviceSerialNumberFor_result getResult(I iface, getDeviceSerialNumberFor_args args) throws org.apache.thrift.TException {
                getDeviceSerialNumberFor_result result = new getDeviceSerialNumberFor_result();
                result.success = iface.getDeviceSerialNumberFor(args.deviceId);
                return result;
            }
        }

        public static class getDeviceSerialNumberWithoutForceUpdateFor<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getDeviceSerialNumberWithoutForceUpdateFor_args> {
            public getDeviceSerialNumberWithoutForceUpdateFor() {
                super("getDeviceSerialNumberWithoutForceUpdateFor");
            }

            public getDeviceSerialNumberWithoutForceUpdateFor_args getEmptyArgsInstance() {
                return new getDeviceSerialNumberWithoutForceUpdateFor_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getDeviceSerialNumberWithoutForceUpdateFor_result getResult(I iface, getDeviceSerialNumberWithoutForceUpdateFor_args args) throws org.apache.thrift.TException {
                getDeviceSerialNumberWithoutForceUpdateFor_result result = new getDeviceSerialNumberWithoutForceUpdateFor_result();
                result.success = iface.getDeviceSerialNumberWithoutForceUpdateFor(args.deviceId);
                return result;
            }
        }

        public static class getDeviceTypeFor<I extends Iface> extends org.apache.thrift.ProcessFunction<I, getDeviceTypeFor_args> {
            public getDeviceTypeFor() {
                super("getDeviceTypeFor");
            }

            public getDeviceTypeFor_args getEmptyArgsInstance() {
                return new getDeviceTypeFor_args();
            }

            protected boolean isOneway() {
                return false;
            }

            public getDeviceTypeFor_result getResult(I iface, getDeviceTypeFor_args args) throws org.apache.thrift.TException {
                getDeviceTypeFor_result result = new getDeviceTypeFor_result();
                result.success = iface.getDeviceTypeFor(args.deviceId);
                return result;
            }
        }
    }

    /**
     * Wire form of the arguments of getKeyDataFor.
     */
    public static class getKeyDataFor_args implements org.apache.thrift.TBase<getKeyDataFor_args, getKeyDataFor_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getKeyDataFor_args");
        private static final org.apache.thrift.protocol.TField DEVICE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("deviceId", org.apache.thrift.protocol.TType.STRING, (short) 1);

        public String deviceId;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            DEVICE_ID((short) 1, "deviceId");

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

        public getKeyDataFor_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getKeyDataFor_args(getKeyDataFor_args other) {
            if (other.deviceId != null) {
                this.deviceId = other.deviceId;
            }
        }

        public getKeyDataFor_args deepCopy() {
            return new getKeyDataFor_args(this);
        }

        public void clear() {
            this.deviceId = null;
        }

        public String getDeviceId() {
            return this.deviceId;
        }

        public getKeyDataFor_args setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public void unsetDeviceId() {
            this.deviceId = null;
        }

        public boolean isSetDeviceId() {
            return this.deviceId != null;
        }

        public void setDeviceIdIsSet(boolean value) {
            if (!value) {
                this.deviceId = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case DEVICE_ID:
                if (value == null) {
                    unsetDeviceId();
                } else {
                    setDeviceId((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case DEVICE_ID:
                return getDeviceId();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case DEVICE_ID:
                return isSetDeviceId();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getKeyDataFor_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetDeviceId()).compareTo(other.isSetDeviceId());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDeviceId()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deviceId, other.deviceId);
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
                case 1: // DEVICE_ID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.deviceId = iprot.readString();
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
            if (this.deviceId != null) {
                oprot.writeFieldBegin(DEVICE_ID_FIELD_DESC);
                oprot.writeString(this.deviceId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getKeyDataFor.
     */
    public static class getKeyDataFor_result implements org.apache.thrift.TBase<getKeyDataFor_result, getKeyDataFor_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getKeyDataFor_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.LIST, (short) 0);

        public java.util.List<String> success;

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

        public getKeyDataFor_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getKeyDataFor_result(getKeyDataFor_result other) {
            if (other.success != null) {
                this.success = new java.util.ArrayList<String>(other.success);
            }
        }

        public getKeyDataFor_result deepCopy() {
            return new getKeyDataFor_result(this);
        }

        public void clear() {
            this.success = null;
        }

        public java.util.List<String> getSuccess() {
            return this.success;
        }

        public getKeyDataFor_result setSuccess(java.util.List<String> success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((java.util.List<String>) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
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

        public int compareTo(getKeyDataFor_result other) {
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
                    if (field.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            org.apache.thrift.protocol.TList _list1 = iprot.readListBegin();
                            this.success = new java.util.ArrayList<String>(_list1.size);
                            for (int _i = 0; _i < _list1.size; ++_i) {
                                String _elem2;
                                _elem2 = iprot.readString();
                                this.success.add(_elem2);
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
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeListBegin(new org.apache.thrift.protocol.TList(org.apache.thrift.protocol.TType.STRING, this.success.size()));
                for (String _iter3 : this.success) {
                    oprot.writeString(_iter3);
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
     * Wire form of the arguments of getDeviceSerialNumberFor.
     */
    public static class getDeviceSerialNumberFor_args implements org.apache.thrift.TBase<getDeviceSerialNumberFor_args, getDeviceSerialNumberFor_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getDeviceSerialNumberFor_args");
        private static final org.apache.thrift.protocol.TField DEVICE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("deviceId", org.apache.thrift.protocol.TType.STRING, (short) 1);

        public String deviceId;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            DEVICE_ID((short) 1, "deviceId");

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

        public getDeviceSerialNumberFor_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getDeviceSerialNumberFor_args(getDeviceSerialNumberFor_args other) {
            if (other.deviceId != null) {
                this.deviceId = other.deviceId;
            }
        }

        public getDeviceSerialNumberFor_args deepCopy() {
            return new getDeviceSerialNumberFor_args(this);
        }

        public void clear() {
            this.deviceId = null;
        }

        public String getDeviceId() {
            return this.deviceId;
        }

        public getDeviceSerialNumberFor_args setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public void unsetDeviceId() {
            this.deviceId = null;
        }

        public boolean isSetDeviceId() {
            return this.deviceId != null;
        }

        public void setDeviceIdIsSet(boolean value) {
            if (!value) {
                this.deviceId = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case DEVICE_ID:
                if (value == null) {
                    unsetDeviceId();
                } else {
                    setDeviceId((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case DEVICE_ID:
                return getDeviceId();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case DEVICE_ID:
                return isSetDeviceId();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getDeviceSerialNumberFor_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetDeviceId()).compareTo(other.isSetDeviceId());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDeviceId()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deviceId, other.deviceId);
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
                case 1: // DEVICE_ID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.deviceId = iprot.readString();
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
            if (this.deviceId != null) {
                oprot.writeFieldBegin(DEVICE_ID_FIELD_DESC);
                oprot.writeString(this.deviceId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getDeviceSerialNumberFor.
     */
    public static class getDeviceSerialNumberFor_result implements org.apache.thrift.TBase<getDeviceSerialNumberFor_result, getDeviceSerialNumberFor_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getDeviceSerialNumberFor_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.STRING, (short) 0);

        public String success;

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

        public getDeviceSerialNumberFor_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getDeviceSerialNumberFor_result(getDeviceSerialNumberFor_result other) {
            if (other.success != null) {
                this.success = other.success;
            }
        }

        public getDeviceSerialNumberFor_result deepCopy() {
            return new getDeviceSerialNumberFor_result(this);
        }

        public void clear() {
            this.success = null;
        }

        public String getSuccess() {
            return this.success;
        }

        public getDeviceSerialNumberFor_result setSuccess(String success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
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

        public int compareTo(getDeviceSerialNumberFor_result other) {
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
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.success = iprot.readString();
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
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeString(this.success);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of getDeviceSerialNumberWithoutForceUpdateFor.
     */
    public static class getDeviceSerialNumberWithoutForceUpdateFor_args implements org.apache.thrift.TBase<getDeviceSerialNumberWithoutForceUpdateFor_args, getDeviceSerialNumberWithoutForceUpdateFor_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getDeviceSerialNumberWithoutForceUpdateFor_args");
        private static final org.apache.thrift.protocol.TField DEVICE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("deviceId", org.apache.thrift.protocol.TType.STRING, (short) 1);

        public String deviceId;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            DEVICE_ID((short) 1, "deviceId");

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

        public getDeviceSerialNumberWithoutForceUpdateFor_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getDeviceSerialNumberWithoutForceUpdateFor_args(getDeviceSerialNumberWithoutForceUpdateFor_args other) {
            if (other.deviceId != null) {
                this.deviceId = other.deviceId;
            }
        }

        public getDeviceSerialNumberWithoutForceUpdateFor_args deepCopy() {
            return new getDeviceSerialNumberWithoutForceUpdateFor_args(this);
        }

        public void clear() {
            this.deviceId = null;
        }

        public String getDeviceId() {
            return this.deviceId;
        }

        public getDeviceSerialNumberWithoutForceUpdateFor_args setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public void unsetDeviceId() {
            this.deviceId = null;
        }

        public boolean isSetDeviceId() {
            return this.deviceId != null;
        }

        public void setDeviceIdIsSet(boolean value) {
            if (!value) {
                this.deviceId = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case DEVICE_ID:
                if (value == null) {
                    unsetDeviceId();
                } else {
                    setDeviceId((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case DEVICE_ID:
                return getDeviceId();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case DEVICE_ID:
                return isSetDeviceId();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getDeviceSerialNumberWithoutForceUpdateFor_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetDeviceId()).compareTo(other.isSetDeviceId());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDeviceId()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deviceId, other.deviceId);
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
                case 1: // DEVICE_ID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.deviceId = iprot.readString();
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
            if (this.deviceId != null) {
                oprot.writeFieldBegin(DEVICE_ID_FIELD_DESC);
                oprot.writeString(this.deviceId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getDeviceSerialNumberWithoutForceUpdateFor.
     */
    public static class getDeviceSerialNumberWithoutForceUpdateFor_result implements org.apache.thrift.TBase<getDeviceSerialNumberWithoutForceUpdateFor_result, getDeviceSerialNumberWithoutForceUpdateFor_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getDeviceSerialNumberWithoutForceUpdateFor_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.STRING, (short) 0);

        public String success;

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

        public getDeviceSerialNumberWithoutForceUpdateFor_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getDeviceSerialNumberWithoutForceUpdateFor_result(getDeviceSerialNumberWithoutForceUpdateFor_result other) {
            if (other.success != null) {
                this.success = other.success;
            }
        }

        public getDeviceSerialNumberWithoutForceUpdateFor_result deepCopy() {
            return new getDeviceSerialNumberWithoutForceUpdateFor_result(this);
        }

        public void clear() {
            this.success = null;
        }

        public String getSuccess() {
            return this.success;
        }

        public getDeviceSerialNumberWithoutForceUpdateFor_result setSuccess(String success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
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

        public int compareTo(getDeviceSerialNumberWithoutForceUpdateFor_result other) {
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
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.success = iprot.readString();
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
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeString(this.success);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the arguments of getDeviceTypeFor.
     */
    public static class getDeviceTypeFor_args implements org.apache.thrift.TBase<getDeviceTypeFor_args, getDeviceTypeFor_args._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getDeviceTypeFor_args");
        private static final org.apache.thrift.protocol.TField DEVICE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("deviceId", org.apache.thrift.protocol.TType.STRING, (short) 1);

        public String deviceId;

        public enum _Fields implements org.apache.thrift.TFieldIdEnum {
            DEVICE_ID((short) 1, "deviceId");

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

        public getDeviceTypeFor_args() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getDeviceTypeFor_args(getDeviceTypeFor_args other) {
            if (other.deviceId != null) {
                this.deviceId = other.deviceId;
            }
        }

        public getDeviceTypeFor_args deepCopy() {
            return new getDeviceTypeFor_args(this);
        }

        public void clear() {
            this.deviceId = null;
        }

        public String getDeviceId() {
            return this.deviceId;
        }

        public getDeviceTypeFor_args setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public void unsetDeviceId() {
            this.deviceId = null;
        }

        public boolean isSetDeviceId() {
            return this.deviceId != null;
        }

        public void setDeviceIdIsSet(boolean value) {
            if (!value) {
                this.deviceId = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case DEVICE_ID:
                if (value == null) {
                    unsetDeviceId();
                } else {
                    setDeviceId((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case DEVICE_ID:
                return getDeviceId();
            }
            throw new IllegalStateException();
        }

        public boolean isSet(_Fields field) {
            switch (field) {
            case DEVICE_ID:
                return isSetDeviceId();
            }
            throw new IllegalStateException();
        }

        public _Fields fieldForId(int fieldId) {
            return _Fields.findByThriftId(fieldId);
        }

        public int compareTo(getDeviceTypeFor_args other) {
            if (!getClass().equals(other.getClass())) {
                return getClass().getName().compareTo(other.getClass().getName());
            }
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(isSetDeviceId()).compareTo(other.isSetDeviceId());
            if (lastComparison != 0) {
                return lastComparison;
            }
            if (isSetDeviceId()) {
                lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deviceId, other.deviceId);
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
                case 1: // DEVICE_ID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.deviceId = iprot.readString();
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
            if (this.deviceId != null) {
                oprot.writeFieldBegin(DEVICE_ID_FIELD_DESC);
                oprot.writeString(this.deviceId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }

    /**
     * Wire form of the reply of getDeviceTypeFor.
     */
    public static class getDeviceTypeFor_result implements org.apache.thrift.TBase<getDeviceTypeFor_result, getDeviceTypeFor_result._Fields>, java.io.Serializable, Cloneable {
        private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("getDeviceTypeFor_result");
        private static final org.apache.thrift.protocol.TField SUCCESS_FIELD_DESC = new org.apache.thrift.protocol.TField("success", org.apache.thrift.protocol.TType.STRING, (short) 0);

        public String success;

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

        public getDeviceTypeFor_result() {
        }

        /** Performs a deep copy on <i>other</i>. */
        public getDeviceTypeFor_result(getDeviceTypeFor_result other) {
            if (other.success != null) {
                this.success = other.success;
            }
        }

        public getDeviceTypeFor_result deepCopy() {
            return new getDeviceTypeFor_result(this);
        }

        public void clear() {
            this.success = null;
        }

        public String getSuccess() {
            return this.success;
        }

        public getDeviceTypeFor_result setSuccess(String success) {
            this.success = success;
            return this;
        }

        public void unsetSuccess() {
            this.success = null;
        }

        public boolean isSetSuccess() {
            return this.success != null;
        }

        public void setSuccessIsSet(boolean value) {
            if (!value) {
                this.success = null;
            }
        }

        @SuppressWarnings("unchecked")
        public void setFieldValue(_Fields field, Object value) {
            switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    setSuccess((String) value);
                }
                break;
            }
        }

        public Object getFieldValue(_Fields field) {
            switch (field) {
            case SUCCESS:
                return getSuccess();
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

        public int compareTo(getDeviceTypeFor_result other) {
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
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.success = iprot.readString();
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
            if (this.success != null) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeString(this.success);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

        public void validate() throws org.apache.thrift.TException {
        }
    }
}
