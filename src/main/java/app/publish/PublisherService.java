/*
 * Carries three one-way notifications about a publishing device and its publisher over Thrift,
 * with a client that sends them and a processor that receives them. On the sending side,
 * PublisherClient builds the matching *_args struct, writes it inside a CALL message and flushes,
 * without waiting for a reply. On the receiving side, PublisherProcessor reads the message header,
 * picks the *_args class by message name, decodes it and hands the values to a PublisherIface
 * handler. Each *_args class owns the wire layout for one call: field ids 1 and 2 are the device
 * and publisher, and id 3, where present, is the property data.
 */
package app.publish;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.export.Device;
import app.export.Publisher;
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

@SuppressWarnings("all")
public class PublisherService {
  
  /**
   * The contract shared by the client and the processor's handler; none of the three methods
   * returns a value, so the caller learns nothing about how the receiver handled the event.
   */
  public interface PublisherIface {
  
    public void publisherDeregistered(Device publishingDevice, Publisher publisher) throws TException;
  
    public void onPropertyChanged(Device publishingDevice, Publisher publisher, Property changedProperty) throws TException;
  
    public void onPropertiesChanged(Device publishingDevice, Publisher publisher, List<Property> properties) throws TException;
    
  }
  
  /**
   * Sends each notification as a single CALL message; it never reads a response from the input
   * protocol, so a call returns as soon as the bytes are flushed.
   */
  public static class PublisherClient extends TServiceClient implements PublisherIface {
    public static class PublisherClientFactory implements TServiceClientFactory<PublisherClient> {
      public PublisherClientFactory() {}
      /**
       * Uses one protocol object for both directions, for transports where reading and writing
       * share a single stream.
       */
      public PublisherClient getClient(TProtocol prot) {
        return new PublisherClient(prot, prot);
      }
      public PublisherClient getClient(TProtocol iprot, TProtocol oprot) {
        return new PublisherClient(iprot, oprot);
      }
    }
    
    /**
     * The protocols are kept in this class's own fields as well as passed to the superclass; the
     * notification methods and getters below use these fields only.
     */
    public PublisherClient(TProtocol iprot, TProtocol oprot)
    { super(iprot, oprot);
      inputProtocol = iprot;
      outputProtocol = oprot;
    }
    
    public TProtocol inputProtocol;
    public TProtocol outputProtocol;
    /**
     * Per-client message counter shared by all three calls; it is pre-incremented, so the first
     * message sent carries seqid 1, the next 2, and so on.
     */
    public int seqId;
    
    public TProtocol getInputProtocol()
    {
      return this.inputProtocol;
    }
    
    public TProtocol getOutputProtocol()
    {
      return this.outputProtocol;
    }
    
    /**
     * Each notification writes the message header, then the args struct, then the message end, and
     * finally flushes the transport; without the flush the bytes can stay buffered and never reach
     * the peer.
     */
    public void publisherDeregistered(Device publishingDevice, Publisher publisher) throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("publisherDeregistered", TMessageType.CALL, ++seqId));
      publisherDeregistered_args args = new publisherDeregistered_args();
      args.publishingDevice = publishingDevice;
      args.publisher = publisher;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }
    
    /**
     * Example: on a fresh client, onPropertyChanged(d, p, prop) sends message "onPropertyChanged"
     * with seqid 1 and a struct holding fields 1, 2 and 3; a null argument is simply left out of
     * the struct.
     */
    public void onPropertyChanged(Device publishingDevice, Publisher publisher, Property changedProperty) throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("onPropertyChanged", TMessageType.CALL, ++seqId));
      onPropertyChanged_args args = new onPropertyChanged_args();
      args.publishingDevice = publishingDevice;
      args.publisher = publisher;
      args.changedProperty = changedProperty;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }
    
    /**
     * The list is written as one list-typed field, so the receiver gets all properties in a single
     * message instead of one message per property.
     */
    public void onPropertiesChanged(Device publishingDevice, Publisher publisher, List<Property> properties) throws TException
    {
      outputProtocol.writeMessageBegin(new TMessage("onPropertiesChanged", TMessageType.CALL, ++seqId));
      onPropertiesChanged_args args = new onPropertiesChanged_args();
      args.publishingDevice = publishingDevice;
      args.publisher = publisher;
      args.properties = properties;
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();
    }
    
  }
  /**
   * Turns incoming messages into calls on the handler; the type parameter is not referenced, and
   * all dispatch goes through the PublisherIface field.
   */
  public static class PublisherProcessor<I extends PublisherIface> implements TProcessor {
    public PublisherProcessor(PublisherIface iface)
    {
      handler = iface;
    }
    
    public PublisherIface handler;
    /**
     * Passing null makes dispatch read the message header itself.
     */
    public void process(TProtocol iprot, TProtocol oprot) throws TException
    {
      dispatch(iprot, oprot, null);
    }
    
    /**
     * Returns true once a known call has been handed to the handler or an unknown name has been
     * answered, and false after a protocol error was answered; the header read and any TException
     * other than TProtocolException, including one thrown by the handler, propagate to the caller.
     */
    public boolean dispatch(TProtocol iprot, TProtocol oprot, TMessage message) throws TException
    {
      // A caller that has already read the header can pass it in, so it is not read twice.
      if (message == null) {
        message = iprot.readMessageBegin();
      }
      // The seqid is captured before the try so the error reply can echo it back to the sender.
      int seqid = message.seqid;
      try
      {
        // For the known names, no reply is written after the handler runs, matching the client,
        // which never waits for one.
        if (message.name.equals("onPropertyChanged"))
        {
          onPropertyChanged_args args = new onPropertyChanged_args();
          args.read(iprot);
          iprot.readMessageEnd();
          
          handler.onPropertyChanged(args.publishingDevice, args.publisher, args.changedProperty);
        } else if (message.name.equals("onPropertiesChanged"))
        {
          onPropertiesChanged_args args = new onPropertiesChanged_args();
          args.read(iprot);
          iprot.readMessageEnd();
          
          handler.onPropertiesChanged(args.publishingDevice, args.publisher, args.properties);
        } else if (message.name.equals("publisherDeregistered"))
        {
          publisherDeregistered_args args = new publisherDeregistered_args();
          args.read(iprot);
          iprot.readMessageEnd();
          
          handler.publisherDeregistered(args.publishingDevice, args.publisher);
        }
        else
        {
          // The unknown call's argument struct is skipped whole so the stream stays aligned for
          // the next message, and then an EXCEPTION message naming the method goes back under the
          // same seqid.
          TProtocolUtil.skip(iprot, TType.STRUCT);
          iprot.readMessageEnd();
          TApplicationException x = new TApplicationException(1, "Invalid method name: '" + message.name + "'");
          oprot.writeMessageBegin(new TMessage(message.name, TMessageType.EXCEPTION, message.seqid));
          x.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
        return true;
      }
      catch (TProtocolException e)
      {
        // Reached, for example, when a properties list reports a negative length; the sender
        // receives a PROTOCOL_ERROR exception message carrying the decoder's message text.
        iprot.readMessageEnd();
        TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
        
        oprot.writeMessageBegin(new TMessage(message.name, TMessageType.EXCEPTION, seqid));
        x.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
      }
      return false;
    }
  }
    
  /**
   * Wire layout of publisherDeregistered: device as struct field 1 and publisher as struct field
   * 2.
   */
  public static final class publisherDeregistered_args implements Serializable {
    
    // Fields
    public static final TField PUBLISHING_DEVICE_FIELD_DESC = new TField("publishingDevice", TType.STRUCT, (short)1);
    /**
     * Null when absent from the decoded message.
     */
    public Device publishingDevice;
    public static final TField PUBLISHER_FIELD_DESC = new TField("publisher", TType.STRUCT, (short)2);
    public Publisher publisher;
    
    // Constructors
    public publisherDeregistered_args() {}
    public publisherDeregistered_args(Device publishingDevice, Publisher publisher){
      this.publishingDevice = publishingDevice;
      this.publisher = publisher;
    }
    
    // Write
    public void write(TProtocol oprot) throws TException {
      // Only non-null fields are written, and the field stop always closes the struct; the reader
      // depends on that stop to end its loop.
      TStruct struct = new TStruct("publisherDeregistered_args");
      oprot.writeStructBegin(struct);
      TField field = new TField();
      if (publishingDevice != null) {
        field = PUBLISHING_DEVICE_FIELD_DESC;
        oprot.writeFieldBegin(field);
        publishingDevice.write(oprot);
        oprot.writeFieldEnd();
      }
      if (publisher != null) {
        field = PUBLISHER_FIELD_DESC;
        oprot.writeFieldBegin(field);
        publisher.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
    
    // Read
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      
      while(true) {
        field = iprot.readFieldBegin();
        // The STOP marker ends the struct; any field after it belongs to the enclosing message.
        if (field.type == TType.STOP)
        {
          break;
        }
        
        // A known id arriving with an unexpected type is skipped the same way as an unknown id, so
        // a peer with a different field layout does not break decoding.
        switch (field.id) {
          case 1: // Publishing Device
            if (field.type == TType.STRUCT)
            {
              this.publishingDevice = new Device();
              this.publishingDevice.read(iprot);
            } else
            {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2: // Publisher
            if (field.type == TType.STRUCT)
            {
              this.publisher = new Publisher();
              this.publisher.read(iprot);
            } else
            {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          default: 
            // Unknown ids are skipped, so a sender that adds new fields can still be read by this
            // code.
            TProtocolUtil.skip(iprot, field.type);
            break;
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }
  }
    
  /**
   * Wire layout of onPropertyChanged: the same ids 1 and 2 as publisherDeregistered, plus the
   * changed property as struct field 3.
   */
  public static final class onPropertyChanged_args implements Serializable {
    
    // Fields
    public static final TField PUBLISHING_DEVICE_FIELD_DESC = new TField("publishingDevice", TType.STRUCT, (short)1);
    public Device publishingDevice;
    public static final TField PUBLISHER_FIELD_DESC = new TField("publisher", TType.STRUCT, (short)2);
    public Publisher publisher;
    public static final TField CHANGED_PROPERTY_FIELD_DESC = new TField("changedProperty", TType.STRUCT, (short)3);
    public Property changedProperty;
    
    // Constructors
    public onPropertyChanged_args() {}
    public onPropertyChanged_args(Device publishingDevice, Publisher publisher, Property changedProperty){
      this.publishingDevice = publishingDevice;
      this.publisher = publisher;
      this.changedProperty = changedProperty;
    }
    
    // Write
    public void write(TProtocol oprot) throws TException {
      // As in the other args classes, a null field is left out instead of being encoded as an
      // empty struct.
      TStruct struct = new TStruct("onPropertyChanged_args");
      oprot.writeStructBegin(struct);
      TField field = new TField();
      if (publishingDevice != null) {
        field = PUBLISHING_DEVICE_FIELD_DESC;
        oprot.writeFieldBegin(field);
        publishingDevice.write(oprot);
        oprot.writeFieldEnd();
      }
      if (publisher != null) {
        field = PUBLISHER_FIELD_DESC;
        oprot.writeFieldBegin(field);
        publisher.write(oprot);
        oprot.writeFieldEnd();
      }
      if (changedProperty != null) {
        field = CHANGED_PROPERTY_FIELD_DESC;
        oprot.writeFieldBegin(field);
        changedProperty.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
    
    // Read
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      
      while(true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP)
        {
          break;
        }
        
        switch (field.id) {
          case 1: // Publishing Device
            if (field.type == TType.STRUCT)
            {
              this.publishingDevice = new Device();
              this.publishingDevice.read(iprot);
            } else
            {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2: // Publisher
            if (field.type == TType.STRUCT)
            {
              this.publisher = new Publisher();
              this.publisher.read(iprot);
            } else
            {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 3: // Changed Property
            if (field.type == TType.STRUCT)
            {
              // A new Property is created for each read, so a decoded instance never shares the
              // object with earlier decodes.
              this.changedProperty = new Property();
              this.changedProperty.read(iprot);
            } else
            {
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
  }
    
  /**
   * Wire layout of onPropertiesChanged: ids 1 and 2 as above, and field 3 as a list of Property
   * structs.
   */
  public static final class onPropertiesChanged_args implements Serializable {
    
    // Fields
    public static final TField PUBLISHING_DEVICE_FIELD_DESC = new TField("publishingDevice", TType.STRUCT, (short)1);
    public Device publishingDevice;
    public static final TField PUBLISHER_FIELD_DESC = new TField("publisher", TType.STRUCT, (short)2);
    public Publisher publisher;
    public static final TField PROPERTIES_FIELD_DESC = new TField("properties", TType.LIST, (short)3);
    public List<Property> properties;
    
    // Constructors
    public onPropertiesChanged_args() {}
    public onPropertiesChanged_args(Device publishingDevice, Publisher publisher, List<Property> properties){
      this.publishingDevice = publishingDevice;
      this.publisher = publisher;
      this.properties = properties;
    }
    
    // Write
    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("onPropertiesChanged_args");
      oprot.writeStructBegin(struct);
      TField field = new TField();
      if (publishingDevice != null) {
        field = PUBLISHING_DEVICE_FIELD_DESC;
        oprot.writeFieldBegin(field);
        publishingDevice.write(oprot);
        oprot.writeFieldEnd();
      }
      if (publisher != null) {
        field = PUBLISHER_FIELD_DESC;
        oprot.writeFieldBegin(field);
        publisher.write(oprot);
        oprot.writeFieldEnd();
      }
      if (properties != null) {
        field = PROPERTIES_FIELD_DESC;
        oprot.writeFieldBegin(field);
        // The list header records the element type and count before any element, so the reader
        // knows how many structs follow; for example, two properties give a header with size 2
        // followed by two struct encodings.
        oprot.writeListBegin(new TList(TType.STRUCT, properties.size()));
        for (Property properties_elem : properties) {
          properties_elem.write(oprot);
        }
        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
    
    // Read
    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      
      while(true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP)
        {
          break;
        }
        
        switch (field.id) {
          case 1: // Publishing Device
            if (field.type == TType.STRUCT)
            {
              this.publishingDevice = new Device();
              this.publishingDevice.read(iprot);
            } else
            {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2: // Publisher
            if (field.type == TType.STRUCT)
            {
              this.publisher = new Publisher();
              this.publisher.read(iprot);
            } else
            {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 3: // Properties
            if (field.type == TType.LIST)
            {
              TList list = iprot.readListBegin();
              // A negative count can only come from malformed input; the thrown TProtocolException
              // is what dispatch turns into a PROTOCOL_ERROR reply.
              if (list.size < 0) {
                throw new TProtocolException(TProtocolException.NEGATIVE_SIZE, "Negative length: " + list.size);
              }
              this.properties = new ArrayList<Property>();
              // Reads exactly list.size structs, for example three Property reads when the header
              // says 3; a count of zero leaves an empty, non-null list.
              for (int i = 0; i < list.size; ++i) {
                Property property = new Property();
                property.read(iprot);
                this.properties.add(property);
              }
              iprot.readListEnd();
            } else
            {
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
  }
}
