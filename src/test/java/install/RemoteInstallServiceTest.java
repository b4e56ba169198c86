package install;

import static org.junit.Assert.assertEquals;

import app.export.Device;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.Test;

public class RemoteInstallServiceTest {
  @Test
  public void anIdleServiceLetsItsThreadGo() throws Exception {
    ThreadPoolExecutor pool = (ThreadPoolExecutor) new RemoteInstallService(new Device()).executor;
    pool.submit(() -> 1).get();
    for (int i = 0; i < 60 && pool.getPoolSize() > 0; i++) Thread.sleep(50);
    assertEquals(0, pool.getPoolSize());
  }
}
