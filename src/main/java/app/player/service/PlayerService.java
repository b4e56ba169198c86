/*
 * Remote control of a media player over Apache Thrift protocols: seven void operations, a Client
 * that sends them, a Processor that runs them, and an args and a result struct per operation. A
 * Client call writes a CALL message with a new sequence id, writes its args, flushes, then reads
 * the reply and throws if the peer sent an exception or a different id. Processor.dispatch reads a
 * header, picks the operation by name, reads its args, calls its Iface target and writes an empty
 * result as the REPLY under the caller's id. Only seekTo and processMessage carry arguments.
 */
package app.player.service;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public class PlayerService {


  /**
   * Both sides share this contract: Client implements it by sending messages, and Processor
   * forwards each decoded request to an implementation of it. Every method returns nothing, so a
   * call only reports completion or failure.
   */
  public interface Iface {


    public void previousMedia() throws TException;

    /**
     * On the server side metadata arrives as null when the request omitted that field, and type
     * arrives as 0 when its field was absent.
     */
    public void processMessage(int type, Map<String, String> metadata) throws TException;

    public void nextMedia() throws TException;

    public void pause() throws TException;

    public void play() throws TException;

    /**
     * The position travels as a 64-bit integer with no range check, so a negative value reaches
     * the server unchanged.
     */
    public void seekTo(long msec) throws TException;

    public void stop() throws TException;

  }

  /**
   * A Client keeps one sequence counter and one pair of protocols for all its calls, so each call
   * must finish reading its reply before the next one starts writing.
   */
  public static class Client extends TServiceClient implements Iface {
    public static class ClientFactory implements TServiceClientFactory<Client> {
      public ClientFactory() {}
      @Override
      public Client getClient(TProtocol prot) {
        // The single-protocol form uses the same protocol object for both directions, as over one
        // two-way transport.
        return new Client(prot, prot);
      }
      @Override
      public Client getClient(TProtocol iprot, TProtocol oprot) {
        return new Client(iprot, oprot);
      }
    }

    /**
     * The protocols go to the superclass and are also kept in this class's own fields, which every
     * call method below reads and writes through.
     */
    public Client(TProtocol iprot, TProtocol oprot)
    { super(iprot, oprot);
      inputProtocol = iprot;
      outputProtocol = oprot;
    }

    public TProtocol inputProtocol;
    public TProtocol outputProtocol;
    /**
     * Starts at 0 and is incremented before each send, so the first call goes out with id 1 and
     * its reply must carry 1; after Integer.MAX_VALUE the counter wraps to negative numbers, which
     * still match as long as the peer echoes them.
     */
    public int seqid;

    @Override
    public TProtocol getInputProtocol()
    {
      return this.inputProtocol;
    }

    @Override
    public TProtocol getOutputProtocol()
    {
      return this.outputProtocol;
    }

    @Override
    public void previousMedia() throws TException
    {
      // The request is written in full and flushed before anything is read, because the reply
      // arrives on the input protocol only after the peer has the whole message.
      outputProtocol.writeMessageBegin(new TMessage("previousMedia", TMessageType.CALL, ++seqid));
      PreviousMediaArgs args = new PreviousMediaArgs();
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();

      TMessage msg = inputProtocol.readMessageBegin();
      // An exception reply is decoded and thrown before the sequence id is checked, so a peer
      // error is reported even if its id does not match.
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = org.apache.thrift.TApplicationException.readFrom(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      // A reply whose id differs from the one just sent is rejected; for example, sending id 5 and
      // reading id 4 throws BAD_SEQUENCE_ID without reading the body.
      if (msg.seqid != seqid) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "previousMedia failed: out of sequence response");
      }
      // The result struct has no fields; reading it consumes and discards whatever fields the
      // reply holds, up to the stop marker, so the stream stays aligned for the next call.
      PreviousMediaResult result = new PreviousMediaResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      return;
    }

    @Override
    public void processMessage(int type, Map<String, String> metadata) throws TException
    {
      // The two-argument args constructor marks type as set and stores metadata as given; a null
      // map leaves the metadata field out of the request.
      outputProtocol.writeMessageBegin(new TMessage("processMessage", TMessageType.CALL, ++seqid));
      ProcessMessageArgs args = new ProcessMessageArgs(type, metadata);
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();

      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = org.apache.thrift.TApplicationException.readFrom(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "processMessage failed: out of sequence response");
      }
      ProcessMessageResult result = new ProcessMessageResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      return;
    }

    @Override
    public void nextMedia() throws TException
    {
      // Same exchange as previousMedia under the name nextMedia: send, flush, then check for an
      // exception reply and a matching id before reading the empty result.
      outputProtocol.writeMessageBegin(new TMessage("nextMedia", TMessageType.CALL, ++seqid));
      NextMediaArgs args = new NextMediaArgs();
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();

      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = org.apache.thrift.TApplicationException.readFrom(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "nextMedia failed: out of sequence response");
      }
      NextMediaResult result = new NextMediaResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      return;
    }

    @Override
    public void pause() throws TException
    {
      // pause follows the same send-then-verify sequence; a peer failure surfaces as the thrown
      // TApplicationException.
      outputProtocol.writeMessageBegin(new TMessage("pause", TMessageType.CALL, ++seqid));
      PauseArgs args = new PauseArgs();
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();

      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = org.apache.thrift.TApplicationException.readFrom(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "pause failed: out of sequence response");
      }
      PauseResult result = new PauseResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      return;
    }

    @Override
    public void play() throws TException
    {
      // play follows the same send-then-verify sequence with an empty args struct.
      outputProtocol.writeMessageBegin(new TMessage("play", TMessageType.CALL, ++seqid));
      PlayArgs args = new PlayArgs();
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();

      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = org.apache.thrift.TApplicationException.readFrom(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "play failed: out of sequence response");
      }
      PlayResult result = new PlayResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      return;
    }

    @Override
    public void seekTo(long msec) throws TException
    {
      // Only here and in processMessage does the args struct carry data; msec is written as field
      // 1 whatever its value.
      outputProtocol.writeMessageBegin(new TMessage("seekTo", TMessageType.CALL, ++seqid));
      SeekToArgs args = new SeekToArgs(msec);
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();

      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = org.apache.thrift.TApplicationException.readFrom(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "seekTo failed: out of sequence response");
      }
      SeekToResult result = new SeekToResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      return;
    }

    @Override
    public void stop() throws TException
    {
      // stop follows the same send-then-verify sequence with an empty args struct.
      outputProtocol.writeMessageBegin(new TMessage("stop", TMessageType.CALL, ++seqid));
      StopArgs args = new StopArgs();
      args.write(outputProtocol);
      outputProtocol.writeMessageEnd();
      outputProtocol.getTransport().flush();

      TMessage msg = inputProtocol.readMessageBegin();
      if (msg.type == TMessageType.EXCEPTION) {
        TApplicationException x = org.apache.thrift.TApplicationException.readFrom(inputProtocol);
        inputProtocol.readMessageEnd();
        throw x;
      }
      if (msg.seqid != seqid) {
        throw new TApplicationException(TApplicationException.BAD_SEQUENCE_ID, "stop failed: out of sequence response");
      }
      StopResult result = new StopResult();
      result.read(inputProtocol);
      inputProtocol.readMessageEnd();
      return;
    }

  }
  public static class Processor<I extends Iface> implements TProcessor {
    public Processor(Iface iface)
    {
      iface_ = iface;
    }
    public Iface iface_;
    @Override
    public void process(TProtocol iprot, TProtocol oprot) throws TException
    {
      // Passing null makes dispatch read the message header itself; callers that have already read
      // the header can call dispatch directly with it.
      dispatch(iprot, oprot, null);
    }
    /**
     * Returns true when a reply or an unknown-method exception was written, and false after a
     * protocol error; exceptions other than TProtocolException pass out to the caller.
     */
    public boolean dispatch(TProtocol iprot, TProtocol oprot, TMessage message) throws TException
    {
      if (message == null) {
        message = iprot.readMessageBegin();
      }
      try {
        // Names are matched exactly with equals, so "Play" or "PLAY" falls through to the
        // unknown-method branch.
        if (message.name.equals("play")) {
          PlayArgs args = new PlayArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          // The result is built before the call but written only after it returns, so a TException
          // other than TProtocolException thrown by the implementation leaves the request consumed
          // and no reply written.
          PlayResult result = new PlayResult();
          iface_.play();
          // The reply reuses the request's sequence id, which is what lets the Client accept it.
          oprot.writeMessageBegin(new TMessage("play", TMessageType.REPLY, message.seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
        else if (message.name.equals("pause")) {
          PauseArgs args = new PauseArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          PauseResult result = new PauseResult();
          iface_.pause();
          oprot.writeMessageBegin(new TMessage("pause", TMessageType.REPLY, message.seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
        else if (message.name.equals("stop")) {
          StopArgs args = new StopArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          StopResult result = new StopResult();
          iface_.stop();
          oprot.writeMessageBegin(new TMessage("stop", TMessageType.REPLY, message.seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
        else if (message.name.equals("nextMedia")) {
          NextMediaArgs args = new NextMediaArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          NextMediaResult result = new NextMediaResult();
          iface_.nextMedia();
          oprot.writeMessageBegin(new TMessage("nextMedia", TMessageType.REPLY, message.seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
        else if (message.name.equals("previousMedia")) {
          PreviousMediaArgs args = new PreviousMediaArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          PreviousMediaResult result = new PreviousMediaResult();
          iface_.previousMedia();
          oprot.writeMessageBegin(new TMessage("previousMedia", TMessageType.REPLY, message.seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
        else if (message.name.equals("seekTo")) {
          SeekToArgs args = new SeekToArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          SeekToResult result = new SeekToResult();
          // If the request held no usable field 1, args.msec is still 0 and the implementation is
          // asked to seek to 0.
          iface_.seekTo(args.msec);
          oprot.writeMessageBegin(new TMessage("seekTo", TMessageType.REPLY, message.seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
        else if (message.name.equals("processMessage")) {
          ProcessMessageArgs args = new ProcessMessageArgs();
          args.read(iprot);
          iprot.readMessageEnd();
          ProcessMessageResult result = new ProcessMessageResult();
          // args.metadata is null when field 2 was absent or had the wrong type, so the
          // implementation must handle a null map.
          iface_.processMessage(args.type, args.metadata);
          oprot.writeMessageBegin(new TMessage("processMessage", TMessageType.REPLY, message.seqid));
          result.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
        else {
          // The unread arguments are skipped as one struct so the input stays aligned for the next
          // message.
          TProtocolUtil.skip(iprot, TType.STRUCT);
          iprot.readMessageEnd();
          // The error text quotes the received name, for example "Invalid method name: 'rewind'".
          TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD, "Invalid method name: '"+message.name+"'");
          oprot.writeMessageBegin(new TMessage(message.name, TMessageType.EXCEPTION, message.seqid));
          x.write(oprot);
          oprot.writeMessageEnd();
          oprot.getTransport().flush();
        }
        return true;
      } catch (TProtocolException e) {
        iprot.readMessageEnd();
        TApplicationException x = new TApplicationException(TApplicationException.PROTOCOL_ERROR, e.getMessage());
        oprot.writeMessageBegin(new TMessage(message.name, TMessageType.EXCEPTION, message.seqid));
        x.write(oprot);
        oprot.writeMessageEnd();
        oprot.getTransport().flush();
        return false;
      }
    }

  }

  /**
   * Args for play; it has no fields, and the same empty layout is repeated for every struct
   * without data below.
   */
  public static final class PlayArgs implements Serializable     {
    public PlayArgs() {
    }

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("play_args");
      oprot.writeStructBegin(struct);
      // Writing only the stop marker produces an empty struct on the wire.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      // Reading loops until the stop marker and skips every field, so a peer sending extra fields
      // is tolerated rather than rejected.
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        TProtocolUtil.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

  }

  /**
   * Empty result for play; its write method produces the reply body and read consumes it on the
   * client.
   */
  public static final class PlayResult implements Serializable     {
    public PlayResult() {
    }

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("play_result");
      oprot.writeStructBegin(struct);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        TProtocolUtil.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

  }

  /**
   * Args for pause, with no fields.
   */
  public static final class PauseArgs implements Serializable     {
    public PauseArgs() {
    }

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("pause_args");
      oprot.writeStructBegin(struct);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        TProtocolUtil.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

  }

  /**
   * Empty result for pause.
   */
  public static final class PauseResult implements Serializable     {
    public PauseResult() {
    }

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("pause_result");
      oprot.writeStructBegin(struct);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        TProtocolUtil.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

  }

  /**
   * Args for stop, with no fields.
   */
  public static final class StopArgs implements Serializable     {
    public StopArgs() {
    }

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("stop_args");
      oprot.writeStructBegin(struct);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        TProtocolUtil.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

  }

  /**
   * Empty result for stop.
   */
  public static final class StopResult implements Serializable     {
    public StopResult() {
    }

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("stop_result");
      oprot.writeStructBegin(struct);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        TProtocolUtil.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

  }

  /**
   * Args for nextMedia, with no fields.
   */
  public static final class NextMediaArgs implements Serializable     {
    public NextMediaArgs() {
    }

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("nextMedia_args");
      oprot.writeStructBegin(struct);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        TProtocolUtil.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

  }

  /**
   * Empty result for nextMedia.
   */
  public static final class NextMediaResult implements Serializable     {
    public NextMediaResult() {
    }

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("nextMedia_result");
      oprot.writeStructBegin(struct);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        TProtocolUtil.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

  }

  /**
   * Args for previousMedia, with no fields.
   */
  public static final class PreviousMediaArgs implements Serializable     {
    public PreviousMediaArgs() {
    }

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("previousMedia_args");
      oprot.writeStructBegin(struct);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        TProtocolUtil.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

  }

  /**
   * Empty result for previousMedia.
   */
  public static final class PreviousMediaResult implements Serializable     {
    public PreviousMediaResult() {
    }

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("previousMedia_result");
      oprot.writeStructBegin(struct);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        TProtocolUtil.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

  }

  /**
   * Args for seekTo, carrying one 64-bit position as field 1; the flag array records whether that
   * position was supplied.
   */
  public static final class SeekToArgs implements Serializable     {
    public SeekToArgs() {
    }

    /**
     * Replaces the default flag array with a fresh one and then marks msec as set, so a struct
     * built this way always reports the position as present.
     */
    public SeekToArgs(long msec) {
      this();
      isSetFlags = new boolean[1];
      this.msec = msec;
      isSetFlags[STOP_TYPE] = true;
    }

    /**
     * Defaults to 0, which is also what the server sees when the field is missing.
     */
    public long msec;
    /**
     * Field id 1 and type I64 must match what read expects, or the value is skipped on the other
     * side.
     */
    public static final TField MSEC_FIELD_DESC = new TField("msec", TType.I64, (short)1);
    // Index of the msec flag in isSetFlags
    public static final int STOP_TYPE = 0;
    public boolean[] isSetFlags = new boolean[1];

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("seekTo_args");
      oprot.writeStructBegin(struct);
      TField field;
      field = MSEC_FIELD_DESC;
      oprot.writeFieldBegin(field);
      // The position is written whether or not its flag is set, so a default-built struct sends 0.
      oprot.writeI64( this.msec ) ;
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        // Fields are matched by id, not by name, so only the numeric id 1 fills msec.
        switch (field.id) {
          case 1:     
            // A field 1 of any other type is skipped, leaving msec and its flag unchanged.
            if (field.type == TType.I64) {
              this.msec = iprot.readI64();
              this.isSetFlags[STOP_TYPE] = true;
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

  }

  /**
   * Empty result for seekTo.
   */
  public static final class SeekToResult implements Serializable     {
    public SeekToResult() {
    }

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("seekTo_result");
      oprot.writeStructBegin(struct);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        TProtocolUtil.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

  }

  /**
   * Args for processMessage: an int type as field 1 and a string-to-string map as field 2.
   */
  public static final class ProcessMessageArgs implements Serializable     {
    public ProcessMessageArgs() {
    }

    /**
     * Only type gets a flag; whether metadata is present is judged by a null check when writing.
     */
    public ProcessMessageArgs(int type, Map<String,String> metadata) {
      this();
      isSetFlags = new boolean[1];
      this.type = type;
      isSetFlags[STOP_TYPE] = true;
      this.metadata = metadata;
    }

    public int type;
    public static final TField TYPE_FIELD_DESC = new TField("type", TType.I32, (short)1);
    public Map<String,String> metadata;
    public static final TField METADATA_FIELD_DESC = new TField("metadata", TType.MAP, (short)2);
    // Index of the type flag in isSetFlags
    public static final int STOP_TYPE = 0;
    /**
     * Holds one entry, for type; STOP_TYPE is index 0.
     */
    public boolean[] isSetFlags = new boolean[1];

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("processMessage_args");
      oprot.writeStructBegin(struct);
      TField field;
      field = TYPE_FIELD_DESC;
      oprot.writeFieldBegin(field);
      // type is always written, so a default-built struct sends 0.
      oprot.writeI32( this.type ) ;
      oprot.writeFieldEnd();
      field = METADATA_FIELD_DESC;
      // A null map omits field 2 entirely instead of writing an empty map.
      if (this.metadata != null) {
        oprot.writeFieldBegin(field);
        // The map header declares key and value types and the entry count, so the reader knows how
        // many pairs follow.
        oprot.writeMapBegin( new TMap(TType.STRING, TType.STRING, this.metadata.size()) ) ;
        // Pairs go out in the map's iteration order, key before value; the reader inserts them
        // into a HashMap, so that order is not kept.
        for (Map.Entry<String, String> entry: this.metadata.entrySet()) {
          oprot.writeString(entry.getKey() );
          oprot.writeString(entry.getValue() );
        }
        oprot.writeMapEnd();
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        switch (field.id) {
          case 1:     
            if (field.type == TType.I32) {
              this.type = iprot.readI32();
              this.isSetFlags[STOP_TYPE] = true;
            } else {
              TProtocolUtil.skip(iprot, field.type);
            }
            break;
          case 2:     
            if (field.type == TType.MAP) {
              TMap map = iprot.readMapBegin();
              // The capacity is twice the announced count; a map of 3 entries starts with capacity
              // 6.
              this.metadata = new HashMap<String,String>(2*map.size);
              for (int i=0; i<map.size; ++i) {
                String key;
                String value;
                key = iprot.readString();
                value = iprot.readString();
                // A repeated key replaces the earlier value, so the resulting map can have fewer
                // entries than the announced count.
                this.metadata.put(key, value);
              }
              iprot.readMapEnd();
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

  }

  /**
   * Empty result for processMessage, the last operation.
   */
  public static final class ProcessMessageResult implements Serializable     {
    public ProcessMessageResult() {
    }

    public void write(TProtocol oprot) throws TException {
      TStruct struct = new TStruct("processMessage_result");
      oprot.writeStructBegin(struct);
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

    public void read(TProtocol iprot) throws TException {
      TField field;
      iprot.readStructBegin();
      while (true) {
        field = iprot.readFieldBegin();
        if (field.type == TType.STOP) {
          break;
        }
        TProtocolUtil.skip(iprot, field.type);
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
    }

  }

}
