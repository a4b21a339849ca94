package com.bravotra.puzzcommon.util

import androidx.recyclerview.widget.RecyclerView

/**
 * What an adapter does for RecycItemTouchHelperCallback: move and remove rows, react to drag
 * start and end.
 */
interface RecyclerMoveListener {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemRemove(position: Int): Boolean

    fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int)

    fun clearView(viewHolder: RecyclerView.ViewHolder?, recyclerView: RecyclerView)

    fun isLongPressDragEnabled(): Boolean

    fun isItemViewSwipeEnabled(): Boolean
}
