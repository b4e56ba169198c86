/*
 * A ViewGroup that places its visible children in wrapping rows, measuring each child inside
 * onLayout itself, with no bounds wider or taller than the padded inner area. Each new row starts
 * at the left padding and moves down by the height of the tallest child in the row above. Rows are
 * not stopped at paddingBottom.
 */
package lib.external;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagLayout extends ViewGroup
{
    public TagLayout(Context context)
    {
        super(context);
    }

    public TagLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    // Lays out children left to right, wrapping to a new row when the width runs out
    @Override public void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int 		paddingLeft		= getPaddingLeft();
        int 		paddingTop		= getPaddingTop();
        int 		paddingRight	= getMeasuredWidth()		- getPaddingRight();
        int 		paddingBottom	= getMeasuredHeight()		- getPaddingBottom();
        // This is the inner height, used only as the AT_MOST bound for each child.
        int 		paddingHeight	= paddingBottom - paddingTop;
        int			paddingWidth	= paddingRight - paddingLeft;
        int 		left			= paddingLeft;
        int 		top				= paddingTop;
        int			maxHeight		= 0;

        for (int index = 0, count = getChildCount() ; index < count ; ++index)
        {
            View child = getChildAt(index);

            if (child.getVisibility() == GONE)
                continue;

            child.measure(MeasureSpec.makeMeasureSpec(paddingWidth,    MeasureSpec.AT_MOST),
                          MeasureSpec.makeMeasureSpec(paddingHeight,   MeasureSpec.AT_MOST));

            int 	childWidth 		= child.getMeasuredWidth();
            int 	childHeight 	= child.getMeasuredHeight();

            // Because the test is >=, a child that would end exactly at the right edge also wraps:
            // with left 200, width 100 and paddingRight 300, 300 >= 300 starts a new row. If the
            // first child is too wide, maxHeight is still 0, so top does not move.
            if (left + childWidth >= paddingRight)
            {
                top += maxHeight;

                left = paddingLeft;

                maxHeight = 0;
            }

            int 	nextLeft 		= left + childWidth;
            int 	nextTop			= top + childHeight;

            child.layout(left, top, nextLeft, nextTop);

            left = nextLeft;

            // maxHeight tracks the current row only, because it is reset whenever a row wraps.
            if (maxHeight < childHeight)
                maxHeight = childHeight;
        }
    }
}
