package app.connect;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CymeRenUtilTest {
  @Test
  public void stateProviderDescriptorKeepsTheStateServiceId() {
    assertEquals("amzn.state", CymeRenUtil.createStateProviderDescriptor().getServiceId());
  }
}
