/*
 * Lets an EditText run a callback with its current text whenever Enter is pressed.
 */
package app.util

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

fun EditText.setOnEnterListener(onEnter: (text: String) -> Unit) {
    this.setOnKeyListener(object : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
            // Only key-down fires, so one press calls onEnter once; other keys return false and
            // pass through.
            if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                onEnter(text.toString())
                return true
            }
            return false
        }
    });
}
