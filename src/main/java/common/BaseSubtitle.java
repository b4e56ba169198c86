package common;

import java.util.ArrayList;
import java.util.List;

/** The cues of one subtitle file, in file order. */
public class BaseSubtitle
{
    private final List<BaseCue> cues = new ArrayList<>();

    public void addCue(BaseCue cue)
    {
        cues.add(cue);
    }

    public List<BaseCue> getCues()
    {
        return cues;
    }
}
