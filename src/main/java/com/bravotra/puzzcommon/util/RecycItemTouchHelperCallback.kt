/*
 * Forwards each ItemTouchHelper callback to a RecyclerMoveListener. Moves and swipes reach the
 * listener as adapter positions taken from the view holders, and the listener is asked again each
 * time the helper checks whether long-press drag or swipe is allowed.
 */
package com.bravotra.puzzcommon.util

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Passes ItemTouchHelper's drag and swipe events to the adapter. A vertical list drags up/down and
 * swipes sideways; a horizontal one the other way round.
 */
class RecycItemTouchHelperCallback(
    private val listener: RecyclerMoveListener,
    private val isVertical: Boolean = false
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // makeMovementFlags takes the drag directions first and the swipe directions second; with
        // isVertical false, the default, rows drag LEFT/RIGHT and swipe UP/DOWN.
        return if (isVertical) {
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
        } else {
            makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, ItemTouchHelper.UP or ItemTouchHelper.DOWN)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // A true result makes the helper treat the move as done and keep dragging from the new
        // slot; adapterPosition can be NO_POSITION (-1) and is passed on as it is.
        return listener.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The swipe direction and the result of onItemRemove are both dropped.
        listener.onItemRemove(viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        listener.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // super runs first, so the helper's default view reset happens before the listener
        // restores its own look.
        super.clearView(recyclerView, viewHolder)
        listener.clearView(viewHolder, recyclerView)
    }

    override fun isLongPressDragEnabled(): Boolean = listener.isLongPressDragEnabled()

    override fun isItemViewSwipeEnabled(): Boolean = listener.isItemViewSwipeEnabled()
}
