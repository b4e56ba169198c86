package subtitle;

/** One line of a cue's text. */
public interface SubtitleLine
{
    String toString();
}
