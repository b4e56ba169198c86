package rating

/**
 * The answer a user gave to the rating prompt; RatingPrefs stores its ordinal, 0 (NONE) until the
 * user answers.
 */
enum class Feedback {
    NONE,
    GOOD_NO_RATE,
    GOOD_YES_RATE,
    BAD_NO_FEEDBACK,
    BAD_YES_FEEDBACK,
}
