/*
 * Carries four remote calls about a publisher's properties over Apache Thrift. Each call names a
 * Publisher and a Device, three of them also carry a list of Property values, and each answers
 * with a single Result2. On the calling side, Client writes a named CALL message holding an Args
 * struct, flushes it, then blocks until it reads the matching REPLY and unpacks the Result struct.
 * On the serving side, Processor reads the message name, decodes the matching Args struct, hands
 * its fields to an Iface implementation and writes the answer back as a REPLY under the caller's
 * sequence number. The Args and Result classes fix the field ids and wire types that both sides
 * must agree on.
 */
package app.publish;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

import app.export.Device;
import app.export.Publisher;

public class PublisherProperties {
  /**
   * Contract shared by Client and by whatever server-side implementation is handed to Processor;
   * each method returns one Result2 or throws TException.
   */
  public interface Iface {

    public Result2 publisherPropertiesChanged(Publisher workflowId, List<Property> pubFacet, Device deviceId) throws TException;

    public Result2 registerProperties(Publisher workflowId, List<Property> properties, Device deviceId) throws TException;

    public Result2 registerExtendedProperties(Publisher workflowId, List<Property> properties, Device deviceId) throws TException;

    public Result2 deregisterAllProperties(Publisher workflowId, Device deviceId) throws TException;

  }

  /**
   * Blocking client that writes a request and then waits for its reply. Sending and receiving
   * share sequenceId and the two protocol streams, so calls on one instance have to run one at a
   * time.
   */
  public static class Client extends TServiceClient implements Iface {

    /**
     * Builds Client instances; the one-argument form uses the same protocol both for writing
     * requests and for reading replies.
     */
    public static class Factory implements TServiceClientFactory<Client> {
      @Override
      public Client getClient(TProtocol iprot, TProtocol oprot)
      {
        return new Client(iprot, oprot);
      }

      @Override
      public Client getClient(TProtocol prot)
      {
        return new Client(prot, prot);
      }
    }

    /**
     * Keeps its own references to both protocols, and every send and recv method below reads and
     * writes through these fields.
     */
    public Client(TProtocol iprot, TProtocol oprot)
    { super(iprot, oprot);
      inputProtocol = iprot;
      outputProtocol = oprot;
    }

    /**
     * Public and mutable: reassigning either field changes where the next send writes or where the
     * next recv reads.
     */
    public TProtocol inputProtocol, outputProtocol;
    /**
     * Starts at 0 and is pre-incremented by each send, so the first request carries 1 and the
     * second carries 2. Each recv compares the reply's id with the current value, so a send must
     * be followed by its own recv before the next send. Past Integer.MAX_VALUE the counter wraps
     * to Integer.MIN_VALUE, and the comparison still holds because both sides use the stored
     * value.
     */
    public int sequenceId;

    public TProtocol getInputProtocol()
    {
      return inputProtocol;
    }

    public TProtocol getOutputProtocol()
    {
      return outputProtocol;
    }

    @Override
    public Result2 publisherPropertiesChanged(Publisher workflowId, List<Property> pubFacet, Device deviceId) throws TException
    {
      // The reply is read only after the whole request has been flushed; if the send throws, no
      // read is attempted.
      send_publisherPropertiesChanged(workflowId, pubFacet, deviceId);
      return recv_publisherPropertiesChanged();
    }

    @SuppressWarnings("unchecked")
		public void send_publisherPropertiesChanged(Publisher workflowId, List<Property> pubFacet, Device deviceId) throws TException
    {
      // The id is bumped before the header is written, so the header and the later recv check both
      // see the new value.
      outputProtocol.writeMessageBegin(new TMessage("publisherPropertiesChanged", TMessageType.CALL, ++sequenceId));
      PublisherPropertiesChangedArgs args = new PublisherPropertiesChangedArgs();
      args.publisher = workflowId;
      args.changedProperties = pubFacet;
      args.sourceDevice = deviceId;
      // Writes the struct body first, then the message end, then flushes. Without the flush a
      // buffered transport could hold the request while recv blocks waiting for a reply.
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    public Result2 recv_publisherPropertiesChanged() throws TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      // The server answered with an error object rather than a result; it is decoded, the message
      // end is consumed, and the error is rethrown to the caller.
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.readFrom(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      // A reply whose id differs from the last request's id is rejected with BAD_SEQUENCE_ID
      // before its body is read.
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "publisherPropertiesChanged failed: out of sequence response");
      }
      PublisherPropertiesChangedResult result = new PublisherPropertiesChangedResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      // success is null both when field 0 was absent and when Result2.findByValue returned null
      // for the integer received; either case surfaces as MISSING_RESULT.
      if (result.success != null) {
        return result.success;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "publisherPropertiesChanged failed: unknown result");
    }

    @Override
    public Result2 registerProperties(Publisher workflowId, List<Property> pubFacet, Device deviceId) throws TException
    {
      // Same send-then-receive pairing as publisherPropertiesChanged; the list travels as field 2
      // of RegisterPropertiesArgs.
      send_registerProperties(workflowId, pubFacet, deviceId);
      return recv_registerProperties();
    }

    @SuppressWarnings("unchecked")
		public void send_registerProperties(Publisher workflowId, List<Property> pubFacet, Device deviceId) throws TException
    {
      // Shares the same sequenceId counter as the other calls, so ids stay unique across all four
      // methods on one client.
      outputProtocol.writeMessageBegin(new TMessage("registerProperties", TMessageType.CALL, ++sequenceId));
      RegisterPropertiesArgs args = new RegisterPropertiesArgs();
      args.publisher = workflowId;
      args.properties = pubFacet;
      args.sourceDevice = deviceId;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    /**
     * Error reply, sequence check and missing-result handling follow the same order as
     * recv_publisherPropertiesChanged.
     */
    public Result2 recv_registerProperties() throws TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.readFrom(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "registerProperties failed: out of sequence response");
      }
      RegisterPropertiesResult result = new RegisterPropertiesResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (result.success != null) {
        return result.success;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "registerProperties failed: unknown result");
    }

    @Override
    public Result2 registerExtendedProperties(Publisher workflowId, List<Property> pubFacet, Device deviceId) throws TException
    {
      // Same pairing as registerProperties, but under its own message name and Args struct, so the
      // server routes it to registerExtendedProperties.
      send_registerExtendedProperties(workflowId, pubFacet, deviceId);
      return recv_registerExtendedProperties();
    }

    @SuppressWarnings("unchecked")
		public void send_registerExtendedProperties(Publisher workflowId, List<Property> pubFacet, Device deviceId) throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("registerExtendedProperties", TMessageType.CALL, ++sequenceId));
      RegisterExtendedPropertiesArgs args = new RegisterExtendedPropertiesArgs();
      args.publisher = workflowId;
      args.properties = pubFacet;
      args.sourceDevice = deviceId;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    /**
     * Same checks as the other receivers, each error naming registerExtendedProperties.
     */
    public Result2 recv_registerExtendedProperties() throws TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.readFrom(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "registerExtendedProperties failed: out of sequence response");
      }
      RegisterExtendedPropertiesResult result = new RegisterExtendedPropertiesResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (result.success != null) {
        return result.success;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "registerExtendedProperties failed: unknown result");
    }

    @Override
    public Result2 deregisterAllProperties(Publisher workflowId, Device deviceId) throws TException
    {
      // Takes no property list; only the publisher and the device are sent.
      send_deregisterAllProperties(workflowId, deviceId);
      return recv_deregisterAllProperties();
    }

    @SuppressWarnings("unchecked")
		public void send_deregisterAllProperties(Publisher workflowId, Device deviceId) throws TException
    {
      // In DeregisterAllPropertiesArgs the device is field 2, not field 3 as in the three
      // list-carrying calls.
      outputProtocol.writeMessageBegin(new TMessage("deregisterAllProperties", TMessageType.CALL, ++sequenceId));
      DeregisterAllPropertiesArgs args = new DeregisterAllPropertiesArgs();
      args.publisher = workflowId;
      args.sourceDevice = deviceId;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }

    /**
     * Same error-reply, sequence and missing-result checks as the other receivers.
     */
    public Result2 recv_deregisterAllProperties() throws TException
    {
      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = TApplicationException.readFrom(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != sequenceId) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "deregisterAllProperties failed: out of sequence response");
      }
      DeregisterAllPropertiesResult result = new DeregisterAllPropertiesResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      if (result.success != null) {
        return result.success;
      }
      throw new TApplicationException(TApplicationException.MISSING_RESULT, "deregisterAllProperties failed: unknown result");
    }

  }
  /**
   * Server-side dispatcher that keeps no per-request state; every request goes to the single Iface
   * given at construction.
   */
  public static class Processor<I extends Iface> implements TProcessor {
    public Processor(Iface iface)
    {
      iface_ = iface;
    }

    public Iface iface_;

    /**
     * Reads the message header itself and passes it in, so dispatch does not read a second header;
     * the boolean that dispatch returns is dropped here.
     */
    public void process(TProtocol iprot, TProtocol oprot) throws TException
    {
      TMessage msg = iprot.readMessageBegin();
      dispatch(iprot, oprot, msg);
    }

    /**
     * This method does the grunt of the work. If msg is null, the message header
     * is read from iprot first. If a runtime exception is thrown
     * the inputProt's readMessageEnd method will not be called, transports
     * must be cleared on return from this method.
     */
    public boolean dispatch(TProtocol iprot, TProtocol oprot, TMessage msg) throws TException
    {
      if (msg == null) {
        msg = iprot.readMessageBegin();
      }
      // The reply echoes the caller's id, which the client's sequence check requires.
      int seqid = msg.seqid;
      try {
        if (msg.name.equals("publisherPropertiesChanged")) {
          PublisherPropertiesChangedArgs args = new PublisherPropertiesChangedArgs();
          // The request is read in full and its message end consumed before the implementation
          // runs, so the input is left at the next message even if the implementation throws.
          args.read(iprot);
          iprot.readMessageEnd();
          PublisherPropertiesChangedResult result = new PublisherPropertiesChangedResult();
          // If the implementation returns null, result.write omits field 0 and the client then
          // reports MISSING_RESULT.
          result.success = iface_.publisherPropertiesChanged(args.publisher, args.changedProperties, args.sourceDevice);
          oprot.writeMessageBegin(new TMessage("publisherPropertiesChanged", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
        else if (msg.name.equals("registerProperties")) {
          RegisterPropertiesArgs args = new RegisterPropertiesArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          RegisterPropertiesResult result = new RegisterPropertiesResult();
          result.success = iface_.registerProperties(args.publisher, args.properties, args.sourceDevice);
          oprot.writeMessageBegin(new TMessage("registerProperties", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
        else if (msg.name.equals("registerExtendedProperties")) {
          RegisterExtendedPropertiesArgs args = new RegisterExtendedPropertiesArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          RegisterExtendedPropertiesResult result = new RegisterExtendedPropertiesResult();
          result.success = iface_.registerExtendedProperties(args.publisher, args.properties, args.sourceDevice);
          oprot.writeMessageBegin(new TMessage("registerExtendedProperties", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
        else if (msg.name.equals("deregisterAllProperties")) {
          DeregisterAllPropertiesArgs args = new DeregisterAllPropertiesArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          DeregisterAllPropertiesResult result = new DeregisterAllPropertiesResult();
          result.success = iface_.deregisterAllProperties(args.publisher, args.sourceDevice);
          oprot.writeMessageBegin(new TMessage("deregisterAllProperties", TMessageType.REPLY, seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
        else {
          // The argument struct of an unrecognised call is skipped without being decoded, then
          // answered with an UNKNOWN_METHOD error. For example, a call named foo gets back
          // "Invalid method name: 'foo'" under the caller's sequence id.
          TProtocolUtil.skip(iprot, TType.STRUCT);
          iprot.readMessageEnd();
          TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '" + msg.name + "'");
          oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, msg.seqid));
          x.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
      } catch (TProtocolException e) {
        iprot.readMessageEnd();
        TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
        oprot.writeMessageBegin(new TMessage(msg.name, TMessageType.EXCEPTION, seqid));
        x.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
        // false marks a request answered with a protocol error.
        return false;
      }
      // Reached after a normal reply and also after an UNKNOWN_METHOD reply.
      return true;
    }
  }

  @SuppressWarnings({ "rawtypes", "unused" })
	public static class RegisterPropertiesArgs implements Serializable {
    public Publisher publisher;
    public List<Property> properties;
    public Device sourceDevice;

    public RegisterPropertiesArgs() {}
    public RegisterPropertiesArgs(Publisher workflowId, List<Property> pubFacet, Device deviceId)
    {
      this.publisher = workflowId;
      this.properties = pubFacet;
      this.sourceDevice = deviceId;
    }

    // The binary and compact Thrift protocols encode field ids and types rather than names, so
    // changing an id or type here breaks compatibility with any peer still using the old layout.
    private static final TStruct STRUCT_DESC = new TStruct("registerProperties_args");
    public static final TField PUBLISHER_FIELD = new TField("publisher", TType.STRUCT, (short)1);
    public static final TField PROPERTIES_FIELD = new TField("properties", TType.LIST, (short)2);
    public static final TField SOURCE_DEVICE_FIELD = new TField("sourceDevice", TType.STRUCT, (short)3);

    @SuppressWarnings("unchecked")
		public void read(TProtocol iprot) throws TException
    {
      // Fields are read in whatever order they arrive until a STOP marker appears; ids not listed
      // below are skipped.
      iprot.readStructBegin();
      while (true)
      {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }
        switch (field.id)
        {
          case 1:
            // A field whose id matches but whose type does not is skipped, and the member keeps
            // its previous value, which is null on a fresh instance.
            if (field.type == TType.STRUCT) {
              this.publisher = new Publisher();
              this.publisher.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            if (field.type == TType.LIST) {
              {
                // The list header gives the element count, and the ArrayList is pre-sized with it.
                // A header of 2 leads to exactly two Property reads; a negative count makes the
                // ArrayList constructor throw IllegalArgumentException.
                TList _list6 = iprot.readListBegin();
                this.properties = new ArrayList<Property>(_list6.size);
                for (int _i7 = 0; _i7 < _list6.size; ++_i7)
                {
                  Property _elem8;
                  _elem8 = new Property();
                  _elem8.read(iprot);
                  this.properties.add(_elem8);
                }
                iprot.readListEnd();
              }
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 3:
            if (field.type == TType.STRUCT) {
              this.sourceDevice = new Device();
              this.sourceDevice.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          // Skipping unknown ids lets this struct read messages that carry fields added later by a
          // peer.
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @SuppressWarnings("unchecked")
		public void write(TProtocol oprot) throws TException
    {
      RegisterPropertiesArgs struct = this;

      // Null members are left out of the output entirely, so the reader sees them as absent and
      // leaves its own copies null.
      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.publisher != null) {
        oprot.writeFieldBegin(PUBLISHER_FIELD);
        struct.publisher.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.properties != null) {
        oprot.writeFieldBegin(PROPERTIES_FIELD);
        {
          // The list header records STRUCT as the element type and the current size. For example,
          // three properties produce a header of (STRUCT, 3) followed by three struct bodies; a
          // null element fails with NullPointerException partway through the list.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.properties.size()));
          for (Property _iter10 : struct.properties) {
            _iter10.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.sourceDevice != null) {
        oprot.writeFieldBegin(SOURCE_DEVICE_FIELD);
        struct.sourceDevice.write(oprot);
        oprot.writeFieldEnd();
      }
      // The STOP marker ends the struct; the reader's loop relies on it to stop.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  @SuppressWarnings("rawtypes")
	public static class RegisterPropertiesResult implements Serializable {
    public Result2 success;
    public RegisterPropertiesResult() {}
    public RegisterPropertiesResult( Result2 success )
    {
      this.success = success;
    }

    private static final TStruct STRUCT_DESC = new TStruct("registerProperties_result");
    public static final TField SUCCESS_FIELD = new TField("success", TType.I32, (short)0);

    public void read(TProtocol iprot) throws TException
    {
      iprot.readStructBegin();
      while (true)
      {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }
        switch (field.id)
        {
          case 0:
            if (field.type == TType.I32) {
              // Whatever Result2.findByValue returns for the integer is stored; a null here leaves
              // isSetSuccess false.
              this.success = Result2.findByValue(iprot.readI32());
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @SuppressWarnings("unchecked")
		public void write(TProtocol oprot) throws TException
    {
      RegisterPropertiesResult struct = this;

      oprot.writeStructBegin(STRUCT_DESC);

      // Field 0 is written only when a result is present, and then as the Result2's integer value.
      if (this.isSetSuccess()) {
        oprot.writeFieldBegin(SUCCESS_FIELD);
        oprot.writeI32(struct.success.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    /**
     * The client-side receivers apply the same null test to success directly, without calling this
     * method.
     */
    public boolean isSetSuccess() {
      return this.success != null;
    }
  }

  @SuppressWarnings({ "rawtypes", "unused" })
	public static class RegisterExtendedPropertiesArgs implements Serializable {
    public Publisher publisher;
    public List<Property> properties;
    public Device sourceDevice;

    public RegisterExtendedPropertiesArgs() {}
    public RegisterExtendedPropertiesArgs(Publisher workflowId, List<Property> pubFacet, Device deviceId)
    {
      this.publisher = workflowId;
      this.properties = pubFacet;
      this.sourceDevice = deviceId;
    }

    private static final TStruct STRUCT_DESC = new TStruct("registerExtendedProperties_args");
    public static final TField PUBLISHER_FIELD = new TField("publisher", TType.STRUCT, (short)1);
    public static final TField PROPERTIES_FIELD = new TField("properties", TType.LIST, (short)2);
    public static final TField SOURCE_DEVICE_FIELD = new TField("sourceDevice", TType.STRUCT, (short)3);

    // Like the other readers, matches fields by id, skips mismatched types and unknown ids, and
    // stops at STOP.
    @SuppressWarnings("unchecked")
		public void read(TProtocol iprot) throws TException
    {
      iprot.readStructBegin();
      while (true)
      {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }
        switch (field.id)
        {
          case 1:
            if (field.type == TType.STRUCT) {
              this.publisher = new Publisher();
              this.publisher.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            if (field.type == TType.LIST) {
              {
                TList _list11 = iprot.readListBegin();
                this.properties = new ArrayList<Property>(_list11.size);
                for (int _i12 = 0; _i12 < _list11.size; ++_i12)
                {
                  Property _elem13;
                  _elem13 = new Property();
                  _elem13.read(iprot);
                  this.properties.add(_elem13);
                }
                iprot.readListEnd();
              }
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 3:
            if (field.type == TType.STRUCT) {
              this.sourceDevice = new Device();
              this.sourceDevice.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @SuppressWarnings("unchecked")
		public void write(TProtocol oprot) throws TException
    {
      RegisterExtendedPropertiesArgs struct = this;

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.publisher != null) {
        oprot.writeFieldBegin(PUBLISHER_FIELD);
        struct.publisher.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.properties != null) {
        oprot.writeFieldBegin(PROPERTIES_FIELD);
        {
          // Writes the list header with the current size, then each element in list order.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.properties.size()));
          for (Property _iter15 : struct.properties) {
            _iter15.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.sourceDevice != null) {
        oprot.writeFieldBegin(SOURCE_DEVICE_FIELD);
        struct.sourceDevice.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  @SuppressWarnings("rawtypes")
	public static class RegisterExtendedPropertiesResult implements Serializable {
    public Result2 success;
    public RegisterExtendedPropertiesResult() {}
    public RegisterExtendedPropertiesResult( Result2 success )
    {
      this.success = success;
    }

    private static final TStruct STRUCT_DESC = new TStruct("registerExtendedProperties_result");
    public static final TField SUCCESS_FIELD = new TField("success", TType.I32, (short)0);

    /**
     * A field 0 of any type other than I32 is skipped, leaving success null.
     */
    public void read(TProtocol iprot) throws TException
    {
      iprot.readStructBegin();
      while (true)
      {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }
        switch (field.id)
        {
          case 0:
            if (field.type == TType.I32) {
              this.success = Result2.findByValue(iprot.readI32());
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @SuppressWarnings("unchecked")
		public void write(TProtocol oprot) throws TException
    {
      RegisterExtendedPropertiesResult struct = this;

      oprot.writeStructBegin(STRUCT_DESC);

      if (this.isSetSuccess()) {
        oprot.writeFieldBegin(SUCCESS_FIELD);
        oprot.writeI32(struct.success.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public boolean isSetSuccess() {
      return this.success != null;
    }
  }

  @SuppressWarnings({ "rawtypes", "unused" })
	public static class DeregisterAllPropertiesArgs implements Serializable {
    public Publisher publisher;
    public Device sourceDevice;

    public DeregisterAllPropertiesArgs() {}
    public DeregisterAllPropertiesArgs(Publisher workflowId, Device deviceId)
    {
      this.publisher = workflowId;
      this.sourceDevice = deviceId;
    }

    private static final TStruct STRUCT_DESC = new TStruct("deregisterAllProperties_args");
    // The constants are declared device first, but write still emits publisher first; the order of
    // fields on the wire does not matter to the reader.
    public static final TField SOURCE_DEVICE_FIELD = new TField("sourceDevice", TType.STRUCT, (short)2);
    public static final TField PUBLISHER_FIELD = new TField("publisher", TType.STRUCT, (short)1);

    @SuppressWarnings("unchecked")
		public void read(TProtocol iprot) throws TException
    {
      iprot.readStructBegin();
      while (true)
      {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }
        switch (field.id)
        {
          // Cases are matched by id, so listing id 2 before id 1 has no effect on decoding.
          case 2:
            if (field.type == TType.STRUCT) {
              this.sourceDevice = new Device();
              this.sourceDevice.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 1:
            if (field.type == TType.STRUCT) {
              this.publisher = new Publisher();
              this.publisher.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @SuppressWarnings("unchecked")
		public void write(TProtocol oprot) throws TException
    {
      DeregisterAllPropertiesArgs struct = this;

      oprot.writeStructBegin(STRUCT_DESC);
      // Either member may be null and is then left out, just as in the list-carrying Args structs.
      if (struct.publisher != null) {
        oprot.writeFieldBegin(PUBLISHER_FIELD);
        struct.publisher.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.sourceDevice != null) {
        oprot.writeFieldBegin(SOURCE_DEVICE_FIELD);
        struct.sourceDevice.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Same single optional I32 result field with id 0 as the other Result structs.
   */
  @SuppressWarnings("rawtypes")
	public static class DeregisterAllPropertiesResult implements Serializable {
    public Result2 success;
    public DeregisterAllPropertiesResult() {}
    public DeregisterAllPropertiesResult( Result2 success )
    {
      this.success = success;
    }

    private static final TStruct STRUCT_DESC = new TStruct("deregisterAllProperties_result");
    public static final TField SUCCESS_FIELD = new TField("success", TType.I32, (short)0);

    public void read(TProtocol iprot) throws TException
    {
      iprot.readStructBegin();
      while (true)
      {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }
        switch (field.id)
        {
          case 0:
            if (field.type == TType.I32) {
              this.success = Result2.findByValue(iprot.readI32());
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @SuppressWarnings("unchecked")
		public void write(TProtocol oprot) throws TException
    {
      DeregisterAllPropertiesResult struct = this;

      oprot.writeStructBegin(STRUCT_DESC);

      // When no result is set, the struct is written as just a STOP marker, which the client turns
      // into MISSING_RESULT.
      if (this.isSetSuccess()) {
        oprot.writeFieldBegin(SUCCESS_FIELD);
        oprot.writeI32(struct.success.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public boolean isSetSuccess() {
      return this.success != null;
    }
  }

  @SuppressWarnings({ "rawtypes", "unused" })
	public static class PublisherPropertiesChangedArgs implements Serializable {
    public Publisher publisher;
    public List<Property> changedProperties;
    public Device sourceDevice;

    public PublisherPropertiesChangedArgs() {}
    public PublisherPropertiesChangedArgs(Publisher workflowId, List<Property> pubFacet, Device deviceId)
    {
      this.publisher = workflowId;
      this.changedProperties = pubFacet;
      this.sourceDevice = deviceId;
    }

    private static final TStruct STRUCT_DESC = new TStruct("publisherPropertiesChanged_args");
    public static final TField PUBLISHER_FIELD = new TField("publisher", TType.STRUCT, (short)1);
    public static final TField CHANGED_PROPERTIES_FIELD = new TField("changedProperties", TType.LIST, (short)2);
    public static final TField SOURCE_DEVICE_FIELD = new TField("sourceDevice", TType.STRUCT, (short)3);

    @SuppressWarnings("unchecked")
		public void read(TProtocol iprot) throws TException
    {
      iprot.readStructBegin();
      while (true)
      {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }
        switch (field.id)
        {
          case 1:
            if (field.type == TType.STRUCT) {
              this.publisher = new Publisher();
              this.publisher.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:
            if (field.type == TType.LIST) {
              {
                // Pre-sized from the header count; each element is a freshly built Property that
                // reads its own fields.
                TList _list16 = iprot.readListBegin();
                this.changedProperties = new ArrayList<Property>(_list16.size);
                for (int _i17 = 0; _i17 < _list16.size; ++_i17)
                {
                  Property _elem18;
                  _elem18 = new Property();
                  _elem18.read(iprot);
                  this.changedProperties.add(_elem18);
                }
                iprot.readListEnd();
              }
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 3:
            if (field.type == TType.STRUCT) {
              this.sourceDevice = new Device();
              this.sourceDevice.read(iprot);
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @SuppressWarnings("unchecked")
		public void write(TProtocol oprot) throws TException
    {
      PublisherPropertiesChangedArgs struct = this;

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.publisher != null) {
        oprot.writeFieldBegin(PUBLISHER_FIELD);
        struct.publisher.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.changedProperties != null) {
        oprot.writeFieldBegin(CHANGED_PROPERTIES_FIELD);
        {
          // The element type STRUCT in the header has to match what the reader expects; otherwise
          // the reader skips the whole list field.
          oprot.writeListBegin(new TList(TType.STRUCT, struct.changedProperties.size()));
          for (Property _iter20 : struct.changedProperties) {
            _iter20.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.sourceDevice != null) {
        oprot.writeFieldBegin(SOURCE_DEVICE_FIELD);
        struct.sourceDevice.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Reply struct for publisherPropertiesChanged, with the same single optional field 0 as the
   * other Result structs.
   */
  @SuppressWarnings("rawtypes")
	public static class PublisherPropertiesChangedResult implements Serializable {
    public Result2 success;
    public PublisherPropertiesChangedResult() {}
    public PublisherPropertiesChangedResult( Result2 success )
    {
      this.success = success;
    }

    private static final TStruct STRUCT_DESC = new TStruct("publisherPropertiesChanged_result");
    public static final TField SUCCESS_FIELD = new TField("success", TType.I32, (short)0);

    public void read(TProtocol iprot) throws TException
    {
      iprot.readStructBegin();
      while (true)
      {
        TField field = iprot.readFieldBegin();
        if (field.type == TType.STOP) { 
          break;
        }
        switch (field.id)
        {
          case 0:
            if (field.type == TType.I32) {
              // Only an I32 field is decoded; any other type is skipped, so success stays null.
              this.success = Result2.findByValue(iprot.readI32());
            } else { 
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

    @SuppressWarnings("unchecked")
		public void write(TProtocol oprot) throws TException
    {
      PublisherPropertiesChangedResult struct = this;

      oprot.writeStructBegin(STRUCT_DESC);

      // A null success writes no field, which the client reports as MISSING_RESULT.
      if (this.isSetSuccess()) {
        oprot.writeFieldBegin(SUCCESS_FIELD);
        oprot.writeI32(struct.success.getValue());
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public boolean isSetSuccess() {
      return this.success != null;
    }
  }

}
