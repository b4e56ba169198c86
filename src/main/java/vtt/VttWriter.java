package vtt;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import common.BaseCue;
import common.BaseSubtitle;

/** Writes cues as a WebVTT file in the given charset, and closes the stream. */
public class VttWriter
{
    private final String charset;

    public VttWriter(String charset)
    {
        this.charset = charset;
    }

    public void write(BaseSubtitle subtitle, OutputStream os) throws IOException
    {
        try (Writer writer = new OutputStreamWriter(os, charset))
        {
            writer.write("WEBVTT\n\n");
            for (BaseCue cue : subtitle.getCues())
            {
                if (cue.getId() != null)
                    writer.write(cue.getId() + "\n");
                writer.write(cue.getStartTime() + " --> " + cue.getEndTime() + "\n");
                writer.write(cue.getText() + "\n\n");
            }
        }
    }
}
