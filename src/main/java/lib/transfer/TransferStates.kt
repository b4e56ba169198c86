package lib.transfer

/**
 * State of a transfer, stored in the TRANSFER table as its ordinal; [str] is the label shown.
 */
enum class TransferStates(val str: String) {
    QUEUED("Queued"),
    STARTED("Downloading"),
    PAUSED("Paused"),
    COMPLETED("Completed"),
    ERRORED("Error"),
}
