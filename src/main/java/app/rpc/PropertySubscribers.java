/*
 * Carries one property and two lists of data sources, one for valid subscribers and one for
 * invalid ones, and moves them over a Thrift protocol. read fills fields by matching each incoming
 * field id and wire type, and write emits ids 1 to 3 in ascending order, leaving out any null
 * field. All three fields are objects, so presence means non-null and no separate flag array is
 * kept. equals, hashCode and compareTo all walk the fields in id order and handle presence before
 * value.
 */
package app.rpc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.thrift.HashCodeBuilder;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import app.export.DataSource2;
import app.publish.Property;

public class PropertySubscribers implements TBase, Serializable {
    /**
     * Type codes are Thrift's STRUCT (12) and LIST (15), and the short is the id that read
     * switches on, so both ends must agree on it.
     */
    public static final TField PROPERTY_FIELD_DESC = new TField("property", (byte) 12, (short) 1);
    public static final TField VALID_SUBSCRIBERS_FIELD_DESC = new TField("validSubscribers", (byte) 15, (short) 2);
    public static final TField INVALID_SUBSCRIBERS_FIELD_DESC = new TField("invalidSubscribers", (byte) 15, (short) 3);
    public Property property;
    public List<DataSource2> validSubscribers;
    public List<DataSource2> invalidSubscribers;

    public PropertySubscribers() {
    }

    /**
     * invalidSubscribers stays null, so write leaves out field 3 until it is set. The list
     * argument is stored as passed, not copied.
     */
    public PropertySubscribers(Property property, List<DataSource2> list) {
        this();
        this.property = property;
        this.validSubscribers = list;
    }

    /**
     * Deep copy: the Property and each DataSource2 are rebuilt through their copy constructors.
     * Null lists stay null, so presence is preserved.
     */
    public PropertySubscribers(PropertySubscribers other) {
        if (other.property != null) {
            this.property = new Property(other.property);
        }
        if (other.validSubscribers != null) {
            ArrayList copy = new ArrayList();
            for (DataSource2 element : other.validSubscribers) {
                copy.add(new DataSource2(element));
            }
            this.validSubscribers = copy;
        }
        if (other.invalidSubscribers != null) {
            ArrayList copy = new ArrayList();
            for (DataSource2 element : other.invalidSubscribers) {
                copy.add(new DataSource2(element));
            }
            this.invalidSubscribers = copy;
        }
    }

    public PropertySubscribers deepCopy() {
        return new PropertySubscribers(this);
    }

    public void clear() {
        this.property = null;
        this.validSubscribers = null;
        this.invalidSubscribers = null;
    }

    public Property getProperty() {
        return this.property;
    }

    public void setProperty(Property property) {
        this.property = property;
    }

    public void clearProperty() {
        this.property = null;
    }

    public boolean isSetProperty() {
        return this.property != null;
    }

    /**
     * Passing true does nothing, because presence comes only from a non-null value.
     */
    public void setPropertyIsSet(boolean set) {
        if (!set) {
            this.property = null;
        }
    }

    /**
     * A null list and an empty list both give 0; isSetValidSubscribers distinguishes them.
     */
    public int getValidSubscribersSize() {
        return this.validSubscribers == null ? 0 : this.validSubscribers.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is absent.
     */
    public Iterator<DataSource2> validSubscribersIterator() {
        if (this.validSubscribers == null) {
            return null;
        }
        return this.validSubscribers.iterator();
    }

    /**
     * Creates the list on first add, which also makes field 2 present for write.
     */
    public void addToValidSubscribers(DataSource2 elem) {
        if (this.validSubscribers == null) {
            this.validSubscribers = new ArrayList();
        }
        this.validSubscribers.add(elem);
    }

    public List<DataSource2> getValidSubscribers() {
        return this.validSubscribers;
    }

    public void setValidSubscribers(List<DataSource2> validSubscribers) {
        this.validSubscribers = validSubscribers;
    }

    public void clearValidSubscribers() {
        this.validSubscribers = null;
    }

    public boolean isSetValidSubscribers() {
        return this.validSubscribers != null;
    }

    public void setValidSubscribersIsSet(boolean set) {
        if (!set) {
            this.validSubscribers = null;
        }
    }

    /**
     * Gives 0 for both null and empty.
     */
    public int getInvalidSubscribersSize() {
        return this.invalidSubscribers == null ? 0 : this.invalidSubscribers.size();
    }

    /**
     * Null when absent, so callers must check before iterating.
     */
    public Iterator<DataSource2> invalidSubscribersIterator() {
        if (this.invalidSubscribers == null) {
            return null;
        }
        return this.invalidSubscribers.iterator();
    }

    /**
     * Lazily creates the list, making field 3 present from the first add.
     */
    public void addToInvalidSubscribers(DataSource2 elem) {
        if (this.invalidSubscribers == null) {
            this.invalidSubscribers = new ArrayList();
        }
        this.invalidSubscribers.add(elem);
    }

    public List<DataSource2> getInvalidSubscribers() {
        return this.invalidSubscribers;
    }

    public void setInvalidSubscribers(List<DataSource2> invalidSubscribers) {
        this.invalidSubscribers = invalidSubscribers;
    }

    public void clearInvalidSubscribers() {
        this.invalidSubscribers = null;
    }

    public boolean isSetInvalidSubscribers() {
        return this.invalidSubscribers != null;
    }

    public void setInvalidSubscribersIsSet(boolean set) {
        if (!set) {
            this.invalidSubscribers = null;
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof PropertySubscribers) {
            return deepEquals((PropertySubscribers) that);
        }
        return false;
    }

    /**
     * For each field, two nulls match, exactly one null fails, and two non-nulls compare by value:
     * isEqualTo for the property and List.equals, element by element in order, for the lists.
     */
    public boolean deepEquals(PropertySubscribers that) {
        if (that == null) {
            return false;
        }
        boolean this_present_property = isSetProperty();
        boolean that_present_property = that.isSetProperty();
        // Example: property null here and set there makes the first clause true and the second
        // true through the negated presence, so equality fails at once.
        if ((this_present_property || that_present_property) && (!this_present_property || !that_present_property || !this.property.isEqualTo(that.property))) {
            return false;
        }
        boolean this_present_validSubscribers = isSetValidSubscribers();
        boolean that_present_validSubscribers = that.isSetValidSubscribers();
        if ((this_present_validSubscribers || that_present_validSubscribers) && (!this_present_validSubscribers || !that_present_validSubscribers || !this.validSubscribers.equals(that.validSubscribers))) {
            return false;
        }
        boolean this_present_invalidSubscribers = isSetInvalidSubscribers();
        boolean that_present_invalidSubscribers = that.isSetInvalidSubscribers();
        if ((this_present_invalidSubscribers || that_present_invalidSubscribers) && (!this_present_invalidSubscribers || !that_present_invalidSubscribers || !this.invalidSubscribers.equals(that.invalidSubscribers))) {
            return false;
        }
        return true;
    }

    /**
     * A presence flag goes in before each value, so null and empty lists feed different input,
     * matching the way equals tells them apart.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_property = isSetProperty();
        builder.append(present_property);
        if (present_property) {
            builder.append(this.property);
        }
        boolean present_validSubscribers = isSetValidSubscribers();
        builder.append(present_validSubscribers);
        if (present_validSubscribers) {
            builder.append(this.validSubscribers);
        }
        boolean present_invalidSubscribers = isSetInvalidSubscribers();
        builder.append(present_invalidSubscribers);
        if (present_invalidSubscribers) {
            builder.append(this.invalidSubscribers);
        }
        return builder.toHashCode();
    }

    /**
     * Objects of different classes order by class name, and a null other throws
     * NullPointerException. Otherwise presence is compared before value for each field in id
     * order, and a value is compared only when both sides are present.
     */
    public int compareTo(Object other) {
        int lastComparison;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        PropertySubscribers typedOther = (PropertySubscribers) other;
        int lastComparison2 = TBaseHelper.compareTo(isSetProperty(), typedOther.isSetProperty());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetProperty() && (lastComparison = this.property.compareTo(typedOther.property)) != 0) {
            return lastComparison;
        }
        int lastComparison3 = TBaseHelper.compareTo(isSetValidSubscribers(), typedOther.isSetValidSubscribers());
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetValidSubscribers() && (lastComparison = TBaseHelper.compareTo(this.validSubscribers, typedOther.validSubscribers)) != 0) {
            return lastComparison;
        }
        int lastComparison4 = TBaseHelper.compareTo(isSetInvalidSubscribers(), typedOther.isSetInvalidSubscribers());
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        // Last field: returns 0 when absent on both sides or equal, and the list comparison
        // otherwise.
        if (!isSetInvalidSubscribers() || (lastComparison = TBaseHelper.compareTo(this.invalidSubscribers, typedOther.invalidSubscribers)) == 0) {
            return 0;
        }
        return lastComparison;
    }

    /**
     * Loops until the STOP marker (type 0), then calls validate. Unknown ids, and known ids with
     * an unexpected type, are skipped. clear is not called first, so a field missing from the
     * stream keeps its earlier value.
     */
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                iprot.readStructEnd();
                validate();
                return;
            }
            // Loop counter for field 3, reset for every field read.
            int i = 0;
            switch (field.id) {
                case 1:
                    if (field.type != 12) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        // A fresh Property replaces any existing one before being filled from the
                        // stream.
                        this.property = new Property();
                        this.property.read(iprot);
                        break;
                    }
                case 2:
                    if (field.type != 15) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        TList validList = iprot.readListBegin();
                        // Sized from the header count, then exactly that many DataSource2 structs
                        // are read in order.
                        this.validSubscribers = new ArrayList(validList.size);
                        for (int index = 0; index < validList.size; index++) {
                            DataSource2 element = new DataSource2();
                            element.read(iprot);
                            this.validSubscribers.add(element);
                        }
                        iprot.readListEnd();
                        break;
                    }
                case 3:
                    if (field.type != 15) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        TList invalidList = iprot.readListBegin();
                        // A new list replaces the old one, so a repeated field 3 keeps only the
                        // last list read.
                        this.invalidSubscribers = new ArrayList(invalidList.size);
                        while (i < invalidList.size) {
                            DataSource2 element = new DataSource2();
                            element.read(iprot);
                            this.invalidSubscribers.add(element);
                            i++;
                        }
                        iprot.readListEnd();
                        break;
                    }
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // Called after every field, including skipped ones, to keep the protocol framing in
            // step.
            iprot.readFieldEnd();
        }
    }

    /**
     * Null fields are left out entirely, so a reader sees them as absent and keeps its own value.
     * validate checks nothing, so it never stops a write.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(new TStruct("PropertySubscribers"));
        if (this.property != null) {
            oprot.writeFieldBegin(PROPERTY_FIELD_DESC);
            this.property.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.validSubscribers != null) {
            oprot.writeFieldBegin(VALID_SUBSCRIBERS_FIELD_DESC);
            // The header declares element type STRUCT and the count before the elements, so the
            // count must match the writes that follow.
            oprot.writeListBegin(new TList((byte) 12, this.validSubscribers.size()));
            for (DataSource2 subscriber : this.validSubscribers) {
                subscriber.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        if (this.invalidSubscribers != null && this.invalidSubscribers != null) {
            oprot.writeFieldBegin(INVALID_SUBSCRIBERS_FIELD_DESC);
            oprot.writeListBegin(new TList((byte) 12, this.invalidSubscribers.size()));
            for (DataSource2 subscriber : this.invalidSubscribers) {
                subscriber.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        // The stop marker ends the struct and lets read's loop return.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * The property and validSubscribers are always printed, with "null" when absent.
     * invalidSubscribers appears only when it is non-null.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("PropertySubscribers(");
        sb.append("property:");
        if (this.property == null) {
            sb.append("null");
        } else {
            sb.append(this.property);
        }
        sb.append(", ");
        sb.append("validSubscribers:");
        if (this.validSubscribers == null) {
            sb.append("null");
        } else {
            sb.append(this.validSubscribers);
        }
        if (isSetInvalidSubscribers()) {
            sb.append(", ");
            sb.append("invalidSubscribers:");
            if (this.invalidSubscribers == null) {
                sb.append("null");
            } else {
                sb.append(this.invalidSubscribers);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks no required fields, so any mix of present and absent fields passes.
     */
    public void validate() throws TException {
    }

    // TBase's access to fields by id. This struct's code reads and writes its fields directly and
    // has no field enum, so there is no id to map.
    public org.apache.thrift.TFieldIdEnum fieldForId(int fieldId) {
        return null;
    }

    /**
     * Field access by enum is not available here; callers use the named accessors instead.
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
