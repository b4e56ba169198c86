/*
 * Reads a WebVTT subtitle stream in a given charset into cues of styled text lines. parse runs a
 * line-by-line state machine: it skips lines up to the signature, takes an optional cue id, then a
 * timecode line, then collects text lines until a blank line. It hands the joined text to
 * parseCueText, which splits it into one line object per text line and turns b, i and u tags into
 * styles, a v header into voice text, and drops c class names.
 */
package app.webvtt;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import model.PlainText;
import model.Style;
import model.StyledText;
import model.TimeCode;

import subtitle.SubtitleLine;
import subtitle.SubtitleParser;
import subtitle.SubtitleParsingException;

public class CharsetReader implements SubtitleParser
{
    /**
     * Passed to InputStreamReader, so an unknown charset name makes parse throw
     * UnsupportedEncodingException.
     */
    public String charset;

    public enum TagKind
    {
        NONE,
        OPEN,
        CLOSE
    }

    public enum ParseState
    {
        NONE,
        SIGNATURE,
        EMPTY_LINE,
        CUE_ID,
        CUE_TIMECODE,
        CUE_TEXT
    }

    public CharsetReader(String charset)
    {
        this.charset = charset;
    }

    private TimeCode parseTimecode(String timecode)
        throws SubtitleParsingException
    {
        try
        {
            // Fields are read at fixed positions without checking separators: 00:01:02.500 gives 0
            // h, 1 min, 2 s and 500 ms, and anything past index 12 is ignored.
            int hours = Integer.parseInt(timecode.substring(0, 2));
            int minutes = Integer.parseInt(timecode.substring(3, 5));
            int seconds = Integer.parseInt(timecode.substring(6, 8));
            int milliseconds = Integer.parseInt(timecode.substring(9, 12));

            return new TimeCode(hours, minutes, seconds, milliseconds);
        }
        catch (NumberFormatException ex)
        {
            throw new SubtitleParsingException(String.format("Unable to parse time code: %s", timecode));
        }
    }

    /**
     * Text is flushed as a segment only at a tag, a newline or the last character, and each
     * segment takes the styles of the tags around it. For example, "a <b>bold</b>\nx" gives the
     * lines [plain "a ", bold "bold"] and [plain "x"].
     */
    public final List<SubtitleLine> parseCueText(String source)
    {
        // Letters of the open tags, innermost last.
        List<String> tagStack = new ArrayList<String>();
        List<SubtitleLine> cueTextList = new ArrayList<SubtitleLine>();
        String s = "";

        try
        {
            char ch;
            TagKind tagKind;
            String matchedTag;
            Style style;
            List<String> tags;
            WebvttCueText cueText = null;

            for (int i = 0; i < source.length(); i++)
            {
                tagKind = TagKind.NONE;
                matchedTag = null;
                ch = source.charAt(i);

                if (ch != '\n')
                    s += ch;

                String possibleTag = s.substring(Math.max(0, s.length() - 3), s.length());
                int offset = 0;

                if (possibleTag.equals("<b>") || possibleTag.equals("<u>") || possibleTag.equals("<i>")
                    || possibleTag.equals("<v ") || possibleTag.equals("<c.") || possibleTag.equals("<c "))
                {
                    // Only the tag letter is kept; for v and c the rest of the header keeps
                    // buffering until its '>'.
                    matchedTag = String.valueOf(possibleTag.charAt(1));
                    tagKind = TagKind.OPEN;
                    tagStack.add(matchedTag);
                    s = s.substring(0, s.length() - 3);
                }
                else
                {
                    if (ch == '>')
                    {
                        tagKind = TagKind.CLOSE;
                        // Any '>' that does not finish a three-character opening tag closes the
                        // innermost tag, including the end of a header such as "<v Bob>".
                        matchedTag = tagStack.remove(tagStack.size() - 1);

                        // A real closing tag "</x>" strips 4 characters, while a header's '>'
                        // strips 1, leaving the speaker or class name in s.
                        if (possibleTag.charAt(0) == '/')
                            offset = 4;
                        else
                            offset = 1;

                        s = s.substring(0, s.length() - offset);
                    }
                    else if (ch != '\n' && i < source.length() - 1)
                        continue;
                }

                // A tag with nothing buffered before it adds no segment, but a newline still falls
                // through so the line is closed.
                if (ch != '\n' && s.isEmpty())
                    continue;

                if (cueText == null)
                    cueText = new WebvttCueText();

                style = new Style();
                tags = new ArrayList<String>(tagStack);

                // The text read so far belongs to the tags that were open before the current tag
                if (tagKind == TagKind.CLOSE)
                    tags.add(matchedTag);
                else if (tagKind == TagKind.OPEN)
                    tags.remove(tagStack.size() - 1);

                for (String tag : tags)
                {
                    if (tag.equals("v"))
                    {
                        // The voice header text becomes the line's voice text instead of a styled
                        // segment.
                        cueText.setText(s);
                        s = "";
                        break;
                    }
                    else if (tag.equals("b"))
                    {
                        style.setProperty(Style.Property.FONT_WEIGHT, Style.FontWeight.BOLD);
                        continue;
                    }
                    else if (tag.equals("i"))
                    {
                        style.setProperty(Style.Property.FONT_STYLE, Style.FontStyle.ITALIC);
                        continue;
                    }
                    else if (tag.equals("u"))
                    {
                        style.setProperty(Style.Property.TEXT_DECORATION, Style.TextDecoration.UNDERLINE);
                        continue;
                    }
                    else if (tag.equals("c") && tagKind == TagKind.CLOSE && matchedTag.equals("c") && !possibleTag.equals("/c>"))
                    {
                        tagStack.add(matchedTag);
                        s = "";
                    }
                }

                if (!s.isEmpty())
                {
                    if (style.hasProperties())
                        cueText.addText(new StyledText(s, style));
                    else
                        cueText.addText(new PlainText(s));
                }

                // Consecutive newlines each close a line, so a blank line gives an empty
                // WebvttCueText.
                if (ch == '\n' || i == source.length() - 1)
                {
                    cueTextList.add(cueText);
                    cueText = null;
                }

                s = "";
            }
        }
        catch (Exception ex)
        {
            // An exception, such as a '>' with an empty tag stack, stops parsing, and the lines
            // closed before it are returned.
            s += ex.getMessage();
        }

        return cueTextList;
    }

    @Override
    public WebvttSubtitle parse(InputStream stream, boolean force)
        throws IOException, SubtitleParsingException
    {
        WebvttSubtitle subtitle = new WebvttSubtitle();

        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset));
        WebvttCue cue = null;
        ParseState state = ParseState.NONE;
        String line = null;
        String text = "";

        while ((line = reader.readLine()) != null)
        {
            line = line.trim();

            if (state == ParseState.NONE)
            {
                if (line.contains("WEBVTT"))
                    state = ParseState.SIGNATURE;

                continue;
            }

            // Blank lines between cues are skipped; a non-blank line starts a cue and, if it holds
            // "-->", falls through to be read as the timecode.
            if (state == ParseState.SIGNATURE || state == ParseState.EMPTY_LINE)
            {
                if (!line.isEmpty())
                {
                    cue = new WebvttCue();
                    state = ParseState.CUE_ID;

                    // A line without timecodes is the cue id
                    if (!line.contains("-->"))
                    {
                        cue.setId(line);
                        continue;
                    }
                }
                else
                    continue;
            }

            if (state == ParseState.CUE_ID)
            {
                if (line.contains("-->"))
                {
                    // The start is the first 12 characters and the end begins after the
                    // 5-character " --> ": "00:00:01.000 --> 00:00:04.500" gives 00:00:01.000 and
                    // 00:00:04.500.
                    cue.setStartTime(parseTimecode(line.substring(0, 12)));
                    cue.setEndTime(parseTimecode(line.substring(17)));
                    state = ParseState.CUE_TIMECODE;
                }

                continue;
            }

            if (state == ParseState.CUE_TIMECODE || state == ParseState.CUE_TEXT)
            {
                if (!text.isEmpty())
                    text += "\n";

                text += line;
                state = ParseState.CUE_TEXT;

                // A blank line ends the cue; with force true, a cue whose timecode is directly
                // followed by a blank line throws, and with force false it is kept with no lines.
                if (line.isEmpty())
                {
                    if (!force || !text.isEmpty())
                    {
                        cue.setLines(parseCueText(text));
                        subtitle.addCue(cue);
                        state = ParseState.EMPTY_LINE;
                        text = "";
                    }
                    else
                        throw new SubtitleParsingException(String.format("Empty subtitle is not allowed in WebVTT for cue at timecode: %s", cue.getStartTime()));
                }
            }
        }

        // Keeps the last cue when the stream ends without a blank line after its text; a cue that
        // ends right after its timecode is dropped.
        if (state == ParseState.CUE_TEXT && !text.isEmpty())
        {
            cue.setLines(parseCueText(text));
            subtitle.addCue(cue);
        }

        return subtitle;
    }

    @Override
    public WebvttSubtitle parse(InputStream stream)
        throws IOException, SubtitleParsingException
    {
        // Uses force true, so empty cues are rejected.
        return parse(stream, true);
    }
}
