package model;

import java.util.ArrayList;
import java.util.List;

import subtitle.SubtitleLine;

/** One line of cue text, made of plain and styled pieces. */
public class TextLine implements SubtitleLine
{
    private final List<Text> texts = new ArrayList<>();

    public void addText(Text text)
    {
        texts.add(text);
    }

    public List<Text> getTexts()
    {
        return texts;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        for (Text text : texts)
            sb.append(text);
        return sb.toString();
    }
}
