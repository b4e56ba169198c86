/*
 * Supplies DragSortListView with the view shown while an item is dragged. onCreateFloatView copies
 * the item's drawing cache into floatBitmap and shows it in an ImageView that is reused across
 * drags. onDestroyFloatView clears that image and recycles floatBitmap, so it relies on an earlier
 * create that returned a view.
 */
package lib.external.draglistview;

import com.mobeta.android.dslv.DragSortListView;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

public class ListFloatViewManager implements DragSortListView.FloatViewManager
{
    public Bitmap	floatBitmap;
    public ImageView	floatView;
    public ListView	listView;
    /**
     * setBackgroundColor only changes this field, so a new color takes effect on the next
     * onCreateFloatView.
     */
    public int		backgroundColor	= Color.BLACK;

    public ListFloatViewManager(ListView listView)
    {
        this.listView = listView;
    }

    public void setBackgroundColor(int color)
    {
        backgroundColor = color;
    }

    // Builds an ImageView holding a snapshot of the list item at the given position
    @Override public View onCreateFloatView(int position)
    {
        // This turns a list position into a child index, for example position 5 with one header
        // and first visible 3 gives child 3. It is null when the item is off screen.
        View	item = listView.getChildAt(position + listView.getHeaderViewsCount() - listView.getFirstVisiblePosition());

        if (item == null)
            return null;

        item.setPressed(false);
        item.setDrawingCacheEnabled(true);

        // The copy stays valid after the drawing cache is turned off on the next line.
        floatBitmap = Bitmap.createBitmap(item.getDrawingCache());

        item.setDrawingCacheEnabled(false);

        if (floatView == null)
            floatView = new ImageView(listView.getContext());

        floatView.setBackgroundColor(backgroundColor);
        floatView.setPadding(0, 0, 0, 0);
        floatView.setImageBitmap(floatBitmap);
        // Giving the float view the item's width and height makes the snapshot cover the same area
        // as the row it replaces.
        floatView.setLayoutParams(new ViewGroup.LayoutParams(item.getWidth(), item.getHeight()));

        return floatView;
    }

    @Override public void onDragFloatView(View floatView, Point floatPoint, Point touchPoint)
    {
    }

    @Override public void onDestroyFloatView(View floatView)
    {
        ((ImageView)floatView).setImageDrawable(null);

        // After this the bitmap from the last create is recycled and the field is null until the
        // next onCreateFloatView.
        floatBitmap.recycle();
        floatBitmap = null;
    }
}
