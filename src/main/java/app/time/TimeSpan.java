/*
 * Immutable holder for a time range from start to end plus a count, readable through its public
 * fields or its getters.
 */
package app.time;

final public class TimeSpan
{
    public final long start;
    public final long end;
    public final int count;

    public TimeSpan(long start, long end, int count)
    {
        this.start = start;
        this.end = end;
        this.count = count;
    }

    public final long getStart()
    {
        return start;
    }

    public final int getCount()
    {
        return count;
    }

    public final long getEnd()
    {
        return end;
    }
}
