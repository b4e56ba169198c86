/*
 * Prints debug, warning, info and error entries to standard output as a level prefix, tag and
 * message, followed by the stack trace of any given throwable; perf lines print tag, key and
 * message, while perf events are discarded.
 */
package app.connect;

public class ConsoleLogger implements WhisperLog.LogHandler
{

    @Override
    public void logDebug(String tag, String msg, Throwable throwable)
    {
        System.out.println("Debug: " + tag + ":" + msg);
        // The throwable is optional; when present, its stack trace goes to standard error after
        // the message line.
        if (throwable != null)
        {
            throwable.printStackTrace();
        }
        
    }

    @Override
    public void logWarning(String tag, String msg, Throwable throwable)
    {
        System.out.println("Warn: " + tag + ":" + msg);
        if (throwable != null)
        {
            throwable.printStackTrace();
        }
        
    }

    @Override
    public void logInfo(String tag, String msg, Throwable throwable)
    {
        System.out.println("Info: " + tag + ":" + msg);
        if (throwable != null)
        {
            throwable.printStackTrace();
        }
        
    }

    @Override
    public void logPerf(String tag, String key, String msg, SpanPhase phase)
    {
        // The span phase is not printed.
        System.out.println("Perf:" + tag + ":" + key + ":" + msg);
        
    }

    @Override
    public PerfHandle getPerfHandle()
    {
        // Callers get null rather than a handle, and logPerfEvent ignores any handle it receives.
        return null;
    }

    @Override
    public void logPerfEvent(PerfHandle perfHandle, String phase, PerfEventType evtType, double duration)
    {
        
    }

    @Override
    public void logError(String logTag, String msg, Throwable throwable)
    {
        System.out.println("Error: " + logTag + ":" + msg);
        if (throwable != null)
        {
            throwable.printStackTrace();
        }
    }
    
}
