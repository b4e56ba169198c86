package lib.external.draglistview;

import com.mobeta.android.dslv.DragSortListView;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import java.util.ArrayList;

/**
 * Reorders and hides rows without touching the cursor. positionMap maps list position to cursor
 * position, and an absent key means unmoved. removedPositions holds hidden cursor positions.
 */
abstract public class DragSortCursorAdapter extends CursorAdapter implements DragSortListView.DragSortListener
{
    public final static int REMOVED_POSITION = -1;

    public SparseIntArray positionMap = new SparseIntArray();
    public ArrayList<Integer> removedPositions = new ArrayList<>();

    public DragSortCursorAdapter(Context context, Cursor cursor)
    {
        super(context, cursor);
    }

    public DragSortCursorAdapter(Context context, Cursor c, int flags)
    {
        super(context, c, flags);
    }

    public DragSortCursorAdapter(Context context, Cursor c, boolean autoRequery)
    {
        super(context, c, autoRequery);
    }

    public final void clearMappings()
    {
        positionMap.clear();
        removedPositions.clear();
    }

    /**
     * Clears all mappings and refreshes the list.
     */
    public void reset()
    {
        clearMappings();
        notifyDataSetChanged();
    }

    /**
     * Cursor count minus the removed items.
     */
    @Override public int getCount()
    {
        // remove never adds a cursor position twice, so each entry hides exactly one row.
        return super.getCount() - removedPositions.size();
    }

    /**
     * Underlying data requests go through this function!
     */
    @Override public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        return super.getDropDownView(positionMap.get(position, position), convertView, parent);
    }

    /**
     * Underlying data requests go through this function!
     * NOTE: Return item corresponded with requested Position.
     */
    @Override public Object getItem(int position)
    {
        return super.getItem(positionMap.get(position, position));
    }

    /**
     * Underlying data requests go through this function!
     * NOTE: Return ID corresponded with requested Position.
     */
    @Override public long getItemId(int position)
    {
        return super.getItemId(positionMap.get(position, position));
    }

    /**
     * Underlying data requests go through this function!
     */
    @Override public View getView(int position, View convertView, ViewGroup parent)
    {
        return super.getView(positionMap.get(position, position), convertView, parent);
    }

    /**
     * Get the real/unmoved position corresponded with changed position.
     */
    public int getUnmappedPosition(int position)
    {
        // Takes a cursor position and returns the list position showing it. It returns
        // REMOVED_POSITION when that cursor row was removed.
        if (removedPositions.contains(position))
            return REMOVED_POSITION;
        
        int index = positionMap.indexOfValue(position);
        
        if (index < 0)
            return position;
        
        return positionMap.keyAt(index);
    }

    public ArrayList<Integer> getMappedPositions()
    {
        ArrayList<Integer> mappedPositions = new ArrayList<>();

        // Cursor positions in list order. After drop(0,2) on three unmoved rows this is [1, 2, 0].
        for (int index = 0 ; index < getCount() ; ++index)
            mappedPositions.add(positionMap.get(index, index));

        return mappedPositions;
    }

    /**
     * Get the real/unmoved position mapped to the given list position.
     */
    public int getMappedPosition(int position)
    {
        return positionMap.get(position, position);
    }

    /**
     * remove mappings where key == value.
     * this keeps the mappings list small.
     */
    public final void removeIdentityMappings()
    {
        ArrayList<Integer> identityKeys = new ArrayList<>();

        // Keys are collected first and deleted afterwards, because deleting while walking indices
        // would skip entries.
        for (int index = 0, size = positionMap.size() ; index < size ; index++)
        {
            if (positionMap.keyAt(index) == positionMap.valueAt(index))
                identityKeys.add(positionMap.keyAt(index));
        }

        for (int index = 0, size = identityKeys.size() ; index < size ; index++)
            positionMap.delete(identityKeys.get(index));
    }

    @Override public Cursor swapCursor(Cursor newCursor)
    {
        Cursor cursor = super.swapCursor(newCursor);

        // Mappings refer to the old cursor's rows, so they are dropped with it.
        clearMappings();

        return cursor;
    }

    @Override public void changeCursor(Cursor cursor)
    {
        super.changeCursor(cursor);

        clearMappings();
    }

    /**
     * Does nothing; the move is applied in drop().
     *
     * @param fromPosition changed position reference.
     * @param toPosition changed position reference.
     */
    @Override public void drag(int fromPosition, int toPosition)
    {
        // to be taken care of in drop()
    }

    /**
     * Move item from fromPosition to toPosition.
     *
     * @param fromPosition changed position reference.
     * @param toPosition changed position reference.
     */
    @Override public void drop(int fromPosition, int toPosition)
    {
        // Dropping in place changes nothing and skips the refresh.
        if (fromPosition != toPosition)
        {
            // Read before the shifting loop overwrites the entry at fromPosition.
            int changedPosition = getMappedPosition(fromPosition);

            if (fromPosition > toPosition)
            {
                // Each row between toPosition and fromPosition moves down one slot. For example,
                // drop(3,1) gives 3 the row at 2, gives 2 the row at 1, and then 1 gets the old
                // row at 3.
                for (int index = fromPosition ; index > toPosition ; index--)
                    positionMap.put(index, getMappedPosition(index - 1));
            }
            else
            {
                for (int index = fromPosition ; index < toPosition ; index++)
                    positionMap.put(index, getMappedPosition(index + 1));
            }

            positionMap.put(toPosition, changedPosition);

            // Dropping entries whose key equals their value keeps lookups the same, since a
            // missing key already reads as identity.
            removeIdentityMappings();

            notifyDataSetChanged();
        }
    }

    /**
     * remove the item from the Adapter.
     *
     * @param position changed position reference.
     */
    @Override public void remove(int position)
    {
        // position is a list position; changedPosition is the cursor row shown there. With 4 rows,
        // remove(1) hides cursor row 1 and getCount drops to 3. Then list 1 and 2 map to cursor 2
        // and 3, and key 3 is deleted.
        int changedPosition = getMappedPosition(position);

        // we keep track of removed positions explicitly, so we know
        // we've removed it and don't end up adding that position back in
        // in removeIdentityMappings.
        if (!removedPositions.contains(changedPosition))
            removedPositions.add(changedPosition);

        // to shuffle all the rest down, we simply take the place of the
        // next item, one at a time, until one goes into the vacated slot
        // at the end.
        for (int index = position, size = getCount() ; index < size ; index++)
            positionMap.put(index, getMappedPosition(index + 1));

        // this just tracks the last one in the list
        positionMap.delete(getCount());

        removeIdentityMappings();

        notifyDataSetChanged();
    }
}
