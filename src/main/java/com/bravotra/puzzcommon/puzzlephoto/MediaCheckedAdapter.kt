/*
 * Shows a list of photo paths as numbered, rounded thumbnails in a RecyclerView, and lets the user
 * reorder them by long-press drag or remove them with a delete button. mData is the list passed in
 * by the owner, and every add, swap and removal changes that same ArrayList. Drag events arrive
 * through the RecyclerMoveListener overrides in this order: onSelectedChanged shows the drag
 * overlay, onItemMove swaps entries, and clearView hides the overlay and renumbers the rows. The
 * registered OnItemClickListener hears about deletions and finished drags.
 */
package com.bravotra.puzzcommon.puzzlephoto

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bravotra.puzzcommon.R
import com.bravotra.puzzcommon.databinding.ItemMediaCheckedLayoutPuzzleBinding
import com.bravotra.puzzcommon.util.RecyclerMoveListener
import com.bravotra.puzzcommon.util.VibratorUtil

import java.util.Collections

class MediaCheckedAdapter(val mData: ArrayList<String>) :
    RecyclerView.Adapter<MediaCheckedAdapter.ViewHolder>(), RecyclerMoveListener {

    private var mOnItemClickListener: OnItemClickListener? = null
    /**
     * Becomes true when a drag starts; while it is true, clearView rebinds every row and reports
     * onMove.
     */
    private var DRAG = false

    interface OnItemClickListener {
        fun onItemClick(position: Int)

        fun onDelete(position: Int)

        fun onMove()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemMediaCheckedLayoutPuzzleBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_media_checked_layout_puzzle,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Labels are 1-based, so position 0 shows "1".
        holder.itemBinding.tvMediaNum.text = "${position.plus(1)}"

        // The lambda keeps the position from bind time, but every removal calls
        // notifyDataSetChanged, so rows are rebound with their new positions.
        holder.itemBinding.partDelete.setOnClickListener {
            onItemRemove(position)
        }

        // Crops to fill the cover first, then rounds the corners by 10 pixels, so the rounding
        // falls on the cropped edges.
        Glide
            .with(holder.itemBinding.cover.context)
            .load(mData[position])
            .apply(
                RequestOptions()
                    .transforms(
                        CenterCrop(),
                        RoundedCorners(10)
                    )
            )
            .into(holder.itemBinding.cover)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    inner class ViewHolder(val itemBinding: ItemMediaCheckedLayoutPuzzleBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        Collections.swap(mData, fromPosition, toPosition)
        // notifyItemMoved moves views without rebinding them: for [A,B,C], moving 0 to 1 gives
        // [B,A,C] with labels reading 2,1,3 until clearView renumbers them.
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only the drag state sets the flag; other states leave it as it was.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            DRAG = true
        }
        // A null holder skips both the vibration and the overlay; the cast expects holders created
        // by this adapter.
        viewHolder?.let {
            VibratorUtil.onVibrator(it.itemView.context)
            (it as ViewHolder).itemBinding.flDrag.visibility = View.VISIBLE

        }
    }

    override fun isLongPressDragEnabled(): Boolean {
        return true;
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false;
    }

    override fun clearView(viewHolder: RecyclerView.ViewHolder?, recyclerView: RecyclerView) {
        if (DRAG) {
            notifyDataSetChanged()
            mOnItemClickListener?.onMove()
        }
        viewHolder?.let {
            (it as ViewHolder).itemBinding.flDrag.visibility = View.GONE
        }
    }

    override fun onItemRemove(position: Int): Boolean {
        // An out-of-range position is caught and logged, but the refresh and onDelete still run
        // with that position.
        try {
            mData.removeAt(position)
        }catch (e: Exception){
            e.printStackTrace()
        }
        notifyDataSetChanged()
        // The list has already shrunk here, so a listener reading itemCount sees the new size.
        mOnItemClickListener?.onDelete(position)
        return true
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        mOnItemClickListener = listener
    }


    fun addSelectPhoto(photo:String){
        mData.add(photo)
        notifyDataSetChanged()
    }

    fun updateSelectPhoto(data: ArrayList<String>) {
        // Replaces the contents in place, so the owner's reference to mData stays the same list
        // object.
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }
}
