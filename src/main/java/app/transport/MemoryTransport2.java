/*
 * In-memory Thrift transport. Writes append to a growable byte buffer, and reads consume that
 * buffer from readPos onward, so bytes written through one protocol can be read back through
 * another. It is always open, and open and close do nothing. Nothing in this class resets the
 * buffer or readPos, so readPos only advances.
 */
package app.transport;

import java.io.UnsupportedEncodingException;

import org.apache.thrift.TByteArrayOutputStream;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class MemoryTransport2 extends TTransport {

  public int readPos;
  public TByteArrayOutputStream buffer;
  
  
  public void close() {}

  public boolean isOpen() {
    return true;
  }

  public void open() throws TTransportException {}

  public int read(byte[] buf, int off, int len) {
    byte []bytes = buffer.get();
    
    // Clamps the request to the unread bytes. For example, with 10 bytes buffered, readPos 8 and
    // len 5, it copies 2. With nothing left it returns 0 instead of blocking or throwing.
    if(len > buffer.len()-readPos) {
      len = buffer.len()-readPos;
    }
    
    if(len > 0) {
      System.arraycopy(bytes, readPos, buf, off, len);
      readPos += len;
    }
    
    return len;
  }

  public String bufferToString(String encoding) throws UnsupportedEncodingException {
    return buffer.toString(encoding);
  }
  
  @Override
  public void write(byte[] buf, int off, int len) {
    buffer.write(buf, off, len);
  }

  public MemoryTransport2(int size) {
    buffer = new TByteArrayOutputStream(size);
  }
  
  public int size() {
    return buffer.size();
  }
  
  /** Hex dump of the buffer, with "==>" marking the current read position. */
  public String hexDump() {
    byte[] bytes = buffer.toByteArray();
    String res = "";
    for(int ii = 0; ii != bytes.length ; ii++) {
      res += ((readPos == ii) ? "==>" : "") +Integer.toHexString(bytes[ii]&0xff) + " " ;
    }
    
    return res;
  }
  
  public byte[] getBytes() {
    return buffer.get();
  }
}
