/*
 * Base for per-message encoders: FramedOutputStream calls getPayloadLength to write the frame
 * length, then writePayload to emit exactly that many bytes.
 */
package serialization;

import java.io.IOException;

import codec.CodecRegistry;
import message.Message;

public abstract class MessageCodec<T extends Message> {

    public final CodecRegistry descriptor;

    public MessageCodec(CodecRegistry desc) {
        this.descriptor = desc;
    }

    public abstract void writePayload(T msg, FramedOutputStream output)
            throws IOException;

    public abstract int getPayloadLength(T msg) throws IOException;
}
