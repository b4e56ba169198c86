package jg

import androidx.recyclerview.widget.RecyclerView

/** Starts dragging a row, e.g. through an ItemTouchHelper. */
interface BitmapLoader {

    fun startDrag(viewHolder: RecyclerView.ViewHolder)
}
