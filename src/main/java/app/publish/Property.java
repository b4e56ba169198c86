/*
 * Holds a key/value pair of optional strings and moves it to and from a Thrift protocol, where
 * both travel as STRING fields with ids 1 and 2. A field is set exactly when it is non-null, and
 * every method keys on that. write omits null fields and read assigns only the fields it finds.
 * isEqualTo, hashCode and compareTo treat an unset field as its own state before comparing values.
 * Instances are carried singly or in lists by the argument structs of the subscription service.
 */
package app.publish;

import java.io.Serializable;

import org.apache.thrift.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class Property implements TBase, Serializable {

    /**
     * Key under field id 1 with wire type 11, the Thrift STRING code.
     */
    public static final TField KEY_FIELD = new TField("key", (byte) 11, (short) 1);

    /**
     * Value under field id 2, also a STRING.
     */
    public static final TField VALUE_FIELD = new TField("value", (byte) 11, (short) 2);

    public String key;

    public String value;

    @Override
    public int compareTo(Object other) {
        // Across classes, objects are ordered by class name. Within Property they are ordered by
        // key, then by value, with an unset field sorting before a set one.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            Property typedOther = (Property) other;
            lastComparison = TBaseHelper.compareTo(this.isSetKey(), typedOther.isSetKey());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetKey()) {
                    lastComparison = TBaseHelper.compareTo(this.key, typedOther.key);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }
                // Only reached when the keys tie. For example, (a, null) sorts before (a, x)
                // because the unset value loses the presence comparison.
                lastComparison = TBaseHelper.compareTo(this.isSetValue(), typedOther.isSetValue());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetValue()) {
                        lastComparison = TBaseHelper.compareTo(this.value, typedOther.value);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }
                }
                return 0;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            // Delegates to isEqualTo for Property instances; an object of any other type is
            // unequal.
            return other instanceof Property ? this.isEqualTo((Property) other) : false;
        }
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        // Each field contributes a presence flag and then its value, so Property(null, x) and
        // Property(x, null) hash from different sequences.
        boolean present = this.isSetKey();
        builder.append(present);
        if (present) {
            builder.append(this.key);
        }
        present = this.isSetValue();
        builder.append(present);
        if (present) {
            builder.append(this.value);
        }
        return builder.toHashCode();
    }

    public void validate() throws TException {
    }

    public void unsetValue() {
        this.value = null;
    }

    public void unsetKey() {
        this.key = null;
    }

    /**
     * Presence is the non-null value itself, so true leaves the field as it is and false clears
     * it.
     */
    public void setValueIsSet(boolean isSet) {
        if (!isSet) {
            this.value = null;
        }

    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setKeyIsSet(boolean isSet) {
        if (!isSet) {
            this.key = null;
        }

    }

    @Override
    public void read(TProtocol iprot) throws TException {
        TField field;
        // Loops until the STOP marker, type 0. Each field is assigned only when both its id and
        // its STRING type match; anything else is skipped, so extra fields from a wider schema are
        // tolerated.
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == TType.STRING) {
                        this.key = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        this.value = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        validate();
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isSetValue() {
        return this.value != null;
    }

    @Override
    public String toString() {
        // For a key with no value this yields, for example, Property(key:volume, value:null).
        StringBuffer buffer = new StringBuffer("Property(");
        buffer.append("key:");
        if (this.key == null) {
            buffer.append("null");
        } else {
            buffer.append(this.key);
        }
        buffer.append(", ");
        buffer.append("value:");
        if (this.value == null) {
            buffer.append("null");
        } else {
            buffer.append(this.value);
        }
        buffer.append(")");
        return buffer.toString();
    }

    public boolean isSetKey() {
        return this.key != null;
    }

    public String getValue() {
        return this.value;
    }

    public String getKey() {
        return this.key;
    }


    @Override
    public void write(TProtocol oprot) throws TException {
        // Writes only non-null fields before the STOP marker, so a null key or value crosses the
        // wire as an absent field.
        validate();
        TStruct struct = new TStruct("Property");
        oprot.writeStructBegin(struct);
        if (key != null) {
            oprot.writeFieldBegin(KEY_FIELD);
            oprot.writeString(this.key);
            oprot.writeFieldEnd();
        }
        if (value != null) {
            oprot.writeFieldBegin(VALUE_FIELD);
            oprot.writeString(this.value);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Both fields unset on both sides counts as equal; a field set on only one side makes the two
     * unequal.
     */
    public boolean isEqualTo(Property other) {
        if (other == null) {
            return false;
        } else {
            boolean thisPresent = this.isSetKey();
            boolean otherPresent = other.isSetKey();
            if (thisPresent || otherPresent) {
                if (!thisPresent || !otherPresent) {
                    return false;
                }

                if (!this.key.equals(other.key)) {
                    return false;
                }
            }

            thisPresent = this.isSetValue();
            otherPresent = other.isSetValue();
            if (thisPresent || otherPresent) {
                if (!thisPresent || !otherPresent) {
                    return false;
                }

                if (!this.value.equals(other.value)) {
                    return false;
                }
            }

            return true;
        }
    }

    public Property copy() {
        return new Property(this);
    }

    /**
     * Same effect as clear: both fields become unset.
     */
    public void clearFields() {
        this.key = null;

        this.value = null;

    }

    public Property() {
    }

    public Property(String key, String value) {
        this();
        this.key = key;
        this.value = value;
    }

    /**
     * Shares the String references, which is a full copy because Strings are immutable; copy and
     * deepCopy both use this constructor.
     */
    public Property(Property other) {
        if (other.isSetKey()) {
            this.key = other.key;
        }
        if (other.isSetValue()) {
            this.value = other.value;
        }
    }

    public Property deepCopy() {
        return new Property(this);
    }

    public void clear() {
        this.key = null;
        this.value = null;
    }

    // TBase's access to fields by id. This struct's code reads and writes its fields directly and
    // has no field enum, so there is no id to map.
    public org.apache.thrift.TFieldIdEnum fieldForId(int fieldId) {
        return null;
    }

    /**
     * Unsupported, because there is no field enum to look up; use the public fields or the typed
     * accessors instead.
     */
    public boolean isSet(org.apache.thrift.TFieldIdEnum field) {
        throw new UnsupportedOperationException("no field enum for " + getClass().getSimpleName());
    }

    public Object getFieldValue(org.apache.thrift.TFieldIdEnum field) {
        throw new UnsupportedOperationException("no field enum for " + getClass().getSimpleName());
    }

    public void setFieldValue(org.apache.thrift.TFieldIdEnum field, Object value) {
        throw new UnsupportedOperationException("no field enum for " + getClass().getSimpleName());
    }
}
