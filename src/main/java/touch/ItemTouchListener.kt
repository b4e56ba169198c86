package touch

import androidx.recyclerview.widget.RecyclerView

/** Starts dragging a row, e.g. from its drag handle. */
interface ItemTouchListener {
    fun startDrag(viewHolder: RecyclerView.ViewHolder?)
}
