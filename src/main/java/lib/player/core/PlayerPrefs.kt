/*
 * Holds the player's persisted settings as Kotpref delegated properties, each backed by one stored
 * preference value. The scan list defaults to DefaultServiceSet. The per-service last-use times
 * are read by StaleEntryCleaner, which the init block hands to CoUtil.runOnIO when the object is
 * first accessed, so the cleaner may shrink scanForDevices. The alias properties delegate to the
 * primary ones, so both names share one stored value. reset writes defaults back for a subset of
 * settings.
 */
package lib.player.core

import com.chibatching.kotpref.KotprefModel
import app.util.CoUtil
import app.util.Priority
import app.util.getPerformanceTier

object PlayerPrefs : KotprefModel() {

    /**
     * Entries are full service class names. The matcher objects test them by simple-name
     * containment, and StaleEntryCleaner removes matches from this set in place.
     */
    val scanForDevices: MutableSet<String> by stringSetPref(default = DefaultServiceSet)

    /**
     * Epoch ms. A value of 0 makes StaleEntryCleaner store the current time instead of testing for
     * staleness.
     */
    var tmpLastUseAndroidTV: Long by longPref()

    /**
     * Epoch ms per service. StaleEntryCleaner compares these with a 14-day window and, after a
     * removal, moves the value one year into the future.
     */
    var lastUsedFireTV by longPref()
    var lastUsedAirPlay by longPref()
    var lastUsedWebOS by longPref()
    var lastUsedNetcast by longPref()
    var lastUsedSons by longPref()

    // Last times the picker asked about the TV web player and the LG TV (epoch ms, 0 = never).
    var wwwPlayerAskTime by longPref()
    var lgtvAskTime by longPref()

    val hiddenDevices: MutableSet<String> by stringSetPref()

    /**
     * This block is placed after scanForDevices and the last-use times, so those delegates already
     * exist when the cleaner reads them.
     */
    init {
        // drop services that were not used for a long time from the scan list
        CoUtil.runOnIO(StaleEntryCleaner)
    }

    //remote-control related
    val remoteControlsJson: MutableSet<String> by stringSetPref(default = EmptyStringSet)

    var rmtAutoConnectIp by nullableStringPref()

    var rmtTrackPad by booleanPref(true)

    /**
     * Vibration defaults to on only when getPerformanceTier() ranks above Priority.HIGH. The
     * default is computed once, when the delegate is created.
     */
    var rmtVibrate by booleanPref(getPerformanceTier() > Priority.HIGH)

    var rmtCloseOnTap by booleanPref(true)

    var autoConnectable by nullableStringPref()

    ///////////////////////////////////////////////////////////////////////////////////////////
    var enableThumbSeeker by booleanPref(true)

    var airplayTokensJson by nullableStringPref()


    ///////////////////////////////////////////////////////////////////////////////////////////
    // subtitle related
    var subtitleLang2 by stringPref("English")
    var subtitleLangCode2 by stringPref("en")
    var subtitleWarning by booleanPref(true)

    var subtitleAutoSet by booleanPref(true)

    var subtitleSourceLang by nullableStringPref()

    var subtitleTargetLang by nullableStringPref()

    var subtitleTranslation by nullableStringPref(null)

    var subtitleGeneration by nullableStringPref(null)

    //////////////////////////////////////////////////////////////////////////////
    // seeker view related preferences
    var seekerSkipIntro by booleanPref(false)

    var seekerBigView by booleanPref(true)

    var seekerVerticalView by booleanPref(true)

    ////////////////////////////////////////////////////////////////////////////////////////
    // media tracks related preferences
    var showMediaTracks by booleanPref(true)

    var showWebSubtitles by booleanPref(true)

    ///////////////////////////////////////////////////////////////////////////////////////////
    // openSubTitle api related
    var openSubsUserName by nullableStringPref(null)

    var openSubsPassword by nullableStringPref(null)

    var openSubsToken by nullableStringPref(null)



    ///////////////////////////////////////////////////////////////////////////////////////////

    var warnAppleTV by booleanPref(true)

    var warnWebOSPairing by booleanPref(true)

    var preferLgtvWebPlayer by longPref()

    var preferSamsungWebPlayer by longPref()

    ///////////////////////////////////////////////////////////////////////////////////////////

    var continuousPlay by booleanPref(true)

    var replayOnError by booleanPref(false)

    /**
     * Puts back the defaults for a subset of settings only; subtitle languages, tokens,
     * credentials, the scan list and the last-use times are left untouched.
     */
    // The names other callers read and write these settings under.
    val scanForDevices2: MutableSet<String> by this::scanForDevices
    /**
     * Property-reference delegation stores no separate key, so reading or writing an alias goes
     * straight through to the original setting.
     */
    val remoteControlsJson2: MutableSet<String> by this::remoteControlsJson
    var subtitleLang: String by this::subtitleLang2
    var subtitleLangCode: String by this::subtitleLangCode2
    var subtitleAutoSet2: Boolean by this::subtitleAutoSet
    var subtitleTranslation2: String? by this::subtitleTranslation
    var subtitleGeneration2: String? by this::subtitleGeneration
    var seekerSkipIntro2: Boolean by this::seekerSkipIntro
    var warnAppleTv: Boolean by this::warnAppleTV
    var warnWebOsPairing: Boolean by this::warnWebOSPairing
    var lastUsedFireTv: Long by this::lastUsedFireTV
    var lastUsedWebOs: Long by this::lastUsedWebOS

    /**
     * Every value written equals its declared default: autoConnectable becomes null and both
     * web-player preferences become 0L. Remote-control settings, seekerBigView, enableThumbSeeker,
     * replayOnError and hiddenDevices also keep their values.
     */
    fun reset() {
        autoConnectable = null
        subtitleWarning = true
        subtitleAutoSet = true
        seekerSkipIntro = false
        seekerVerticalView = true
        showMediaTracks = true
        showWebSubtitles = true

        warnAppleTV = true
        warnWebOSPairing = true
        preferLgtvWebPlayer = 0L
        preferSamsungWebPlayer = 0L
        continuousPlay = true
    }
}
