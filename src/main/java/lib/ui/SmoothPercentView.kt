/*
 * Shows num/den as the width share of an animated SmoothProgressBar, and a spacer view fills the
 * rest of the row. The constructor inflates the layout and looks up both views. set() then resizes
 * the two views through layout weights. set() also picks the animation speed from whenStart() and
 * the separator length from the percentage.
 */
package lib.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar
import lib.utils.R

class SmoothPercentView  : LinearLayout {
    lateinit var smoothProgressBar : SmoothProgressBar;
    lateinit var progressBarOffset : View;

    fun setColor(color: Int) {
        smoothProgressBar.setSmoothProgressDrawableColor(color);
    }

    // Splits the row between the bar (num/den of it) and the offset view; the bar animates while whenStart() is true.
    operator fun set(num: Long, den: Long, whenStart: () -> Boolean) {
        smoothProgressBar.setSmoothProgressDrawableSpeed(0.0f);

        // The division truncates, so num 1 and den 3 give 33. With den 0 the double is infinite or
        // NaN, and toInt turns that into Int.MAX_VALUE or 0.
        var percent = ((100.0 * num) / den).toInt()
        smoothProgressBar.setSmoothProgressDrawableSectionsCount(10);

        if (whenStart()) {
            smoothProgressBar.setSmoothProgressDrawableSpeed(0.3f);
            // A running bar gets at least 10 percent of the row, so 3 is raised to 10. A stopped
            // bar keeps its real share.
            if (percent < 10) percent = 10;
        } else {
            smoothProgressBar.setSmoothProgressDrawableSpeed(0.0f);
        }

        val params = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.weight = percent.toFloat() / 100;
        smoothProgressBar.layoutParams = params

        val params2 = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The two weights add up to 1, so percent 40 gives 0.4 to the bar and 0.6 to the offset
        // view.
        params2.weight = (1.0f - params.weight)
        progressBarOffset.layoutParams = params2;
        if (percent == 100) {
            // Separators are removed only at exactly 100 percent, so a full bar is drawn as one
            // unbroken piece.
            smoothProgressBar.setSmoothProgressDrawableSeparatorLength(0)
        }else {
            smoothProgressBar.setSmoothProgressDrawableSeparatorLength(6)
        }
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val layout = inflate(context, R.layout.smooth_percent_view, this)
        smoothProgressBar = layout.findViewById(R.id.smooth_progress_bar)
        progressBarOffset = layout.findViewById(R.id.progress_bar_offset)
    }
}
