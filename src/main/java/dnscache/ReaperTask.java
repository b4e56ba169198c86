/*
 * Base TimerTask for periodic work on a JmDNSImpl: subclasses supply schedule and describe, and
 * toString reports describe. Its five helpers each add one item to a DNSOutgoing message; when the
 * add throws IOException they flag the current message, send it through the cache and put the item
 * into a new message with the same flags, multicast mode and payload limit. Each helper returns
 * the message to keep filling, which is either the one passed in or the new one, so callers must
 * carry the returned value forward.
 */
package dnscache;

import javax.jmdns.impl.DNSOutgoing;
import javax.jmdns.impl.DNSIncoming;
import javax.jmdns.impl.DNSRecord;
import javax.jmdns.impl.JmDNSImpl;
import javax.jmdns.impl.DNSQuestion;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public abstract class ReaperTask extends TimerTask
{
    public final JmDNSImpl cache;

    public ReaperTask(JmDNSImpl cache)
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


    public JmDNSImpl getCache()
    {
        return cache;
    }

    /**
     * Callers must replace their reference with the returned message; writing to the old one after
     * a spill would add to a message already sent.
     */
    public DNSOutgoing sendOutgoing(DNSOutgoing out, DNSQuestion rec)
        throws IOException
    {
        try
        {
            out.addQuestion(rec);
        }
        catch(IOException e)
        {
            // The message is full: flag it (0x200), hand it over and retry in a fresh one
            int flags = out.getFlags();
            boolean multicast = out.isMulticast();
            int maxUDPDataSize = out.getMaxUDPPayload();
            // The id is read before the flags change and written back afterwards, so the sent
            // message keeps the id it had.
            int id = out.getId();
            out.setFlags(flags | 0x200);
            out.setId(id);
            cache.send(out);
            // The new message gets the flags from before the OR, so 0x200 is only on the sent one;
            // an IOException from the second add is not caught and reaches the caller.
            out = new DNSOutgoing(flags, multicast, maxUDPDataSize);
            out.addQuestion(rec);
        }
        return out;
    }

    public DNSOutgoing sendAnswer(DNSOutgoing out, DNSRecord answer)
        throws IOException
    {
        try
        {
            // Same spill handling as sendOutgoing, for an authoritative answer.
            out.addAuthorativeAnswer(answer);
        }
        catch(IOException e)
        {
            int flags = out.getFlags();
            boolean multicast = out.isMulticast();
            int maxUDPDataSize = out.getMaxUDPPayload();
            int id = out.getId();
            out.setFlags(flags | 0x200);
            out.setId(id);
            cache.send(out);
            out = new DNSOutgoing(flags, multicast, maxUDPDataSize);
            out.addAuthorativeAnswer(answer);
        }
        return out;
    }

    public DNSOutgoing sendAnswerDelayed(DNSOutgoing out, DNSRecord answer, long delay)
        throws IOException
    {
        try
        {
            // delay is passed to addAnswer on both attempts, so the retried answer is added with
            // the same delay value.
            out.addAnswer(answer, delay);
        }
        catch(IOException e)
        {
            int flags = out.getFlags();
            boolean multicast = out.isMulticast();
            int maxUDPDataSize = out.getMaxUDPPayload();
            int id = out.getId();
            out.setFlags(flags | 0x200);
            out.setId(id);
            cache.send(out);
            out = new DNSOutgoing(flags, multicast, maxUDPDataSize);
            out.addAnswer(answer, delay);
        }
        return out;
    }

    public DNSOutgoing sendQuestion(DNSOutgoing out, DNSIncoming plainName, DNSRecord rec)
        throws IOException
    {
        try
        {
            out.addAnswer(plainName, rec);
        }
        catch(IOException e)
        {
            // Same recovery as in sendOutgoing. The answer is written again in full into the
            // fresh provider.
            int flags = out.getFlags();
            boolean multicast = out.isMulticast();
            int maxUDPDataSize = out.getMaxUDPPayload();
            int id = out.getId();
            out.setFlags(flags | 0x200);
            out.setId(id);
            cache.send(out);
            out = new DNSOutgoing(flags, multicast, maxUDPDataSize);
            out.addAnswer(plainName, rec);
        }
        return out;
    }

    public DNSOutgoing sendQuestionWithTtl(DNSOutgoing out, DNSIncoming plainName, DNSRecord rec)
        throws IOException
    {
        try
        {
            // Adds through addAdditionalAnswer, with plainName passed on both attempts.
            out.addAdditionalAnswer(plainName, rec);
        }
        catch(IOException e)
        {
            int flags = out.getFlags();
            boolean multicast = out.isMulticast();
            int maxUDPDataSize = out.getMaxUDPPayload();
            int id = out.getId();
            out.setFlags(flags | 0x200);
            out.setId(id);
            cache.send(out);
            out = new DNSOutgoing(flags, multicast, maxUDPDataSize);
            out.addAdditionalAnswer(plainName, rec);
        }
        return out;
    }
}
