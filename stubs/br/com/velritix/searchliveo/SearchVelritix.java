// Stand-in for the search bar view of the SearchLiveo library (renamed here to this package), which
// no reachable registry serves. The code only holds it in a view binding, so it is a plain
// FrameLayout that layouts can name.
package br.com.velritix.searchliveo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SearchVelritix extends FrameLayout {
    public SearchVelritix(Context context) {
        super(context);
    }

    public SearchVelritix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
