/*
 * Writes framed messages to a wrapped stream. Each frame is one header byte, then the payload
 * length, then the payload produced by the message's codec from the registry.
 */
package serialization;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import codec.CodecRegistry;
import message.Message;
import message.MessageDescriptor;

public class FramedOutputStream extends FilterOutputStream {
    public final CodecRegistry codec;

    public FramedOutputStream(CodecRegistry codec, OutputStream downstream) {
        super(downstream);
        this.codec = codec;
    }

    public void writeMessage(Message msg) throws IOException {
        writeHeader(msg.getDescriptor());
        @SuppressWarnings("unchecked")
        MessageCodec<Message> msgCodec = (MessageCodec<Message>) msg.getDescriptor()
                .findCodec(codec);
        // The length is written before the payload, so it must equal the number of bytes
        // writePayload emits.
        writeLength(msgCodec.getPayloadLength(msg));
        msgCodec.writePayload(msg, this);
    }

    // Short lengths take one byte; longer ones are a byte count with the high bit set,
    // followed by the length in big-endian order.
    public final void writeLength(int payloadLength) throws IOException {
        // 127 takes the long form: 0x81 then 0x7F. 300 gives byteCount 2, so it writes 0x82, 0x01,
        // 0x2C, because write(int) keeps only the low byte.
        if (payloadLength < 127) {
            write(payloadLength);
        } else {
            int byteCnt = byteCount(payloadLength);
            write(byteCnt | 0x80);
            while (byteCnt > 0) {
                write(payloadLength >> (8 * (byteCnt - 1)));
                byteCnt--;
            }
        }
    }

    /**
     * Hands the whole range downstream at once, instead of FilterOutputStream's default of one
     * byte at a time.
     */
    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        out.write(buffer, offset, count);
    }

    public final int byteCount(int length) {
        int count = 1;
        while (length > 255) {
            count++;
            length = length >> 8;
        }
        return count;
    }

    public final void writeHeader(MessageDescriptor md) throws IOException {
        int header = md.getFlagsHigh().getValue() | md.getFlagsLow().getValue();
        // The flags and tag are ORed together, so their bits must not overlap.
        write((byte) (header | md.getTag()));
    }
}
