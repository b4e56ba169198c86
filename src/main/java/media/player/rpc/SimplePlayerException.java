/*
 * Carries an error code and text as a Thrift struct that can also be thrown as a Java exception.
 * read decodes fields by id from a TProtocol, and write encodes only the non-null fields and then
 * a stop marker. Both call validate, which checks nothing. A null field counts as unset
 * throughout: the isSet methods, copying, comparison and equality all test for null instead of
 * keeping separate flags.
 */
package media.player.rpc;

import java.io.Serializable;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class SimplePlayerException extends Exception implements TBase, Serializable {
  /**
   * Type 8 is TType.I32 and type 11 is TType.STRING, and ids 1 and 2 are the cases read switches
   * on.
   */
  public static final TField ERROR_FIELD = new TField("error", (byte)8, (short)1);
  public static final TField MESSAGE_FIELD = new TField("message", (byte)11, (short)2);
  public ErrorCode error;
  public String message;

  public SimplePlayerException() {
  }

  public SimplePlayerException(ErrorCode error, String message) {
    this();
    this.error = error;
    this.message = message;
  }

  /**
   * Copies references only; ErrorCode holds just a final int and String is immutable, so sharing
   * them lets neither copy change the other.
   */
  public SimplePlayerException(SimplePlayerException other) {
    super();
    if (other.isSetError()) {
      this.error = other.error;
    }
    if (other.isSetMessage()) {
      this.message = other.message;
    }
  }

  public SimplePlayerException deepCopy() {
    return new SimplePlayerException(this);
  }

  public void clear() {
    this.error = null;
    this.message = null;
  }

  public ErrorCode getError() {
    return this.error;
  }

  public void setError(ErrorCode error) {
    this.error = error;
  }

  public void clearError() {
    this.error = null;
  }

  /** Returns true if field error is set (has been assigned a value) and false otherwise */
  public boolean isSetError() {
    return this.error != null;
  }

  /**
   * Passing false clears the field; passing true does nothing, since a field becomes set only by
   * assigning a non-null value.
   */
  public void setErrorSet(boolean __value) {
    if (!__value) {
      this.error = null;
    }
  }

  /**
   * Overrides Throwable.getMessage, so code catching this exception sees the Thrift message field,
   * which is null until assigned.
   */
  public String getMessage() {
    return this.message;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void clearMessage() {
    this.message = null;
  }

  /** Returns true if field message is set (has been assigned a value) and false otherwise */
  public boolean isSetMessage() {
    return this.message != null;
  }

  public void setMessageSet(boolean __value) {
    if (!__value) {
      this.message = null;
    }
  }

  public void read(TProtocol iprot) throws TException {
    iprot.readStructBegin();
    while (true)
    {
      TField __field = iprot.readFieldBegin();
      // A STOP field ends the struct; fields may arrive in any order before it.
      if (__field.type == TType.STOP) { 
        break;
      }
      switch (__field.id)
      {
        case 1: 
          if (__field.type == TType.I32) {
            // An unknown code such as 7 makes findByValue return null, so the field reads back as
            // unset instead of failing.
            this.error = ErrorCode.findByValue(iprot.readI32());
          } else { 
            // A field whose type does not match its id is skipped, not rejected, which keeps the
            // stream aligned for the next field; unknown ids below are skipped the same way.
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        case 2: 
          if (__field.type == TType.STRING) {
            this.message = iprot.readString();
          } else { 
            TProtocolUtil.skip(iprot, __field.type);
          }
          break;
        default: 
          TProtocolUtil.skip(iprot, __field.type);
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    validate();
  }

  public void write(TProtocol oprot) throws TException {
    validate();

    oprot.writeStructBegin(new TStruct("SimplePlayerException"));
    // Null fields are left out entirely, so a reader sees them as unset; a cleared exception
    // writes only the stop marker.
    if (this.error != null) {
      oprot.writeFieldBegin(ERROR_FIELD);
      oprot.writeI32(this.error.getValue());
      oprot.writeFieldEnd();
    }
    if (this.message != null) {
      oprot.writeFieldBegin(MESSAGE_FIELD);
      oprot.writeString(this.message);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

  public String toString() {
    StringBuffer __sb = new StringBuffer("SimplePlayerException(");
    __sb.append("error:");
    if (this.error == null) {
      __sb.append("null");
    } else {
        __sb.append(this.error);
    }
    __sb.append(", ");
    __sb.append("message:");
    if (this.message == null) {
      __sb.append("null");
    } else {
      __sb.append(this.message);
    }
    __sb.append(")");
    return __sb.toString();
  }

  public void validate() throws TException {
    // nothing to validate
  }

  /**
   * Orders by class name when the classes differ, then field by field. An unset field sorts before
   * a set one, and values are compared only when both are set. For example, an instance with only
   * message set sorts before one with error set, because error is compared first.
   */
  public int compareTo(Object __that) {
    if (!getClass().equals(__that.getClass())) {
      return getClass().getName().compareTo(__that.getClass().getName());
    }

    SimplePlayerException other = (SimplePlayerException)__that;
    int __lastComparison = 0;

    __lastComparison = TBaseHelper.compareTo(isSetError(), other.isSetError());
    if (__lastComparison != 0) {
      return __lastComparison;
    }
    if (this.error != null) {
      __lastComparison = TBaseHelper.compareTo(this.error, other.error);
      if (__lastComparison != 0) {
        return __lastComparison;
      }
    }
    __lastComparison = TBaseHelper.compareTo(isSetMessage(), other.isSetMessage());
    if (__lastComparison != 0) {
      return __lastComparison;
    }
    if (this.message != null) {
      __lastComparison = TBaseHelper.compareTo(this.message, other.message);
      if (__lastComparison != 0) {
        return __lastComparison;
      }
    }
    return 0;
  }

  public boolean equals(Object __that) {
    if (__that == null)
      return false;
    if (__that instanceof SimplePlayerException)
      return this.equalsTo((SimplePlayerException)__that);
    return false;
  }

  public boolean equalsTo(SimplePlayerException __that) {
    if (__that == null)
      return false;

    // A field matches when both sides leave it unset or both set it to equal values. ErrorCode
    // does not override equals, so two codes match only when they are the same object, as
    // findByValue's constants are.
    boolean this_present_error = true && this.isSetError();
    boolean that_present_error = true && __that.isSetError();
    if (this_present_error || that_present_error) {
      if (!(this_present_error && that_present_error))
        return false;
      if (!this.error.equals(__that.error))
        return false;
    }

    boolean this_present_message = true && this.isSetMessage();
    boolean that_present_message = true && __that.isSetMessage();
    if (this_present_message || that_present_message) {
      if (!(this_present_message && that_present_message))
        return false;
      if (!this.message.equals(__that.message))
        return false;
    }

    return true;
  }

  /**
   * Every instance hashes to 0, so equal instances always hash alike.
   */
  public int hashCode() {
    return 0;
  }

    // TBase's access to fields by id. This struct's code reads and writes its fields directly and
    // has no field enum, so there is no id to map.
    public org.apache.thrift.TFieldIdEnum fieldForId(int fieldId) {
        return null;
    }

    /**
     * The field-enum accessors throw because there is no enum to resolve; use the named getters
     * and setters.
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
