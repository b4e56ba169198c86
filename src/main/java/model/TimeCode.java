package model;

/** A cue time, kept as milliseconds from the start of the media. */
public class TimeCode
{
    private final long time;

    public TimeCode(int hours, int minutes, int seconds, int milliseconds)
    {
        this.time = ((hours * 60L + minutes) * 60L + seconds) * 1000L + milliseconds;
    }

    public TimeCode(long time)
    {
        this.time = time;
    }

    public long getTime()
    {
        return time;
    }

    /** Formats as WebVTT's "HH:MM:SS.mmm". */
    @Override
    public String toString()
    {
        return String.format(java.util.Locale.ROOT, "%02d:%02d:%02d.%03d",
            time / 3600000, time / 60000 % 60, time / 1000 % 60, time % 1000);
    }
}
