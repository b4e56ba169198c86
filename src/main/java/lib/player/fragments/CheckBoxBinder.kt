/*
 * Labels a checkbox and binds its click listener, which writes the current time in milliseconds to
 * the Samsung or LG web-player preference when checked and 0 when unchecked, picked by the samsung
 * flag.
 */
package lib.player.fragments

import android.widget.CheckBox
import app.util.Logger2
import app.util.R
import lib.player.core.PlayerPrefs

internal class CheckBoxBinder(
    private val samsung: Boolean,
) : (CheckBox) -> Unit {
    override fun invoke(chk: CheckBox) {
        chk.text = Logger2.getString(R.string.checkbox_label)
        chk.setOnClickListener { _ ->
            if (samsung) {
                PlayerPrefs.preferSamsungWebPlayer = if (chk.isChecked) System.currentTimeMillis() else 0L
            } else {
                PlayerPrefs.preferLgtvWebPlayer = if (chk.isChecked) System.currentTimeMillis() else 0L
            }
        }
    }
}
