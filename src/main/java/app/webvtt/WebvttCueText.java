/*
 * One parsed cue text line, plus the voice name that parseCueText sets from a v header.
 */
package app.webvtt;

import model.TextLine;

public class WebvttCueText extends TextLine
{
    public String text;

    public void setText(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }
}
