package subtitle;

import java.io.IOException;
import java.io.InputStream;

import common.BaseSubtitle;

/** Reads a subtitle file into cues. */
public interface SubtitleParser
{
    BaseSubtitle parse(InputStream stream) throws IOException, SubtitleParsingException;

    BaseSubtitle parse(InputStream stream, boolean force) throws IOException, SubtitleParsingException;
}
