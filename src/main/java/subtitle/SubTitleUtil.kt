package subtitle

import common.BaseSubtitle
import model.TimeCode

/** Subtitle helpers of the subtitle screens. */
object SubTitleUtil {
    /** Moves every cue by offsetMs; a time that would fall before zero starts at zero. */
    @JvmStatic
    fun shiftCues(subtitle: BaseSubtitle, offsetMs: Long) {
        for (cue in subtitle.cues) {
            cue.startTime = TimeCode(maxOf(0L, cue.startTime.time + offsetMs))
            cue.endTime = TimeCode(maxOf(0L, cue.endTime.time + offsetMs))
        }
    }
}
