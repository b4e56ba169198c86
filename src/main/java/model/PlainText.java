package model;

/** Cue text without styling. */
public class PlainText implements Text
{
    private final String text;

    public PlainText(String text)
    {
        this.text = text;
    }

    @Override
    public String toString()
    {
        return text;
    }
}
