package dnscache;

import dns.AuthTokenProvider;
import dns.BitmapLoader;
import dns.DiscoveryServerHandler;
import dns.FmgHlsServerHandler;
import dns.ServiceBase;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Base for timer tasks bound to one cache. The send helpers write into an outgoing provider and
 * start a fresh one when a write fails.
 */
public abstract class ReaperTask extends TimerTask
{
    public final FmgHlsServerHandler cache;

    public ReaperTask(FmgHlsServerHandler cache)
    {
        this.cache = cache;
    }

    @Override
    public String toString()
    {
        return describe();
    }

    public abstract void schedule(Timer timer);

    public abstract String describe();


    public FmgHlsServerHandler getCache()
    {
        return cache;
    }

    /**
     * Callers must keep using the returned provider. It is a new instance whenever the first write
     * failed.
     */
    public AuthTokenProvider sendOutgoing(AuthTokenProvider out, ServiceBase rec)
        throws IOException
    {
        try
        {
            out.writeRecord(rec);
        }
        catch(IOException e)
        {
            // The message is full: flag it (0x200), hand it over and retry in a fresh one
            int flags = out.getFlags();
            // These are read before the flags are changed, so the replacement is built from the
            // original values.
            boolean multicast = out.isMulticast();
            int maxUDPDataSize = out.getMaxSize();
            int id = out.getId();
            out.setFlags(flags | 0x200);
            out.setId(id);
            cache.recoverAfterFailure(out);
            // The replacement gets the original flags, without 0x200, plus the same multicast
            // setting and size. Its id is not copied over.
            out = new AuthTokenProvider(flags, multicast, maxUDPDataSize);
            // A second failure is not caught and reaches the caller. The already-handed-over
            // provider is not resent.
            out.writeRecord(rec);
        }
        return out;
    }

    public AuthTokenProvider sendAnswer(AuthTokenProvider out, DiscoveryServerHandler answer)
        throws IOException
    {
        try
        {
            out.writeAnswer(answer);
        }
        catch(IOException e)
        {
            // Same recovery as in sendOutgoing: flag and hand over the current provider, then
            // retry once in a fresh one.
            int flags = out.getFlags();
            boolean multicast = out.isMulticast();
            int maxUDPDataSize = out.getMaxSize();
            int id = out.getId();
            out.setFlags(flags | 0x200);
            out.setId(id);
            cache.recoverAfterFailure(out);
            out = new AuthTokenProvider(flags, multicast, maxUDPDataSize);
            out.writeAnswer(answer);
        }
        return out;
    }

    public AuthTokenProvider sendAnswerDelayed(AuthTokenProvider out, DiscoveryServerHandler answer, long delay)
        throws IOException
    {
        try
        {
            out.writeAnswerDelayed(answer, delay);
        }
        catch(IOException e)
        {
            // Same recovery as in sendOutgoing. The delay is passed unchanged to the retry.
            int flags = out.getFlags();
            boolean multicast = out.isMulticast();
            int maxUDPDataSize = out.getMaxSize();
            int id = out.getId();
            out.setFlags(flags | 0x200);
            out.setId(id);
            cache.recoverAfterFailure(out);
            out = new AuthTokenProvider(flags, multicast, maxUDPDataSize);
            out.writeAnswerDelayed(answer, delay);
        }
        return out;
    }

    public AuthTokenProvider sendQuestion(AuthTokenProvider out, BitmapLoader plainName, DiscoveryServerHandler rec)
        throws IOException
    {
        try
        {
            out.writeQuestion(plainName, rec);
        }
        catch(IOException e)
        {
            // Same recovery as in sendOutgoing. The question is written again in full into the
            // fresh provider.
            int flags = out.getFlags();
            boolean multicast = out.isMulticast();
            int maxUDPDataSize = out.getMaxSize();
            int id = out.getId();
            out.setFlags(flags | 0x200);
            out.setId(id);
            cache.recoverAfterFailure(out);
            out = new AuthTokenProvider(flags, multicast, maxUDPDataSize);
            out.writeQuestion(plainName, rec);
        }
        return out;
    }

    public AuthTokenProvider sendQuestionWithTtl(AuthTokenProvider out, BitmapLoader plainName, DiscoveryServerHandler rec)
        throws IOException
    {
        try
        {
            out.writeQuestionWithTtl(plainName, rec);
        }
        catch(IOException e)
        {
            // Same recovery as in sendOutgoing.
            int flags = out.getFlags();
            boolean multicast = out.isMulticast();
            int maxUDPDataSize = out.getMaxSize();
            int id = out.getId();
            out.setFlags(flags | 0x200);
            out.setId(id);
            cache.recoverAfterFailure(out);
            out = new AuthTokenProvider(flags, multicast, maxUDPDataSize);
            out.writeQuestionWithTtl(plainName, rec);
        }
        return out;
    }
}
