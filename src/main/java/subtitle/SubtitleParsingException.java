package subtitle;

/** A subtitle file that does not follow its format. */
public class SubtitleParsingException extends Exception
{
    public SubtitleParsingException(String message)
    {
        super(message);
    }
}
