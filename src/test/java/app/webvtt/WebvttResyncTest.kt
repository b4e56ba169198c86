package app.webvtt

import model.StyledText
import model.Style
import model.TextLine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import subtitle.SubTitleUtil
import subtitle.SubtitleParsingException
import vtt.VttWriter
import java.io.ByteArrayOutputStream

/** Subtitle resync (parse → shift → write, as SubtitleResyncFragment joins them) and the WebVTT reading rules. */
class WebvttResyncTest {
    private val vtt = "WEBVTT\n\n1\n00:00:01.000 --> 00:00:02.500\nHello <b>big</b> world\n\n" +
        "00:01:00.250 --> 00:01:03.000\nsecond\nline two\n\n"

    private fun parse(text: String) = CharsetReader("utf-8").parse(text.byteInputStream(), false)

    @Test
    fun resyncByTwoSecondsShiftsEveryCue() {
        val subtitle = parse(vtt)
        SubTitleUtil.shiftCues(subtitle, 2000L)
        val out = ByteArrayOutputStream()
        VttWriter("utf-8").write(subtitle, out)
        assertEquals(
            "WEBVTT\n\n1\n00:00:03.000 --> 00:00:04.500\nHello big world\n\n" +
                "00:01:02.250 --> 00:01:05.000\nsecond\nline two\n\n",
            out.toString("utf-8")
        )
        // A negative shift past the start stops at zero.
        SubTitleUtil.shiftCues(subtitle, -5000L)
        assertEquals(0L, subtitle.cues[0].startTime.time)
    }

    @Test
    fun cuesKeepIdsTimesLinesAndStyles() {
        val cues = parse(vtt).cues
        assertEquals(2, cues.size)
        assertEquals("1", cues[0].id)
        assertEquals(60250L, cues[1].startTime.time)
        assertEquals(2, cues[1].lines.size)
        val pieces = (cues[0].lines[0] as TextLine).texts
        assertEquals(listOf("Hello ", "big", " world"), pieces.map { it.toString() })
        assertEquals(Style.FontWeight.BOLD, (pieces[1] as StyledText).style.getProperty(Style.Property.FONT_WEIGHT))
    }

    @Test
    fun withoutSignatureNothingIsReadAndABadTimecodeFails() {
        assertTrue(parse("00:00:01.000 --> 00:00:02.000\nno header\n\n").cues.isEmpty())
        try {
            parse("WEBVTT\n\n00:00:xx.000 --> 00:00:02.000\ntext\n\n")
            throw AssertionError("a bad timecode must not parse")
        } catch (e: SubtitleParsingException) {
            assertTrue(e.message!!.contains("00:00:xx.000"))
        }
    }

    @Test
    fun aLastCueWithoutATrailingBlankLineIsKept() {
        val cues = parse("WEBVTT\n\n00:00:01.000 --> 00:00:02.000\nfirst\n\n00:00:03.000 --> 00:00:04.000\nlast").cues
        assertEquals(2, cues.size)
        assertEquals("last", (cues[1].lines[0] as TextLine).texts.joinToString("") { it.toString() })
    }
}
