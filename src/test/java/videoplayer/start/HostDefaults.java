package videoplayer.start;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The host's part that Android has and the JVM lacks: a process-wide default uncaught-exception
 * handler (Android's logs the crash), which App's crash handler chains to. Registered with surefire.
 */
public class HostDefaults extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        }
    }
}
