package lib.app_rating

import com.chibatching.kotpref.KotprefModel

/**
 * a thin class to store rating-related data
 */
object RatingPrefs : KotprefModel() {
    /**
     * Epoch milliseconds; 0 until first asked.
     */
    var asked by longPref()

    var acted by longPref()

    /**
     * Holds a Feedback ordinal; 0 by default.
     */
    var rating by intPref()
}
