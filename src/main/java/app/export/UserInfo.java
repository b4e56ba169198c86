/*
 * Holds a three-string record of userId, firstName and lastName and moves it through the Thrift
 * protocol API: read fills the fields from a TProtocol stream, and write emits them, tagging each
 * field with the ids 1, 2 and 3 from the TField descriptors. A null field counts as unset, so the
 * isSet methods, equality, hashing, ordering, writing and toString all branch on null. Generic
 * TBase access by field enum is not supported, so callers use the named getters and setters
 * instead.
 */
package app.export;

import org.apache.thrift.HashCodeBuilder;

public class UserInfo implements org.apache.thrift.TBase, java.io.Serializable {
    /**
     * The ids 1, 2 and 3 and the STRING type here must match the cases in read, because write tags
     * each field with these descriptors and read dispatches on the id; if the two sides disagree,
     * data lands in the wrong field or is skipped.
     */
    public static final org.apache.thrift.protocol.TField USER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("userId", org.apache.thrift.protocol.TType.STRING, (short) 1);

    public static final org.apache.thrift.protocol.TField FIRST_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("firstName", org.apache.thrift.protocol.TType.STRING, (short) 2);

    public static final org.apache.thrift.protocol.TField LAST_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("lastName", org.apache.thrift.protocol.TType.STRING, (short) 3);

    /**
     * These fields are public and unvalidated: null means unset, and direct assignment has the
     * same effect as the setters.
     */
    public String userId;
    public String firstName;
    public String lastName;

    public UserInfo() {
    }

    /**
     * Leaves firstName and lastName null, that is, unset.
     */
    public UserInfo(
            String userId) {
        this();
        this.userId = userId;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public UserInfo(UserInfo other) {
        // Copies only set fields; Strings are immutable, so sharing the references gives the same
        // result as copying them. A null other throws NullPointerException on the first isSet
        // call.
        if (other.isSetUserId()) {
            this.userId = other.userId;
        }
        if (other.isSetFirstName()) {
            this.firstName = other.firstName;
        }
        if (other.isSetLastName()) {
            this.lastName = other.lastName;
        }
    }

    public UserInfo deepCopy() {
        return new UserInfo(this);
    }

    /**
     * Returns the object to the state left by the no-argument constructor, with every field unset.
     */
    public void clear() {
        this.userId = null;
        this.firstName = null;
        this.lastName = null;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void clearUserId() {
        this.userId = null;
    }

    // Returns true if field userId is set (has been assigned a value) and false otherwise
    public boolean isSetUserId() {
        return this.userId != null;
    }

    /**
     * Passing true has no effect, since a field becomes set only when it is assigned a non-null
     * value; passing false nulls the field.
     */
    public void setUserIdIsSet(boolean __value) {
        if (!__value) {
            this.userId = null;
        }
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void clearFirstName() {
        this.firstName = null;
    }

    // Returns true if field firstName is set (has been assigned a value) and false otherwise
    public boolean isSetFirstName() {
        return this.firstName != null;
    }

    public void setFirstNameIsSet(boolean __value) {
        if (!__value) {
            this.firstName = null;
        }
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void clearLastName() {
        this.lastName = null;
    }

    // Returns true if field lastName is set (has been assigned a value) and false otherwise
    public boolean isSetLastName() {
        return this.lastName != null;
    }

    public void setLastNameIsSet(boolean __value) {
        if (!__value) {
            this.lastName = null;
        }
    }

    /**
     * Null and any object that is not a UserInfo compare unequal; a UserInfo goes on to the
     * field-by-field check.
     */
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof UserInfo)
            return this.equalsUserInfo((UserInfo) that);
        return false;
    }

    public boolean equalsUserInfo(UserInfo that) {
        if (that == null)
            return false;

        // For each field, both unset counts as a match, one set and one unset is a mismatch, and
        // both set compares the strings with String.equals; for example, two objects with userId
        // "a" and no names are equal, but adding firstName "b" to one makes them differ.
        boolean this_present_userId = true && this.isSetUserId();
        boolean that_present_userId = true && that.isSetUserId();
        if (this_present_userId || that_present_userId) {
            if (!(this_present_userId && that_present_userId))
                return false;
            if (!this.userId.equals(that.userId))
                return false;
        }

        boolean this_present_firstName = true && this.isSetFirstName();
        boolean that_present_firstName = true && that.isSetFirstName();
        if (this_present_firstName || that_present_firstName) {
            if (!(this_present_firstName && that_present_firstName))
                return false;
            if (!this.firstName.equals(that.firstName))
                return false;
        }

        boolean this_present_lastName = true && this.isSetLastName();
        boolean that_present_lastName = true && that.isSetLastName();
        if (this_present_lastName || that_present_lastName) {
            if (!(this_present_lastName && that_present_lastName))
                return false;
            if (!this.lastName.equals(that.lastName))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Appends each field's presence flag and then, only when the field is set, its value, so
        // objects that equalsUserInfo treats as equal have the same set fields and strings and
        // therefore produce the same hash.
        HashCodeBuilder builder = new HashCodeBuilder();

        boolean present_userId = true && (isSetUserId());
        builder.append(present_userId);
        if (present_userId)
            builder.append(userId);

        boolean present_firstName = true && (isSetFirstName());
        builder.append(present_firstName);
        if (present_firstName)
            builder.append(firstName);

        boolean present_lastName = true && (isSetLastName());
        builder.append(present_lastName);
        if (present_lastName)
            builder.append(lastName);

        return builder.toHashCode();
    }

    public int compareTo(Object o) {
        // Objects of different classes are ordered by class name instead of by content; a null o
        // throws NullPointerException here.
        if (!getClass().equals(o.getClass())) {
            return getClass().getName().compareTo(o.getClass().getName());
        }

        UserInfo typedOther = (UserInfo) o;

        int lastComparison = 0;

        // Fields are compared in id order; for each field the presence flags are compared first,
        // and the string values only when both sides have it set, so the first field that differs
        // in presence or value decides the result.
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetUserId(), typedOther.isSetUserId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUserId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.userId, typedOther.userId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetFirstName(), typedOther.isSetFirstName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFirstName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.firstName, typedOther.firstName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetLastName(), typedOther.isSetLastName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLastName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lastName, typedOther.lastName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Reads fields in any order until the STOP marker; a known id with the wrong wire type, and
     * any unknown id, are skipped instead of failing. Fields missing from the stream keep whatever
     * value this object already had, so reading into a reused object can mix old and new data
     * unless clear is called first.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        org.apache.thrift.protocol.TField field;
        iprot.readStructBegin();
        while (true) {
            field = iprot.readFieldBegin();
            if (field.type == org.apache.thrift.protocol.TType.STOP) {
                break;
            }
            switch (field.id) {
                case 1: // USER_ID
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.userId = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2: // FIRST_NAME
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.firstName = iprot.readString();
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3: // LAST_NAME
                    if (field.type == org.apache.thrift.protocol.TType.STRING) {
                        this.lastName = iprot.readString();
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
        // Emits only non-null fields, in id order, then the STOP marker that read stops on; an
        // unset field is left out, so a reader sees it as absent.
        validate();

        oprot.writeStructBegin(new org.apache.thrift.protocol.TStruct("UserInfo"));
        if (this.userId != null) {
            oprot.writeFieldBegin(USER_ID_FIELD_DESC);
            oprot.writeString(this.userId);
            oprot.writeFieldEnd();
        }
        if (this.firstName != null) {
            if (isSetFirstName()) {
                if (this.firstName != null) {
                    oprot.writeFieldBegin(FIRST_NAME_FIELD_DESC);
                    oprot.writeString(this.firstName);
                    oprot.writeFieldEnd();
                }
            }
        }
        if (this.lastName != null) {
            if (isSetLastName()) {
                if (this.lastName != null) {
                    oprot.writeFieldBegin(LAST_NAME_FIELD_DESC);
                    oprot.writeString(this.lastName);
                    oprot.writeFieldEnd();
                }
            }
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // userId is always printed, shown as null when unset, while firstName and lastName appear
        // only when set; for example, UserInfo("u1") with lastName "Li" prints UserInfo(userId:u1,
        // lastName:Li).
        StringBuffer sb = new StringBuffer("UserInfo(");
        boolean first = true;

        sb.append("userId:");
        if (this.userId == null) {
            sb.append("null");
        } else {
            sb.append(this.userId);
        }
        // After userId, first is always false, so a comma precedes each later field that is
        // printed.
        first = false;
        if (isSetFirstName()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("firstName:");
            if (this.firstName == null) {
                sb.append("null");
            } else {
                sb.append(this.firstName);
            }
            first = false;
        }
        if (isSetLastName()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("lastName:");
            if (this.lastName == null) {
                sb.append("null");
            } else {
                sb.append(this.lastName);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * The body is empty, so no field is required: read and write both accept a struct with every
     * field unset.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    // TBase's access to fields by id. This struct's code reads and writes its fields directly and
    // has no field enum, so there is no id to map.
    public org.apache.thrift.TFieldIdEnum fieldForId(int fieldId) {
        return null;
    }

    /**
     * These three generic accessors always throw UnsupportedOperationException, so code that walks
     * fields through TFieldIdEnum cannot handle this struct.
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
