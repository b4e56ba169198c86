/*
 * Converts Java objects to and from the Thrift wire format by reflection, with no generated code
 * per type. Writes run from writeField into writeValueWith, which picks a branch from the TType
 * that toTType derives from the declared Java type and recurses through writeStruct, writeList,
 * writeMap, writeSet and writeElement; reads mirror this from readStructFields or readValue into
 * readValueWith and the readStruct, readList, readMap and readSet methods. Struct fields are
 * matched to wire field ids through ThriftField annotations, and an optional boolean[]
 * __isset_vector decides which fields are written and records which were read. DataSource2
 * bypasses reflection and uses its own read and write, while ServiceDescriptor travels as a JSON
 * string through an AuthProvider or, for a "DeviceCallback" descriptor, is replaced by a
 * DataSource2 struct.
 */
package app.connection;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.connect.CymeRenUtil;
import app.connect.WhisperLog;
import app.export.DataSource2;
import app.export.Device;
import app.export.Publisher;

import app.auth.AuthProvider;
import org.apache.thrift.TException;
import app.marshal.ThriftField;
import app.service.ServiceDescriptor;

import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * All members are static, and the class holds no state besides TAG.
 */
public final class MarshalHelper {

    /**
     * Tag passed with every WhisperLog message written by this class.
     */
    public static final String TAG = "MarshalHelper";

    /**
     * Writes obj as a Thrift struct by reflecting over the declared fields of type, which must be
     * a Class unless it is DataSource2. When addFields is true, validate() runs first, and a
     * TException thrown by it aborts the write before anything is sent.
     */
    public static void writeStruct(TProtocol oprot, Type type, Object obj, boolean addFields) throws TException {
        // Builds a DataSource2 from obj and lets it write itself, so neither the annotation
        // reflection nor runValidate below applies on this path.
        if(type.equals(DataSource2.class)) {
            // special processing for *old* DeviceCallback
            WhisperLog.logDebug(TAG, "legacy DeviceCallback writeStruct marshaling");
            DataSource2 ds2 = new DataSource2((DataSource2)obj);
            ds2.write(oprot);
            return;
        }
        // Only a Class can reach here through writeValueWith, because toTType returns STRUCT only
        // for a Class.
        Class<?> cls = (Class)type;
        // getDeclaredFields leaves out inherited fields, so only fields declared on cls itself are
        // written, in the order reflection returns them.
        Field[] fields = cls.getDeclaredFields();

        // first, get the annotations.
        ThriftField[] anno = new ThriftField[fields.length];
        Field isset = null;
        // Validation runs before writeStructBegin, so a failing validate leaves the protocol
        // untouched.
        if(addFields)runValidate(obj, cls);
        for(int i = 0; i < fields.length; i++) {
            anno[i] = fields[i].getAnnotation(ThriftField.class);
            // The first field named __isset_vector is taken as the presence tracker, found in the
            // same pass that collects the annotations.
            if(isset == null && fields[i].getName().equals("__isset_vector")) {
                isset = fields[i];
            }
        }
        boolean[] isSetVec = null;
        if(isset != null) {
            // Lets the get below succeed even when the tracker field is not public.
            isset.setAccessible(true);
            try {
                // If this fails, isSetVec stays null, and then every field with an isSetIndex of 0
                // or more is left out.
                isSetVec = (boolean[])isset.get(obj);
            } catch(Exception e) {
                WhisperLog.logError(TAG, "Exception writing struct - cannot get isSet vector");
            }
        }

        // The struct is named after the class's simple name.
        oprot.writeStructBegin(new TStruct(cls.getSimpleName()));
        for(int i = 0; i < fields.length; i++) {
        	if(anno[i] != null) {
        		// An isSetIndex of -1 means presence is judged by null rather than by a bit in the
        		// tracker.
        		int thisIndex = anno[i].isSetIndex();
        		Object value;
        		try {
        			// A field that cannot be read is treated as null; writeField then writes
        			// nothing for it.
        			value = fields[i].get(obj);
        		} catch (Exception e) {
        			WhisperLog.logError(TAG, "Exception writing struct - cannot get field:" + fields[i].getName());
        			value = null;
        		}
        		// Example: a field with isSetIndex -1 holding "x" is written; a field with
        		// isSetIndex 2 is written only if isSetVec[2] is true, whatever its value.
        		if( (thisIndex == -1 && value != null) ||               // always include if not tracking isSet
        				(isSetVec != null && thisIndex >= 0 && isSetVec[thisIndex]) ) { // or if we're tracking isSet and it's true
        			// write the field only if it's value is not null
        			writeFieldBasic(oprot, anno[i].id(), fields[i].getGenericType(), value, fields[i].getName());
        		}
        	}
        }
        // The STOP marker ends the field list; readStruct and readStructFields loop until they see
        // it.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * The set's declared type must be parameterized with one argument, and that argument, not the
     * runtime class of each element, sets the element TType and how each element is encoded.
     */
    public static void writeSet(TProtocol oprot, Type type, Set<?> set) throws TException {
        Type[] params = null;
        if(type instanceof ParameterizedType) {
            params = ((ParameterizedType)type).getActualTypeArguments();
        }
        if(params == null || params.length != 1) {
            throw new TException("Set has too many types, or is not parameterized");
        }
        // A raw or wrongly typed Set has already thrown above, so nothing of a rejected set
        // reaches the stream.
        oprot.writeSetBegin(new TSet(toTType(params[0]), set.size()));
        for(Object o : set) {
            writeElement(oprot, params[0], o);
        }
        oprot.writeSetEnd();
    }

    /**
     * The declared key and value type arguments drive the encoding; each entry is written key
     * first and then value, the order readMap reads them in.
     */
    public static void writeMap(TProtocol oprot, Type type, Map<?,?> map) throws TException {
        Type[] params = null;
        if(type instanceof ParameterizedType) {
            params = ((ParameterizedType)type).getActualTypeArguments();
        }
        if(params == null || params.length != 2) {
            throw new TException("Map has too many types, or is not parameterized");
        }
        oprot.writeMapBegin(new TMap(toTType(params[0]),toTType(params[1]),map.size()));
        for(Map.Entry<?,?> entry : map.entrySet()) {
            writeElement(oprot, params[0], entry.getKey());
            writeElement(oprot, params[1], entry.getValue());
        }
        oprot.writeMapEnd();
    }

    /**
     * Same rule as writeSet: exactly one type argument is required before anything is written.
     */
    public static void writeList(TProtocol oprot, Type type, List<?> list) throws TException {
        Type[] params = null;
        if(type instanceof ParameterizedType) {
            params = ((ParameterizedType)type).getActualTypeArguments();
        }
        if(params == null || params.length != 1) {
            WhisperLog.logDebug(TAG, "List parameters not preserved");
            throw new TException("List has too many types, or is not parameterized");
        }
        oprot.writeListBegin(new TList(toTType(params[0]),list.size()));
        for(Object o : list) {
            writeElement(oprot, params[0], o);
        }
        oprot.writeListEnd();
    }

    /**
     * Writes one field header and value for the given id, and writes nothing at all when obj
     * (after any conversion below) is null. The field name sent is name followed by id, e.g. name
     * "status" with id 3 gives "status3".
     */
    public static void writeField(TProtocol oprot, short id, Type type, Object obj, String name, boolean addFields, AuthProvider jsonGen) throws TException {
        TField field;

        // special code for handling ServiceDescriptor
        if(obj instanceof ServiceDescriptor) {
            ServiceDescriptor ed = (ServiceDescriptor)obj;
            // A DeviceCallback descriptor is sent as a DataSource2 built from the local device and
            // a Publisher holding the descriptor's service id; switching type to DataSource2 sends
            // writeValueWith into the legacy branch of writeStruct.
            if(ed.getCallbackType().equals("DeviceCallback")) {
                WhisperLog.logInfo(TAG, "Writing ServiceEndpoint as DeviceCallback");
                // convert to a DeviceCallback
                Device d = CymeRenUtil.getLocalDevice(false);
                Publisher p = new Publisher();
                p.setServiceId(ed.getServiceId());
                DataSource2 callback = new DataSource2();
                callback.setDevice(d);
                callback.setPublisher(p);
                field = new TField(name+id, TType.STRUCT, id);
                type = DataSource2.class;
                obj = callback;
            } else {
                // Other descriptors keep their declared type; when that is ServiceDescriptor,
                // toTType gives STRING and writeValueWith needs jsonGen to turn it into JSON.
                field = new TField(name+id, toTType(type), id);
                WhisperLog.logDebug(TAG, "Writing Field. Type="+type+"  TType="+toTType(type));
            }
        } else {
            field = new TField(name+id, toTType(type), id);
            WhisperLog.logDebug(TAG, "Writing Field. Type="+type+"  TType="+toTType(type));
        }

        if(obj != null) {
            oprot.writeFieldBegin(field);
            // addFields is always passed as true, so nested structs are validated before they are
            // written.
            writeValueWith(oprot, type, obj, true, jsonGen);
            oprot.writeFieldEnd();
        }
    }

    /**
     * Passes no AuthProvider, so a non-DeviceCallback ServiceDescriptor field written this way
     * ends in the TException thrown in writeValueWith; writeStruct uses this for each annotated
     * field.
     */
    public static void writeFieldBasic(TProtocol oprot, short id, Type type, Object obj, String name) throws TException {
        writeField(oprot, id, type, obj, name, true, null);
    }

    /**
     * The branch is chosen from the declared type, and obj is cast to match it, so a declared
     * Short holding an Integer fails with a ClassCastException. A TType of VOID or -1 matches no
     * case and writes nothing.
     */
    public static void writeValueWith(TProtocol oprot, Type type, Object obj, boolean addFields, AuthProvider jsonGen) throws TException {
    	byte tt = toTType(type);
    	switch(tt) {
    	case TType.BOOL:
    		oprot.writeBool((Boolean)obj);
    		break;
    	case TType.BYTE:
    		oprot.writeByte((Byte)obj);
    		break;
    	case TType.DOUBLE:
    		oprot.writeDouble((Double)obj);
    		break;
    	case TType.I16:
    		oprot.writeI16((Short)obj);
    		break;
    	case TType.I32:
            // Any non-Integer I32 value is taken to be an enum with getValue(). If that call
            // fails, the error is logged and a TException is thrown.
            if(obj instanceof Integer) {
                oprot.writeI32((Integer)obj);
            } else {
                // assume enum
                try {
                    // getMethod throws NoSuchMethodException instead of returning null, which the
                    // catch turns into a TException.
                    Method m = ((Class)type).getMethod("getValue");
                    if(m != null) {
                        // getValue must return an int or Integer for this cast to succeed.
                        int val = (Integer)m.invoke(obj);
                        oprot.writeI32(val);
                    }
                } catch(Exception e) {
                    WhisperLog.logError(TAG, "Exception reading enum", e);
                    throw new TException("Cannot write enum value", e);
                }
            }
    		break;
    	case TType.I64:
    		oprot.writeI64((Long)obj);
    		break;
    	case TType.STRING:
            // A byte[] goes out as binary; any other STRING-typed value that is not a
            // ServiceDescriptor must be a String.
            if(obj instanceof byte[]) {
                oprot.writeBinary(java.nio.ByteBuffer.wrap((byte[])obj));
    		} else if(obj instanceof ServiceDescriptor) {
    		    // Without a jsonGen the descriptor is logged and a TException is thrown.
    		    if(jsonGen != null) {
                    try {
                        String json = jsonGen.serialize((ServiceDescriptor)obj);
                        oprot.writeString(json);
                    } catch (IOException e) {
                        WhisperLog.logError(TAG, "We couldn't write JSON, something went REALLY wrong");
                        throw new TException("Could not serialize service endpoint");
                    }
                } else {
    		        WhisperLog.logError(TAG, "Trying to serialize endpoint without providing mechanism");
    		        throw new TException("Cannot serialize service endpoint without a serializer");
                }
    		} else {
    			oprot.writeString((String)obj);
    		}
    		break;
    	case TType.STRUCT:
    		// addFields decides whether writeStruct calls validate on this nested object first.
    		writeStruct(oprot, type, obj, addFields);
    		break;
    	case TType.MAP:
    		writeMap(oprot, type, (Map)obj);
    		break;
    	case TType.SET:
    		writeSet(oprot, type, (Set)obj);
    		break;
    	case TType.LIST:
    		writeList(oprot, type, (List)obj);
    		break;
    	}
    }

    public static void writeValue(TProtocol oprot, Type type, Object obj, boolean addFields) throws TException {
        // No AuthProvider is supplied, so a ServiceDescriptor value written through here throws.
        writeValueWith(oprot, type, obj, addFields, null);
    }

    public static void writeElement(TProtocol oprot, Type type, Object obj) throws TException {
    	// Collection elements are always written with validation turned on.
    	writeValue(oprot, type, obj, true);
    }

    /**
     * Calls a public no-arg validate() on obj if cls has one. Only a TException thrown from
     * inside validate propagates; every other failure, including a missing method, is logged and
     * ignored.
     */
    public static void runValidate(Object obj, Class<?> cls) throws TException {
        // first validate the object
        try {
            // getMethod finds public methods only, inherited ones included.
            Method m = cls.getMethod("validate");
            if(m != null) {
                m.invoke(obj);
            }
        } catch (SecurityException e) {
            WhisperLog.logError(TAG, "Exception calling validate.  data unvalidated");
        } catch (NoSuchMethodException e) {
            WhisperLog.logWarning(TAG, "No validate method, data unvalidated");
        } catch (IllegalArgumentException e) {
            WhisperLog.logError(TAG, "Exception calling validate.  data unvalidated", e);
        } catch (IllegalAccessException e) {
            WhisperLog.logError(TAG, "Exception calling validate.  data unvalidated", e);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if(t instanceof TException) {
                // Unwraps the reflection wrapper so the caller sees validate's own TException,
                // which aborts the surrounding write or read.
                throw (TException)t;
            } else {
                WhisperLog.logError(TAG, "Exception calling validate.  data unvalidated", e);
            }
        }
    }

    public static Object readStruct(TProtocol iprot, Type type) throws TException {
        // The legacy DataSource2 struct is read by its own read method, with no annotation
        // matching or validation.
        if(type.equals(DataSource2.class)) {
            // special processing for *old* DeviceCallback
            WhisperLog.logDebug(TAG, "legacy DeviceCallback readStruct marshaling");
            DataSource2 ds2 = new DataSource2();
            ds2.read(iprot);
            return ds2;
        }
        Class<?> cls = (Class)type;
        Object ret = null;
        try {
            // The class needs a no-argument constructor that newInstance can call; any failure
            // becomes a TException before the stream is touched.
            ret = cls.newInstance();
        } catch(Exception e) {
            WhisperLog.logError(TAG, "Exception reading struct - cannot create class:"+cls);
            throw new TException("Cannot instanciate "+cls);
        }

        // first, get the annotations.
        Field[] fields = cls.getDeclaredFields();
        ThriftField[] anno = new ThriftField[fields.length];
        Field isset = null;
        for(int i = 0; i < fields.length; i++) {
            anno[i] = fields[i].getAnnotation(ThriftField.class);
            if(isset == null && fields[i].getName().equals("__isset_vector")) {
                isset = fields[i];
            }
        }
        boolean[] isSetVec = null;
        if(isset != null) {
            isset.setAccessible(true);
            try {
                // The tracker is taken from the fresh instance, so tracking works only if the
                // constructor has already created the array.
                isSetVec = (boolean[])isset.get(ret);
            } catch(Exception e) {
                WhisperLog.logError(TAG, "Exception reading struct - cannot get isSet vector");
            }
        }

        iprot.readStructBegin();
        while (true)
        {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            // Finds the annotated field whose id matches the wire id; the first match wins if ids
            // repeat.
            int index = -1;
            for(int i = 0; i < anno.length; i++) {
                if(anno[i] != null && anno[i].id() == field.id) {
                    index = i;
                    break;
                }
            }
            if(index == -1) {
                // no matching field.  skip value
                TProtocolUtil.skip(iprot, field.type);
                iprot.readFieldEnd();
                continue;
            }

            Type ft = fields[index].getGenericType();
            // A wire type that differs from the field's declared TType is skipped too; e.g. an I64
            // arriving for an int field leaves the field at its default.
            if(field.type != toTType(ft)) {
                // field type doesn't match. skip
                TProtocolUtil.skip(iprot, field.type);
                iprot.readFieldEnd();
                continue;
            }
            // field matches.  read it
            Object value = readValue(iprot, toTType(ft), ft);
            iprot.readFieldEnd();
            try {
                // When set fails, the error is logged, the presence bit stays false and reading
                // goes on with the next field.
                fields[index].set(ret, value);
                int setInd = anno[index].isSetIndex();
                if(setInd >= 0 && isSetVec != null) {
                    isSetVec[setInd] = true;
                }
            } catch (Exception e) {
                WhisperLog.logError(TAG, "Exception reading struct - cannot set field:"+fields[index].getName());
            }
        }
        if(isSetVec != null) {
            try {
                // Stores the tracker array back on the instance after all bits for fields read
                // have been set.
                isset.set(ret, isSetVec);
            } catch (Exception e) {
                WhisperLog.logError(TAG, "Exception reading struct - cannot set isSet vector");
            }
        }
        iprot.readStructEnd();

        // now need to validate the data, if the method exists
        runValidate(ret, cls);

        return ret;
    }

    /**
     * The wire elemType drives decoding while the declared argument only picks the Java type, and
     * the two are not compared. A negative size throws before any allocation, and duplicate
     * elements collapse in the HashSet.
     */
    public static Set<Object> readSet(TProtocol iprot, Type type) throws TException {
        Type[] params = null;
        if(type instanceof ParameterizedType) {
            params = ((ParameterizedType)type).getActualTypeArguments();
        }
        if(params == null || params.length != 1) {
            throw new TException("Set expects too many types, or is not parameterized");
        }
        TSet set = iprot.readSetBegin();
        if(set.size < 0) {
            throw new TException("Negative set size: " + set.size);
        }
        Set<Object> obj = new HashSet<Object>();
        for(int i = 0; i < set.size; i++) {
            Object key = readValue(iprot,set.elemType,params[0]);
            obj.add(key);
        }
        iprot.readSetEnd();
        return obj;
    }

    /**
     * As in readSet the wire key and value types drive decoding; a repeated key keeps the last
     * value read.
     */
    public static Map<Object,Object> readMap(TProtocol iprot, Type type) throws TException {
        Type[] params = null;
        if(type instanceof ParameterizedType) {
            params = ((ParameterizedType)type).getActualTypeArguments();
        }
        if(params == null || params.length != 2) {
            throw new TException("Map expects too many types, or is not parameterized");
        }
        TMap map = iprot.readMapBegin();
        if(map.size < 0) {
            throw new TException("Negative map size: " + map.size);
        }
        Map<Object,Object> obj = new HashMap<Object,Object>();
        for(int i = 0; i < map.size; i++) {
            Object key = readValue(iprot,map.keyType,params[0]);
            Object val = readValue(iprot,map.valueType,params[1]);
            obj.put(key, val);
        }
        iprot.readMapEnd();
        return obj;
    }

    /**
     * Elements keep wire order; a size of zero yields an empty ArrayList.
     */
    public static List<Object> readList(TProtocol iprot, Type type) throws TException {
        Type[] params = null;
        if(type instanceof ParameterizedType) {
            params = ((ParameterizedType)type).getActualTypeArguments();
        }
        if(params == null || params.length != 1) {
            throw new TException("List expects too many types, or is not parameterized");
        }
        TList list = iprot.readListBegin();
        if(list.size < 0) {
            throw new TException("Negative list size: " + list.size);
        }
        List<Object> obj = new ArrayList<Object>();
        for(int i = 0; i < list.size; i++) {
            Object val = readValue(iprot,list.elemType,params[0]);
            obj.add(val);
        }
        iprot.readListEnd();
        return obj;
    }

    /**
     * Reads one argument struct into an array parallel to targs, with ttypes giving each slot's
     * declared type. Example: targs {1, 2} and a wire field with id 2 fill obj[1]. Ids that never
     * arrive leave their slot null, and ids not in targs are skipped.
     */
    public static Object[] readStructFields(TProtocol iprot, short[] targs, Type[] ttypes, AuthProvider jsonRd) throws TException {
        Object[] obj = new Object[targs.length];
        iprot.readStructBegin();
        while (true)
        {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) {
                break;
            }
            int valIndex = -1;
            for(int i = 0; i < targs.length; i++) {
                if(targs[i] == field.id) {
                    valIndex = i;
                    break;
                }
            }
            if(valIndex == -1) {
                // field not found
                TProtocolUtil.skip(iprot, field.type);
            } else {
                Type type = ttypes[valIndex];
                if(field.type != toTType(type)) {
                    // type doesn't match. skip
                    TProtocolUtil.skip(iprot, field.type);
                } else {
                    // field exists.  read it
                    obj[valIndex] = readValueWith(iprot, field.type, type, jsonRd);
                }
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        return obj;
    }

    /**
     * tt is the wire type the caller already checked or read from a header. A tt matching no case
     * consumes nothing and returns null.
     */
    public static Object readValueWith(TProtocol iprot, int tt, Type type, AuthProvider jsonRd) throws TException {
    	Object obj = null;
    	switch(tt) {
    	case TType.BOOL:
    		obj = iprot.readBool();
    		break;
    	case TType.BYTE:
    		obj = iprot.readByte();
    		break;
    	case TType.DOUBLE:
    		obj = iprot.readDouble();
    		break;
    	case TType.I16:
    		obj = iprot.readI16();
    		break;
    	case TType.I32:
            // An Integer or int target reads the raw value; any other I32 target is resolved
            // through a static findByValue below.
            if(type.equals(Integer.TYPE) || type.equals(Integer.class)) {
                obj = iprot.readI32();
            } else {
                // assume enum
                int raw = iprot.readI32();
                try {
                    // A non-int I32 target needs a static findByValue(int). If the lookup fails,
                    // the I32 is still consumed and the value is left null.
                    Method m = ((Class)type).getMethod("findByValue", Integer.TYPE);
                    if(m != null) {
                        // findByValue is static, so it is invoked with a null receiver.
                        obj = m.invoke(null, new Integer(raw));
                    }
                } catch(Exception e) {
                    WhisperLog.logError(TAG, "Exception reading enum", e);
                }
            }
    		break;
    	case TType.I64:
    		obj = iprot.readI64();
    		break;
    	case TType.STRING:
            if(type.equals(String.class)) {
                obj = iprot.readString();
            } else if(type.equals(ServiceDescriptor.class)) {
                if(jsonRd != null) {
                    try {
                        obj = jsonRd.deserialize(iprot.readString());
                    } catch (IOException e) {
                        throw new TException("Could not deserialize service endpoint");
                    }
                } else {
                    WhisperLog.logError(TAG,"Trying to deserialize endpoint without providing mechanism");
                    // Without jsonRd the descriptor's payload is returned as a byte[] instead of a
                    // ServiceDescriptor.
                    obj = org.apache.thrift.TBaseHelper.byteBufferToByteArray(iprot.readBinary());
                }
            } else {
                // Every other STRING-typed target, byte[] included, is read as binary and copied
                // into a byte[].
                obj = org.apache.thrift.TBaseHelper.byteBufferToByteArray(iprot.readBinary());
            }
    		break;
    	case TType.STRUCT:
    		obj = readStruct(iprot, type);
    		break;
    	case TType.MAP:
    		obj = readMap(iprot, type);
    		break;
    	case TType.SET:
    		obj = readSet(iprot, type);
    		break;
    	case TType.LIST:
    		obj = readList(iprot, type);
    		break;
    	}
    	return obj;
    }

    public static Object readValue(TProtocol iprot, int tt, Type type) throws TException {
        return readValueWith(iprot, tt, type, null);
    }

    /**
     * Maps a declared Java type to the TType used for both writing and reading; the order of
     * checks matters. Example: List<String> maps to LIST, an enum class to I32, and any other
     * Class, including arrays other than byte[], to STRUCT.
     */
    public static byte toTType(Type type) {

    	if(Void.class.equals(type) || Void.TYPE.equals(type)) {
    		return TType.VOID;
    	} else if(Boolean.class.equals(type) || Boolean.TYPE.equals(type)) {
    		return TType.BOOL;
    	} else if(Byte.class.equals(type) || Byte.TYPE.equals(type)) {
    		return TType.BYTE;
    	} else if(Double.class.equals(type) || Double.TYPE.equals(type)) {
    		return TType.DOUBLE;
    	} else if(Short.class.equals(type) || Short.TYPE.equals(type)) {
    		return TType.I16;
    	} else if(Integer.class.equals(type) || Integer.TYPE.equals(type)) {
    		return TType.I32;
    	} else if(Long.class.equals(type) || Long.TYPE.equals(type)) {
    		return TType.I64;
    	} else if(String.class.equals(type)) {
    		return TType.STRING;
    	} else if(byte[].class.equals(type)) {
    		return TType.STRING;
    	} else if(ServiceDescriptor.class.equals(type)) {
    	    return TType.STRING;
    	} else if(type instanceof GenericArrayType) {
			GenericArrayType agat = (GenericArrayType)type;
			if(agat.getGenericComponentType().equals(Byte.TYPE) || agat.getGenericComponentType().equals(Byte.class)) {
				return TType.STRING;
			}
    	}
    	// The raw type must be exactly List, Map or Set, so a declared ArrayList<String> is not
    	// matched here and, not being a Class, ends at -1.
    	if(type instanceof ParameterizedType && ((ParameterizedType)type).getRawType().equals(List.class)) {	// must be before Struct check
    		return TType.LIST;
    	} else if(type instanceof ParameterizedType && ((ParameterizedType)type).getRawType().equals(Map.class)) {    // must be before Struct check
    		return TType.MAP;
    	} else if(type instanceof ParameterizedType && ((ParameterizedType)type).getRawType().equals(Set.class)) {    // must be before Struct check
    		return TType.SET;
    	} else if(type instanceof Class && Enum.class.isAssignableFrom((Class)type)) {
    		return TType.I32;
    	} else if(type instanceof Class) {
    		return TType.STRUCT;
    	} else {
    		WhisperLog.logInfo(TAG, "Unknown Type " + type + " is NOT Class instance, but is:"+type.getClass());
    		if(type instanceof ParameterizedType)
    			WhisperLog.logInfo(TAG, "Unknown Type " + type + " is a parameterized type with raw type " + ((ParameterizedType)type).getRawType());
    		WhisperLog.logError(TAG, "classToTType: Cannot convert to TType.  Type to convert:"+type);
    		// -1 matches no case in writeValueWith or readValueWith, and it never equals a wire
    		// type, so readStruct and readStructFields skip such fields.
    		return -1;
    	}
    }

}
