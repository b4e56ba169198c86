package common

import utils.R

/** String resources shared by the transfer dialogs. */
object CommonStrings {
    object Labels {
        val deleteMessage = R.string.delete_file_message
        val deleteAction = R.string.delete
        val removeMessage = R.string.remove_transfer_message
        val removeAction = R.string.remove
    }
}
