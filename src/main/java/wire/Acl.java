/*
 * Reads and writes an access control list on an SMB buffer. The layout is a revision byte, one
 * reserved byte, a 16-bit total size, a 16-bit entry count, two reserved bytes, and then the
 * entries, each handled by ACE. read takes the header and then reads as many entries as the count
 * gives. write emits the same layout, but the size is only known once the entries are written, so
 * it is patched in afterwards.
 */
package wire;

import com.hierynomus.protocol.commons.buffer.Buffer;
import com.hierynomus.smb.SMBBuffer;
import com.hierynomus.msdtyp.ace.ACE;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Acl {

    public static final byte DEFAULT_REVISION = 4;
    public static final byte ALT_REVISION = 2;

    public static Acl read(SMBBuffer reader) throws Buffer.BufferException {
        byte revision = reader.readByte();
        reader.skip(1); // sbz
        int aclSize = reader.readUInt16();
        int aceCount = reader.readUInt16();
        reader.skip(2); // sbz

        List<ACE> aces = new ArrayList<>(aceCount);
        for (int i=0; i<aceCount; i++) {
            aces.add(ACE.read(reader));
        }

        return new Acl(revision, aces);
    }

    public byte revision;
    public List<ACE> aces;

    public Acl(byte revision, List<ACE> aces) {
        this.revision = revision;
        // A null list becomes an empty one, so toString and write can call size and iterate
        // without checks.
        this.aces = aces == null ? Collections.emptyList() : aces;
    }

    @Override
    public String toString() {
        return "ACL{" +
                "revision=" + revision +
                ", aceCount=" + aces.size() +
                ", aces=" + aces +
                '}';
    }

    public void write(SMBBuffer writer) {
        int pos = writer.wpos();
        writer.putByte(revision);
        writer.putReserved1();
        int aclSizePos = writer.wpos();
        // Skips the size slot and leaves it blank until the entries have been written.
        writer.wpos(aclSizePos + 2);
        writer.putUInt16(aces.size());
        writer.putReserved2();

        for (ACE ace: aces) {
            ace.write(writer);
        }

        // The stored size covers the header and the entries, for example 8 header bytes plus two
        // 20-byte entries gives 48. The position then returns to the end.
        int newPos = writer.wpos();
        writer.wpos(aclSizePos);
        writer.putUInt16(newPos - pos);
        writer.wpos(newPos);
    }

    public void setRevision(byte revision) {
        this.revision = revision;
    }

    public byte getRevision() {
        return revision;
    }

    public List<ACE> getAces() {
        return aces;
    }
}
