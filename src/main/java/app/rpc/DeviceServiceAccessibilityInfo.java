/*
 * Carries one device, its last known access level as an int, and two lists of publishers split
 * into accessible and inaccessible, and moves them over a Thrift protocol. read fills fields by
 * matching each incoming field id and wire type, and write emits ids 1 to 4 in ascending order,
 * leaving out the device and either list when null. Presence of the object fields means non-null,
 * while the int level keeps its own flag in __isset_vector, which the constructors, setters, clear
 * and read update together with the value. compareTo walks the fields in the same id order,
 * comparing presence before value.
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

import app.export.Device;
import app.export.Publisher;

public class DeviceServiceAccessibilityInfo implements TBase, Serializable {
    /**
     * Type codes are Thrift's STRUCT (12), I32 (8) and LIST (15), and the short is the field id
     * that read switches on, so both ends must agree on each id and type.
     */
    public static final TField DEVICE_FIELD_DESC = new TField("device", (byte) 12, (short) 1);
    public static final TField LAST_KNOWN_ACCESS_LEVEL_FIELD_DESC = new TField("lastKnownAccessLevel", (byte) 8, (short) 2);
    public static final TField ACCESSIBLE_SERVICES_FIELD_DESC = new TField("accessibleServices", (byte) 15, (short) 3);
    public static final TField INACCESSIBLE_SERVICES_FIELD_DESC = new TField("inaccessibleServices", (byte) 15, (short) 4);
    /**
     * Same value that clear puts back into lastKnownAccessLevel.
     */
    public static final int DEFAULT_ACCESS_LEVEL = 0;
    public Device device;
    public int lastKnownAccessLevel;
    public List<Publisher> accessibleServices;
    public List<Publisher> inaccessibleServices;
    /**
     * An int cannot be null, so index 0 records whether lastKnownAccessLevel was set.
     */
    public boolean[] __isset_vector;

    public DeviceServiceAccessibilityInfo() {
        // Allocated before any setter runs, because every level setter and isSet method indexes
        // slot 0 directly.
        this.__isset_vector = new boolean[1];
    }

    /**
     * Marks the level as set even when it is 0. inaccessibleServices stays null, so write leaves
     * out field 4 until it is given a list. The list argument is stored as passed, not copied.
     */
    public DeviceServiceAccessibilityInfo(Device device, int lastKnownAccessLevel, List<Publisher> list) {
        this();
        this.device = device;
        this.lastKnownAccessLevel = lastKnownAccessLevel;
        setLastKnownAccessLevelIsSet(true);
        this.accessibleServices = list;
    }

    /**
     * Builds a deep copy: the flag array is copied, and the Device and each Publisher are rebuilt
     * through their copy constructors. A null list stays null rather than becoming empty, so
     * presence carries over unchanged.
     */
    public DeviceServiceAccessibilityInfo(DeviceServiceAccessibilityInfo other) {
        this.__isset_vector = new boolean[1];
        // Copies other's length into a one-slot array; both are created with length 1 by these
        // constructors.
        System.arraycopy(other.__isset_vector, 0, this.__isset_vector, 0, other.__isset_vector.length);
        if (other.device != null) {
            this.device = new Device(other.device);
        }
        this.lastKnownAccessLevel = other.lastKnownAccessLevel;
        if (other.accessibleServices != null) {
            ArrayList copy = new ArrayList();
            for (Publisher element : other.accessibleServices) {
                copy.add(new Publisher(element));
            }
            this.accessibleServices = copy;
        }
        if (other.inaccessibleServices != null) {
            ArrayList copy = new ArrayList();
            for (Publisher element : other.inaccessibleServices) {
                copy.add(new Publisher(element));
            }
            this.inaccessibleServices = copy;
        }
    }

    public DeviceServiceAccessibilityInfo deepCopy() {
        return new DeviceServiceAccessibilityInfo(this);
    }

    /**
     * Clears the level's flag together with its value, so isSetLastKnownAccessLevel then reports
     * false.
     */
    public void clear() {
        this.device = null;
        setLastKnownAccessLevelIsSet(false);
        this.lastKnownAccessLevel = 0;
        this.accessibleServices = null;
        this.inaccessibleServices = null;
    }

    public Device getDevice() {
        return this.device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void clearDevice() {
        this.device = null;
    }

    public boolean isSetDevice() {
        return this.device != null;
    }

    /**
     * Passing true does nothing, because device presence comes only from a non-null value.
     */
    public void setDeviceIsSet(boolean set) {
        if (!set) {
            this.device = null;
        }
    }

    public int getLastKnownAccessLevel() {
        return this.lastKnownAccessLevel;
    }

    public void setLastKnownAccessLevel(int lastKnownAccessLevel) {
        this.lastKnownAccessLevel = lastKnownAccessLevel;
        setLastKnownAccessLevelIsSet(true);
    }

    /**
     * Only the flag is cleared and the old value stays. write still sends that value, since field
     * 2 is written whatever the flag says.
     */
    public void unsetLastKnownAccessLevel() {
        this.__isset_vector[0] = false;
    }

    public boolean isSetLastKnownAccessLevel() {
        return this.__isset_vector[0];
    }

    public void setLastKnownAccessLevelIsSet(boolean set) {
        this.__isset_vector[0] = set;
    }

    /**
     * A null list and an empty list both give 0 here; isSetAccessibleServices tells them apart.
     */
    public int getAccessibleServicesSize() {
        return this.accessibleServices == null ? 0 : this.accessibleServices.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is absent, so callers must check
     * before looping.
     */
    public Iterator<Publisher> accessibleServicesIterator() {
        if (this.accessibleServices == null) {
            return null;
        }
        return this.accessibleServices.iterator();
    }

    /**
     * Creates the list on the first add, which also makes field 3 present for write and equals.
     */
    public void addToAccessibleServices(Publisher elem) {
        if (this.accessibleServices == null) {
            this.accessibleServices = new ArrayList();
        }
        this.accessibleServices.add(elem);
    }

    public List<Publisher> getAccessibleServices() {
        return this.accessibleServices;
    }

    public void setAccessibleServices(List<Publisher> accessibleServices) {
        this.accessibleServices = accessibleServices;
    }

    public void clearAccessibleServices() {
        this.accessibleServices = null;
    }

    public boolean isSetAccessibleServices() {
        return this.accessibleServices != null;
    }

    public void setAccessibleServicesIsSet(boolean set) {
        if (!set) {
            this.accessibleServices = null;
        }
    }

    /**
     * Gives 0 for both null and empty, as with the accessible list.
     */
    public int getInaccessibleServicesSize() {
        return this.inaccessibleServices == null ? 0 : this.inaccessibleServices.size();
    }

    /**
     * Null when the list is absent, not an empty iterator.
     */
    public Iterator<Publisher> inaccessibleServicesIterator() {
        if (this.inaccessibleServices == null) {
            return null;
        }
        return this.inaccessibleServices.iterator();
    }

    /**
     * Creates the list lazily, which makes field 4 present from the first add.
     */
    public void addToInaccessibleServices(Publisher elem) {
        if (this.inaccessibleServices == null) {
            this.inaccessibleServices = new ArrayList();
        }
        this.inaccessibleServices.add(elem);
    }

    public List<Publisher> getInaccessibleServices() {
        return this.inaccessibleServices;
    }

    public void setInaccessibleServices(List<Publisher> inaccessibleServices) {
        this.inaccessibleServices = inaccessibleServices;
    }

    public void clearInaccessibleServices() {
        this.inaccessibleServices = null;
    }

    public boolean isSetInaccessibleServices() {
        return this.inaccessibleServices != null;
    }

    public void setInaccessibleServicesIsSet(boolean set) {
        if (!set) {
            this.inaccessibleServices = null;
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        // Any object that is not a DeviceServiceAccessibilityInfo, including a subclass check that
        // fails, compares unequal.
        if (that instanceof DeviceServiceAccessibilityInfo) {
            return deepEquals((DeviceServiceAccessibilityInfo) that);
        }
        return false;
    }

    /**
     * For each object field, two nulls match, exactly one null fails, and two non-nulls compare by
     * value: isEqualTo for the device and List.equals, element by element in order, for the lists.
     */
    public boolean deepEquals(DeviceServiceAccessibilityInfo that) {
        if (that == null) {
            return false;
        }
        boolean this_present_device = isSetDevice();
        boolean that_present_device = that.isSetDevice();
        // Fails when only one side is present, or when both are present and differ. Example:
        // device null on both sides skips the whole test. Device null on one side only makes the
        // second clause true, so the method returns false.
        if ((this_present_device || that_present_device) && (!this_present_device || !that_present_device || !this.device.isEqualTo(that.device))) {
            return false;
        }
        // Presence is fixed at true on both sides, so only the two int values are compared and the
        // isset flag takes no part in equality.
        boolean this_present_lastKnownAccessLevel = true;
        boolean that_present_lastKnownAccessLevel = true;
        if ((this_present_lastKnownAccessLevel || that_present_lastKnownAccessLevel) && (!this_present_lastKnownAccessLevel || !that_present_lastKnownAccessLevel || this.lastKnownAccessLevel != that.lastKnownAccessLevel)) {
            return false;
        }
        boolean this_present_accessibleServices = isSetAccessibleServices();
        boolean that_present_accessibleServices = that.isSetAccessibleServices();
        if ((this_present_accessibleServices || that_present_accessibleServices) && (!this_present_accessibleServices || !that_present_accessibleServices || !this.accessibleServices.equals(that.accessibleServices))) {
            return false;
        }
        boolean this_present_inaccessibleServices = isSetInaccessibleServices();
        boolean that_present_inaccessibleServices = that.isSetInaccessibleServices();
        if ((this_present_inaccessibleServices || that_present_inaccessibleServices) && (!this_present_inaccessibleServices || !that_present_inaccessibleServices || !this.inaccessibleServices.equals(that.inaccessibleServices))) {
            return false;
        }
        return true;
    }

    /**
     * Appends a presence flag before each value, so a null list and an empty list add different
     * input. The level is appended with a constant true, matching how equals ignores its flag.
     */
    public int hashCode() {
        HashCodeBuilder builder = new HashCodeBuilder();
        boolean present_device = isSetDevice();
        builder.append(present_device);
        if (present_device) {
            builder.append(this.device);
        }
        builder.append(true);
        builder.append(this.lastKnownAccessLevel);
        boolean present_accessibleServices = isSetAccessibleServices();
        builder.append(present_accessibleServices);
        if (present_accessibleServices) {
            builder.append(this.accessibleServices);
        }
        boolean present_inaccessibleServices = isSetInaccessibleServices();
        builder.append(present_inaccessibleServices);
        if (present_inaccessibleServices) {
            builder.append(this.inaccessibleServices);
        }
        return builder.toHashCode();
    }

    /**
     * Objects of different classes order by class name. Otherwise the fields are compared in id
     * order, presence first and then the value, only when presence matched and this side is
     * present. Unlike equals, the level takes part here only through its isset flag, so two
     * objects with equal levels but different flags compare non-zero.
     */
    public int compareTo(Object other) {
        int lastComparison;
        // A null other throws NullPointerException here, through getClass.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        DeviceServiceAccessibilityInfo typedOther = (DeviceServiceAccessibilityInfo) other;
        int lastComparison2 = TBaseHelper.compareTo(isSetDevice(), typedOther.isSetDevice());
        if (lastComparison2 != 0) {
            return lastComparison2;
        }
        if (isSetDevice() && (lastComparison = this.device.compareTo(typedOther.device)) != 0) {
            return lastComparison;
        }
        int lastComparison3 = TBaseHelper.compareTo(isSetLastKnownAccessLevel(), typedOther.isSetLastKnownAccessLevel());
        if (lastComparison3 != 0) {
            return lastComparison3;
        }
        if (isSetLastKnownAccessLevel() && (lastComparison2 = TBaseHelper.compareTo(this.lastKnownAccessLevel, typedOther.lastKnownAccessLevel)) != 0) {
            return lastComparison2;
        }
        int lastComparison4 = TBaseHelper.compareTo(isSetAccessibleServices(), typedOther.isSetAccessibleServices());
        if (lastComparison4 != 0) {
            return lastComparison4;
        }
        if (isSetAccessibleServices() && (lastComparison2 = TBaseHelper.compareTo(this.accessibleServices, typedOther.accessibleServices)) != 0) {
            return lastComparison2;
        }
        int lastComparison5 = TBaseHelper.compareTo(isSetInaccessibleServices(), typedOther.isSetInaccessibleServices());
        if (lastComparison5 != 0) {
            return lastComparison5;
        }
        // Last field: returns 0 when the list is absent on both sides or the lists compare equal,
        // and the list comparison otherwise.
        if (!isSetInaccessibleServices() || (lastComparison2 = TBaseHelper.compareTo(this.inaccessibleServices, typedOther.inaccessibleServices)) == 0) {
            return 0;
        }
        return lastComparison2;
    }

    /**
     * Loops until the STOP marker (type 0), then calls validate. An unknown id, or a known id with
     * an unexpected wire type, is skipped with TProtocolUtil.skip, so extra or mistyped fields
     * from a peer do not stop parsing. read does not call clear first, so a field missing from the
     * stream keeps whatever value this object already held.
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
            // Loop counter for field 4, reset at the start of every field.
            int i = 0;
            switch (field.id) {
                case 1:
                    if (field.type != 12) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        // Replaces any existing device with a fresh instance filled from the
                        // stream.
                        this.device = new Device();
                        this.device.read(iprot);
                        break;
                    }
                case 2:
                    if (field.type != 8) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        this.lastKnownAccessLevel = iprot.readI32();
                        // The flag is set only when field 2 arrives with the I32 type; a skipped
                        // field 2 leaves it as it was.
                        setLastKnownAccessLevelIsSet(true);
                        break;
                    }
                case 3:
                    if (field.type != 15) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        TList accessibleList = iprot.readListBegin();
                        // Sized from the count in the list header, then exactly that many
                        // Publisher structs are read in order.
                        this.accessibleServices = new ArrayList(accessibleList.size);
                        for (int index = 0; index < accessibleList.size; index++) {
                            Publisher element = new Publisher();
                            element.read(iprot);
                            this.accessibleServices.add(element);
                        }
                        iprot.readListEnd();
                        break;
                    }
                case 4:
                    if (field.type != 15) {
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                    } else {
                        TList inaccessibleList = iprot.readListBegin();
                        // A new list replaces the old one, so a repeated field 4 keeps only the
                        // last list read.
                        this.inaccessibleServices = new ArrayList(inaccessibleList.size);
                        while (i < inaccessibleList.size) {
                            Publisher element = new Publisher();
                            element.read(iprot);
                            this.inaccessibleServices.add(element);
                            i++;
                        }
                        iprot.readListEnd();
                        break;
                    }
                default:
                    TProtocolUtil.skip(iprot, field.type);
                    break;
            }
            // Called after every field, including skipped and unknown ones, to keep the protocol
            // framing in step.
            iprot.readFieldEnd();
        }
    }

    /**
     * validate runs first, and since it checks nothing it never throws here. Field 2 is always
     * written even when its flag is unset, so a receiver's flag always ends up set after read. A
     * null device or list is left out entirely rather than written as empty.
     */
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(new TStruct("DeviceServiceAccessibilityInfo"));
        if (this.device != null) {
            oprot.writeFieldBegin(DEVICE_FIELD_DESC);
            this.device.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(LAST_KNOWN_ACCESS_LEVEL_FIELD_DESC);
        oprot.writeI32(this.lastKnownAccessLevel);
        oprot.writeFieldEnd();
        if (this.accessibleServices != null) {
            oprot.writeFieldBegin(ACCESSIBLE_SERVICES_FIELD_DESC);
            // The header declares element type STRUCT and the element count before the elements,
            // so the count must equal the number of writes that follow.
            oprot.writeListBegin(new TList((byte) 12, this.accessibleServices.size()));
            for (Publisher service : this.accessibleServices) {
                service.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        if (this.inaccessibleServices != null && this.inaccessibleServices != null) {
            oprot.writeFieldBegin(INACCESSIBLE_SERVICES_FIELD_DESC);
            oprot.writeListBegin(new TList((byte) 12, this.inaccessibleServices.size()));
            for (Publisher service : this.inaccessibleServices) {
                service.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        // The stop marker ends the struct; read's loop depends on it to return.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * The device and accessibleServices are always printed, with "null" when absent. The
     * inaccessibleServices section appears only when that list is non-null.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer("DeviceServiceAccessibilityInfo(");
        sb.append("device:");
        if (this.device == null) {
            sb.append("null");
        } else {
            sb.append(this.device);
        }
        sb.append(", ");
        sb.append("lastKnownAccessLevel:");
        sb.append(this.lastKnownAccessLevel);
        sb.append(", ");
        sb.append("accessibleServices:");
        if (this.accessibleServices == null) {
            sb.append("null");
        } else {
            sb.append(this.accessibleServices);
        }
        if (isSetInaccessibleServices()) {
            sb.append(", ");
            sb.append("inaccessibleServices:");
            if (this.inaccessibleServices == null) {
                sb.append("null");
            } else {
                sb.append(this.inaccessibleServices);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks no required fields, so read and write accept any combination of present and absent
     * fields.
     */
    public void validate() throws TException {
    }

    // TBase's access to fields by id. This struct's code reads and writes its fields directly and
    // has no field enum, so there is no id to map.
    public org.apache.thrift.TFieldIdEnum fieldForId(int fieldId) {
        return null;
    }

    /**
     * Field access by enum is not available here; callers use the named isSet, get and set methods
     * instead.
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
