/*
 * Base activity that sets the saved theme before super.onCreate, so later-inflated views use it.
 */
package lib.theme

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class ThemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeHelper.applyTheme(this)
        super.onCreate(savedInstanceState)
    }
}
