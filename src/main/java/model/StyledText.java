package model;

/** Cue text with a style (bold, italic, underline). */
public class StyledText extends PlainText
{
    private final Style style;

    public StyledText(String text, Style style)
    {
        super(text);
        this.style = style;
    }

    public Style getStyle()
    {
        return style;
    }
}
