/*
 * Base for decoders that turn a descriptor and raw payload bytes into a typed message, using a
 * shared BufferPool.
 */
package serialization;

import codec.BufferPool;
import message.Message;
import message.MessageDescriptor;

public abstract class MessageParser<T extends Message> {

    public BufferPool buffers;

    public MessageParser(BufferPool buffers) {
        this.buffers = buffers;
    }

    public abstract T parse(MessageDescriptor<T> descriptor, byte[] payload);
}
