/*
 * Converts UUIDs and 64-bit FileTime values to and from buffer fields, and each write method lays
 * out fields in the order its matching read method consumes them.
 */
package wire;

import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.protocol.commons.buffer.Endian;

import java.util.UUID;

public class WireCodec {

    public static UUID readUuid(Buffer<?> reader) throws Buffer.BufferException {
        // The upper half is built as (UInt32 << 32) | (UInt16 << 16) | UInt16. The first three
        // fields use the buffer's own endianness, while the last eight bytes are read big-endian.
        long upperLong = reader.readUInt32() << 16;
        upperLong = (upperLong | reader.readUInt16()) << 16;
        upperLong = upperLong | reader.readUInt16();
        long lowerLong = reader.readLong(Endian.BE);

        return new UUID(upperLong, lowerLong);
    }

    public static FileTime readFileTime(Buffer<?> reader) throws Buffer.BufferException {
        long value = reader.readUInt32();
        // The low word comes first, so words 2 then 1 give 0x0000000100000002.
        value |= reader.readUInt32() << 32;

        return new FileTime(value);
    }

    public static void writeUuid(UUID uuid, Buffer<?> writer) {
        long lowerLong = uuid.getLeastSignificantBits();
        long upperLong = uuid.getMostSignificantBits();
        writer.putUInt32(upperLong >>> 32);
        writer.putUInt16((int)((upperLong >>> 16) & 0xFFFF));
        writer.putUInt16((int)(upperLong & 0xFFFF));
        writer.putLong(lowerLong, Endian.BE);
    }

    public static void writeFileTime(FileTime value, Buffer<?> writer) {
        long ts = value.getValue();
        long low = ts & 0xFFFFFFFFL;
        // The mask strips the sign bits that the arithmetic shift copies in when ts is negative.
        long high = (ts >> 32) & 0xFFFFFFFFL;
        writer.putUInt32(low);
        writer.putUInt32(high);
    }
    
    public static long currentFileTime() {
        return FileTime.now().getValue();
    }
}
