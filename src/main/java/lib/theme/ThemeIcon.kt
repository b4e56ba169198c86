package lib.theme

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** Icon tinted with the accent colour kept in [ThemePref]. */
open class ThemeIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        setColorFilter(ThemePref.getCachedThemeColor())
    }
}
