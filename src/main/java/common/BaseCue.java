package common;

import java.util.ArrayList;
import java.util.List;

import model.TimeCode;
import subtitle.SubtitleLine;

/** One cue: an optional id, its start and end times and its lines of text. */
public class BaseCue
{
    private String id;
    private TimeCode startTime;
    private TimeCode endTime;
    private List<SubtitleLine> lines = new ArrayList<>();

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public TimeCode getStartTime()
    {
        return startTime;
    }

    public void setStartTime(TimeCode startTime)
    {
        this.startTime = startTime;
    }

    public TimeCode getEndTime()
    {
        return endTime;
    }

    public void setEndTime(TimeCode endTime)
    {
        this.endTime = endTime;
    }

    public List<SubtitleLine> getLines()
    {
        return lines;
    }

    public void setLines(List<SubtitleLine> lines)
    {
        this.lines = lines;
    }

    /** The cue's lines joined with newlines. */
    public String getText()
    {
        StringBuilder sb = new StringBuilder();
        for (SubtitleLine line : lines)
        {
            if (sb.length() > 0)
                sb.append('\n');
            sb.append(line);
        }
        return sb.toString();
    }
}
