package subtitle

import com.connectsdk.core.SubtitleInfo
import lib.imedia.SubTitle

/** Turns the app's subtitle into the track a cast device is handed. */
object SubtitleConverter {
    fun toSubtitleInfo(subtitle: SubTitle): SubtitleInfo {
        return SubtitleInfo.Builder(subtitle.uri ?: "").build().apply {
            setLabel(subtitle.langname ?: subtitle.filename)
        }
    }
}
