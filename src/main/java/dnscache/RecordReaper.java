/*
 * Reaper task that has the JmDNSImpl clean its cache on each timer run, skipping the run if the
 * cache is closed or canceled.
 */
package dnscache;

import javax.jmdns.impl.JmDNSImpl;

import java.util.Timer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RecordReaper extends ReaperTask
{
    public static Logger logger = Logger.getLogger(RecordReaper.class.getName());

    public RecordReaper(JmDNSImpl cache)
    {
        super(cache);
    }

    @Override
    public void run()
    {
        if(!getCache().isClosed() && !getCache().isCanceled())
        {
            if(logger.isLoggable(Level.FINEST))
                logger.finest(describe() + ".run() JmDNS reaping cache");

            getCache().cleanCache();
        }
    }

    @Override
    public void schedule(Timer timer)
    {
        // 10000L is both delay and period in milliseconds: first clean after ten seconds, then
        // every ten; nothing is scheduled if the cache is already closed or canceled.
        if(!getCache().isClosed() && !getCache().isCanceled())
            timer.schedule(this, 10000L, 10000L);
    }

    @Override
    public String describe()
    {
        StringBuilder sb = new StringBuilder("RecordReaper(");
        sb.append(getCache() != null ? getCache().getName() : "");
        sb.append(")");
        return sb.toString();
    }
}
