/*
 * A RecyclerView that always lays out with its own GridLayoutManager and, when a column width came
 * from XML, resets the span count on each measure so the number of columns follows the width it is
 * given. Each constructor goes through initAttributes, which has to run before any measure because
 * onMeasure uses layoutManager.
 */
package lib.external;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitRecyclerView extends RecyclerView
{
    public GridLayoutManager					layoutManager;
    /**
     * A value of -1 means no width was given, so the grid keeps the single span set in
     * initAttributes.
     */
    public int									columnWidth	= -1;

    public AutofitRecyclerView(Context context)
    {
        super(context);
        initAttributes(context, null);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs)
    {
        if (attrs != null)
        {
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };

            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);

            // Index 0 is the only entry in attrsArray, so this reads android:columnWidth in
            // pixels, or -1 when it is absent.
            columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        layoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(layoutManager);
    }

    @Override public void onMeasure(int widthSpec, int heightSpec)
    {
        super.onMeasure(widthSpec, heightSpec);

        // Fit as many columns of columnWidth as the measured width allows
        if (columnWidth > 0)
        {
            // For example, 1000 px with a column width of 300 gives 3 columns, while 200 px gives
            // 0, which Math.max raises to 1.
            int 		spanCount	= Math.max(1, getMeasuredWidth() / columnWidth);
            layoutManager.setSpanCount(spanCount);
        }
    }
}
