package discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.export.Publisher;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

/** The registrar's pending announcement of local services: additions and removals cancel out. */
public class ServiceChangeBufferTest {
  @Test
  public void additionsAndRemovalsOfOneServiceCancel() {
    ServiceChangeBuffer buffer = new ServiceChangeBuffer();
    buffer.addService(new Publisher("amzn.player"));
    buffer.addService(new Publisher("amzn.install"));
    buffer.applyRemovals(new ArrayList<>(Arrays.asList("amzn.player", "amzn.gone")));
    // A later addition of a removed id only cancels the removal.
    buffer.applyAdditions(Collections.singletonList(new Publisher("amzn.gone")));

    ChangeSet set = buffer.takePending();
    assertEquals(1, set.added.size());
    assertEquals("amzn.install", set.added.get(0).serviceId);
    assertTrue(set.removed.isEmpty());
    assertTrue(buffer.takePending().isEmpty());
  }

  @Test
  public void firstChangeAfterATakeIsReportedOnce() {
    ServiceChangeBuffer buffer = new ServiceChangeBuffer();
    assertFalse(buffer.addService(new Publisher("a")));
    buffer.takePending();
    assertTrue(buffer.addService(new Publisher("b")));
    assertFalse(buffer.applyRemovals(new ArrayList<>(Collections.singletonList("c"))));
  }
}
