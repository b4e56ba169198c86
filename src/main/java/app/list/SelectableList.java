package app.list;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Very simple abstraction of list object. Only handles basic/common
 * functionality of a list.
 */
public interface SelectableList<IT, SL> {

	/**
	 * Checks whether the item at the given position is activated.
	 * 
	 * @param position
	 *            index in adapter coordinates to item.
	 * 
	 * @return true if item is activated, false otherwise
	 */
	boolean isActivated(final int position);

	/**
	 * @return the number of items in list.
	 */
	int getItemCount();

	/**
	 * Remove items at the given view positions.
	 * 
	 * @param itemPosition
	 *            the indexes of the view items that should change.
	 */
	void removeItems(final @NotNull int[] itemPosition);

	/**
	 * Add items at the given view positions.
	 * 
	 * @param itemPosition
	 *            the indexes of the view items that should change.
	 */
	void addItems(final @NotNull int[] itemPosition);

	/**
	 * Clear the UI selection.
	 */
	void clearSelection();

	/**
	 * Move the position of activation. Used when item is shifted up or down.
	 * 
	 * @param positions
	 *            the index in view adapter coordinates and data backing.
	 */
	void moveItems(final @NotNull int[] positions);

	/**
	 * Notify that dataset is changed.
	 */
	void notifyDataChanged();

	/**
	 * Remove data item and adapter item.
	 * 
	 * @param positions
	 *            the item positions in adapter backing.
	 */
	void removeItemsAt(final @NotNull int[] positions);

	/**
	 * Replace the data source backing the adapter.
	 * 
	 * @param items
	 *            the items that are to be shown
	 * @param selection
	 *            the selected items that shall be activated.
	 */
	void replaceItems(final @NotNull List<? extends IT> items, final @Nullable SL selection);

	/**
	 * Remove all items.
	 */
	void clearItems();

	/**
	 * Release all resources in list.
	 */
	void release();
}
