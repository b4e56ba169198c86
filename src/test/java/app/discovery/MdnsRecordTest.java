package app.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The mDNS service names the SDK advertises: "serviceId:uuid:digest:sequence". */
public class MdnsRecordTest {
  @Test
  public void builtNameParsesBackToItsParts() {
    MdnsRecord record = MdnsRecord.parse(MdnsRecord.buildName("amzn.reg", "u1", "h9", 5));
    assertEquals("amzn.reg", record.getServiceId());
    assertEquals("u1", record.getUuid());
    assertEquals("h9", record.getHash());
    assertEquals(5, record.getSequence());
  }

  @Test
  public void badSequenceIsRejected() {
    assertNull(MdnsRecord.buildName("amzn.reg", "u1", "h9", -1));
    assertNull(MdnsRecord.parse("amzn.reg:u1:h9:-2"));
    assertNull(MdnsRecord.parse("amzn.reg:u1:h9:x"));
  }
}
