/*
 * Holds a notification policy as two optional fields, a PolicyType and a string, and moves it to
 * and from a Thrift protocol. A field counts as set exactly when its reference is non-null. The
 * isSet, unset and setIsSet methods, isEqualTo, hashCode, compareTo and write all test for null
 * instead of keeping separate flags. write emits only non-null fields under ids 1 and 2. read
 * fills them back, turning the I32 for id 1 into a PolicyType through findByValue. The generic
 * accessors keyed by TFieldIdEnum are not supported.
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

/**
 * A notification policy: its type and an optional value.
 */
public class NotificationPolicy implements TBase, Serializable {


    /**
     * Field id 1 with wire type 8, the Thrift I32 code; the policy type travels as its integer
     * value, not as a name.
     */
    public static final TField POLICY_TYPE_FIELD = new TField("policyType", (byte) 8, (short) 1);

    /**
     * Field id 2 with wire type 11, the Thrift STRING code.
     */
    public static final TField POLICY_VALUE_FIELD = new TField("policyValue", (byte) 11, (short) 2);

    /**
     * The notification policy type.
     */
    public PolicyType policyType;

    /**
     * The notification policy value.
     */
    public String policyValue;

    @Override
    public int compareTo(Object other) {
        // Objects of another class are ordered by class name, so the cast below only ever sees
        // NotificationPolicy instances.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            NotificationPolicy typedOther = (NotificationPolicy) other;
            // Presence is compared first, and an unset field sorts before a set one; the values
            // themselves are compared only when both sides have the field.
            lastComparison = TBaseHelper.compareTo(this.isSetPolicyType(), typedOther.isSetPolicyType());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetPolicyType()) {
                    lastComparison = TBaseHelper.compareTo(this.policyType, typedOther.policyType);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                // Reached only when the policy types tie, so policyValue acts as the secondary
                // sort key.
                lastComparison = TBaseHelper.compareTo(this.isSetPolicyValue(), typedOther.isSetPolicyValue());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetPolicyValue()) {
                        lastComparison = TBaseHelper.compareTo(this.policyValue, typedOther.policyValue);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            // Delegates to isEqualTo, which treats two unset fields as equal and a set field
            // against an unset one as unequal.
            return other instanceof NotificationPolicy ? this.isEqualTo((NotificationPolicy) other) : false;
        }
    }

    @Override
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        // A presence flag goes in before each value, so an unset field and a set one feed the
        // builder different sequences, matching how isEqualTo separates them.
        boolean present = this.isSetPolicyType();
        builder.append(present);

        if (present) {
            // The type is hashed by its integer value; PolicyType overrides neither equals nor
            // hashCode, so hashing the int keeps the result independent of object identity.
            builder.append(this.policyType.getValue());
        }

        present = this.isSetPolicyValue();
        builder.append(present);
        if (present) {
            builder.append(this.policyValue);
        }

        return builder.toHashCode();
    }

    /**
     * Has no checks, so read and write accept either field being unset.
     */
    public void validate() throws TException {
    }

    public void unsetPolicyValue() {
        this.policyValue = null;
    }

    public void unsetPolicyType() {
        this.policyType = null;
    }

    /**
     * Presence is the non-null reference itself, so passing true changes nothing and only false
     * has an effect, clearing the value.
     */
    public void setPolicyValueIsSet(boolean isSet) {
        if (!isSet) {
            this.policyValue = null;
        }

    }

    public void setPolicyValue(String policyValue) {
        this.policyValue = policyValue;
    }

    /**
     * As with the value, true is a no-op and false clears the type.
     */
    public void setPolicyTypeIsSet(boolean isSet) {
        if (!isSet) {
            this.policyType = null;
        }

    }

    @Override
    public void read(TProtocol iprot) throws TException {
        TField field;
        // Reads fields until the STOP marker, type 0. Nothing is cleared first, so a field absent
        // from the input keeps whatever value the object held before the call.
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    // A type other than I32 under id 1 is skipped rather than rejected, as are
                    // unknown ids in the default branch, so input with extra or mistyped fields
                    // still parses.
                    if (field.type == TType.I32) {
                        // findByValue returns null for any integer outside 0 to 2, which leaves
                        // the type unset. For example, 5 on the wire reads back as policyType
                        // null, and a later write then omits the field.
                        this.policyType = PolicyType.findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == TType.STRING) {
                        this.policyValue = iprot.readString();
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

    public void setPolicyType(PolicyType policyType) {
        this.policyType = policyType;
    }

    public boolean isSetPolicyValue() {
        return this.policyValue != null;
    }


    @Override
    public String toString() {
        // For an unset type and a value of abc this yields NotificationPolicy(policyType:null,
        // policyValue:abc).
        StringBuffer buffer = new StringBuffer("NotificationPolicy(");
        buffer.append("policyType:");
        if (this.policyType == null) {
            buffer.append("null");
        } else {
            buffer.append(this.policyType);
        }
        buffer.append(", ");
        buffer.append("policyValue:");
        if (this.policyValue == null) {
            buffer.append("null");
        } else {
            buffer.append(this.policyValue);
        }
        buffer.append(")");
        return buffer.toString();
    }

    public boolean isSetPolicyType() {
        return this.policyType != null;
    }


    public String getPolicyValue() {
        return this.policyValue;
    }

    public PolicyType getPolicyType() {
        return this.policyType;
    }


    @Override
    public void write(TProtocol oprot) throws TException {
        // Only non-null fields are written, followed by a field STOP. An unset field is therefore
        // simply absent on the wire, and a freshly constructed reader leaves it null.
        validate();
        TStruct struct = new TStruct("NotificationPolicy");
        oprot.writeStructBegin(struct);
        if (this.policyType != null) {
            oprot.writeFieldBegin(POLICY_TYPE_FIELD);
            oprot.writeI32(this.policyType.getValue());
            oprot.writeFieldEnd();
        }
        if (this.policyValue != null) {
            oprot.writeFieldBegin(POLICY_VALUE_FIELD);
            oprot.writeString(this.policyValue);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Checks fields in the same order as compareTo: presence must match, and when both sides are
     * set the values must be equal.
     */
    public boolean isEqualTo(NotificationPolicy other) {
        if (other == null) {
            return false;
        } else {
            boolean thisPresent = this.isSetPolicyType();
            boolean otherPresent = other.isSetPolicyType();
            if (thisPresent || otherPresent) {
                if (!thisPresent || !otherPresent) {
                    return false;
                }

                // In effect a reference comparison, since PolicyType inherits Object.equals.
                // Values read from the wire are the shared constants returned by findByValue, so
                // they compare equal to those constants.
                if (!this.policyType.equals(other.policyType)) {
                    return false;
                }
            }

            thisPresent = this.isSetPolicyValue();
            otherPresent = other.isSetPolicyValue();
            if (thisPresent || otherPresent) {
                if (!thisPresent || !otherPresent) {
                    return false;
                }

                if (!this.policyValue.equals(other.policyValue)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * copy and deepCopy both go through the copy constructor.
     */
    public NotificationPolicy copy() {
        return new NotificationPolicy(this);
    }

    /**
     * Same effect as clear: both fields become unset.
     */
    public void clearFields() {
        this.policyType = null;
        this.policyValue = null;

    }

    public NotificationPolicy() {
    }

    public NotificationPolicy(PolicyType policyType, String policyValue) {
        this();
        this.policyType = policyType;
        this.policyValue = policyValue;
    }

    /**
     * Copies references only. String is immutable and PolicyType has just a final int field, so
     * sharing either reference cannot let one copy change the other.
     */
    public NotificationPolicy(NotificationPolicy other) {
        if (other.isSetPolicyType()) {
            this.policyType = other.policyType;
        }
        if (other.isSetPolicyValue()) {
            this.policyValue = other.policyValue;
        }
    }

    public NotificationPolicy deepCopy() {
        return new NotificationPolicy(this);
    }

    public void clear() {
        this.policyType = null;
        this.policyValue = null;
    }

    // TBase's access to fields by id. This struct's code reads and writes its fields directly and
    // has no field enum, so there is no id to map.
    public org.apache.thrift.TFieldIdEnum fieldForId(int fieldId) {
        return null;
    }

    /**
     * Generic access by TFieldIdEnum is unsupported; the public fields and typed accessors are the
     * only way to reach the fields.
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
