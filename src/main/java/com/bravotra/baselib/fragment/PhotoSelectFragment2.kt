/*
 * Shows the device's photos in a grid under full-width date headers and lets the user pick either
 * one photo by tap or several through check boxes. The view model's photoList mixes date Strings
 * and PhotoBean items, and PhotoAdapter binds it and records the last bound position in
 * currentPosition. When scrolling stops on the last loaded item, the scroll listener asks the view
 * model for more photos, and the photoLoading observer refreshes the list and hides the loading
 * dialog. The item decoration reads the tag that binding puts on each row to choose its spacing.
 * The multi-selection, keyed by adapter position, is cleared whenever the fragment stops.
 */
package com.bravotra.baselib.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bravotra.baselib.R
import com.bravotra.baselib.viewmodel.PhotoSelectViewModel2

import app.databinding.RecyclerBinding
import bean.PhotoBean
import com.bravotra.puzzcommon.util.DateUtil
import com.bravotra.puzzcommon.util.UriUtil
import com.bravotra.puzzcommon.view.ManageDialog

/**
 * 图片选择（多选）
 */
class PhotoSelectFragment2 @JvmOverloads constructor(
    val photoSpanCount: Int = 3
) :
    BasePhotoFragment<RecyclerBinding, PhotoSelectViewModel2>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_photo_select
    }

    /**
     * Time of the last accepted single-pick tap, in milliseconds, used to drop taps that come too
     * fast.
     */
    private var lastClickTime: Long = 0
    /**
     * Size of photoList after the last load finished; the scroll listener compares currentPosition
     * against it.
     */
    private var photoCount = 0
    /**
     * Position of the most recently bound item, written by onBindViewHolder.
     */
    private var currentPosition = 0

    /* 多选模式 */
    private var isSelectMode = false // 是否为多选模式
    /**
     * Taps in single-pick mode within this many milliseconds of the last accepted tap are ignored.
     */
    private val clickInterval: Int = 500
    /**
     * Selected photos keyed by adapter position, in insertion order; this same map is passed to
     * multiPhotoSelectedListener on every change.
     */
    private val selectedPhotos = linkedMapOf<Int, PhotoBean>()

    // Loading对话框
    private val manageDialog: ManageDialog by lazy {
        // Built on first use, so it needs the fragment to be attached to an activity by then.
        ManageDialog(
            requireActivity(),
            getString(R.string.loading)
        )
    }

    /**
     * Grid with photoSpanCount columns; the adapter holds the view model's list itself, so loads
     * that grow that list appear after notifyDataSetChanged.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mVDB.recyclerView.layoutManager = GridLayoutManager(requireContext(), photoSpanCount)
        mVDB.recyclerView.addItemDecoration(PhotoItemDecoration())
        mVDB.recyclerView.adapter = PhotoAdapter(mVM.photoList)

        // Loads the next page only when scrolling has come to rest and the last bound item is the
        // last loaded one, e.g. 40 items loaded and position 39 bound.
        mVDB.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // 滑到底部上拉加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    currentPosition == photoCount - 1
                ) {
                    // The dialog is shown only if the view model still reports more photos after
                    // the load call; the photoLoading observer hides it again.
                    if (mVM.hasPhoto) {
                        mVM.loadPhoto(requireContext())
                        if (mVM.hasPhoto) {
                            manageDialog.setIsShow(true)
                        }
                    }
                }
            }
        })

        // A true value means a load finished, so the stored count and the whole grid are refreshed
        // from photoList.
        mVM.photoLoading.observe(this) {
            if (it) {
                manageDialog.setIsShow(false)
                photoCount = mVM.photoList.size
                mVDB.recyclerView.adapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        selectedPhotos.clear()
    }

    /**
     * Leaving the screen drops the multi-selection, so check boxes come back unchecked.
     */
    override fun onStop() {
        super.onStop()
        selectedPhotos.clear()
    }

    /**
     * 照片适配器
     * @param mPhotoList 列表元素为日期String或PhotoBean
     */
    inner class PhotoAdapter(
        @JvmField
        var mPhotoList: ArrayList<Any>
    ) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        inner class PhotoViewHolder(val view: View) :
            RecyclerView.ViewHolder(view) {
            // 照片
            val photoView: ImageView = view.findViewById(R.id.photo)

            // 提示
            val text: TextView = view.findViewById(R.id.tv_demo)

            val checkBox: CheckBox = view.findViewById(R.id.cb_check)
        }

        inner class DateViewHolder(val view: View) :
            RecyclerView.ViewHolder(view) {
            val dateText: TextView = view.findViewById(R.id.date)
        }

        /**
         * Type 1 is a photo and 0 is a date header; onCreateViewHolder and the span lookup use
         * these same values.
         */
        override fun getItemViewType(position: Int): Int {
            val item: Any = mPhotoList[position]
            return if (item is PhotoBean) 1 else 0
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            (recyclerView.layoutManager as? GridLayoutManager)?.setSpanSizeLookup(object :
                GridLayoutManager.SpanSizeLookup() {
                // Date headers fill a whole row; each photo takes one column.
                override fun getSpanSize(position: Int): Int = when (getItemViewType(position)) {
                    0 -> photoSpanCount
                    else -> 1
                }
            })
        }

        /**
         * Read once when the adapter is built; a header whose String equals it is shown as the
         * today label.
         */
        private val todayLabel = DateUtil.getDateNow()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                DateViewHolder(
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.item_photo_select_date, parent, false)
                )
            } else {
                PhotoViewHolder(
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.item_photo_select, parent, false)
                )
            }
        }

        override fun getItemCount(): Int = mPhotoList.size

        // 当前日期分组的起止位置
        private var dateStartIdx = -1
        private var dateEndIdx = -1

        /**
         * Finds the nearest date header at or before position and the next one after it, stepping
         * both ways in the same loop. For [date, p, p, p, date, p] and position 2 it ends with
         * start 0 and end 4. With no header before, start stops at -1; with none after, end stops
         * at the list size.
         */
        fun findDateIdx(position: Int) {
            // Positions already inside the last range found are skipped without scanning.
            if (dateEndIdx >= position && dateStartIdx <= position) {
                return
            }
            var start = position
            var end = position
            var finishStart = false
            var finishEnd = false
            while (!finishStart || !finishEnd) {
                if (!finishStart && start >= 0 && mPhotoList[start] !is String) {
                    start--
                } else {
                    finishStart = true
                }
                if (!finishEnd && end < mPhotoList.size && mPhotoList[end] !is String) {
                    end++
                } else {
                    finishEnd = true
                }
            }
            dateStartIdx = start
            dateEndIdx = end
        }

        /**
         * At most this many photos can be checked at once.
         */
        private val maxSelectCount = 9
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The scroll listener uses this to detect that the end of the list has been bound.
            currentPosition = position
            if (holder is DateViewHolder) {
                val data = mPhotoList[position] as String
                holder.dateText.text = if (data == todayLabel) {
                    requireContext().getString(R.string.today)
                } else {
                    "$data ${DateUtil.getWeekByDate(data)}"
                }
                // Tag 0 gives this row the date-header spacing in PhotoItemDecoration.
                holder.view.tag = 0
            } else if (holder is PhotoViewHolder) {
                val data = mPhotoList[position] as PhotoBean
                holder.photoView.tag = data
                val path = data.uri.toString()
                // Items loaded from app resources, not from the gallery, show the tv_demo text.
                if (path.contains("android.resource:")) {
                    holder.text.visibility = View.VISIBLE
                } else {
                    holder.text.visibility = View.GONE
                }
                if (isSelectMode) {
                    holder.checkBox.visibility = View.VISIBLE
                } else {
                    holder.checkBox.visibility = View.GONE
                }
                // In multi-select mode a tap toggles the check box, which runs the check-box
                // listener; photos with an unsupported extension are refused before the toggle,
                // and when no real path can be found the format check is skipped.
                holder.photoView.setOnClickListener {
                    if (isSelectMode) {
                        // 暂不支持的格式为disabled
                        val fullPath = UriUtil.getRealPath(requireContext(), data.uri)
                        if (fullPath != null && !pictureFormatDetection(fullPath)) {
                            Toast.makeText(requireContext(), "暂不支持此格式", Toast.LENGTH_SHORT)
                                .show()
                            return@setOnClickListener
                        }
                        holder.checkBox.isChecked = !holder.checkBox.isChecked
                    } else {
                        val now = System.currentTimeMillis()
                        // The second test keeps taps from being dropped if the clock went
                        // backwards. Ignored taps do not move lastClickTime: after a tap at 1000,
                        // a tap at 1400 is dropped and one at 1600 is accepted.
                        if (now - lastClickTime <= clickInterval && now - lastClickTime >= 0) {
                            return@setOnClickListener
                        }
                        lastClickTime = now
                        if (photoSelectedListener != null) {
                            photoSelectedListener!!.invoke(data.uri)
                        } else {
                            Toast.makeText(requireContext(), "No select listener is set!", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
                if (isSelectMode) {
                    // 先清空勾选监听，避免设置勾选状态时触发回调
                    holder.checkBox.setOnCheckedChangeListener(null)
                    // The checked state comes from selectedPhotos for this position, so a recycled
                    // holder does not keep the previous item's state.
                    holder.checkBox.isChecked = if (selectedPhotos.containsKey(position)) {
                        selectedPhotos[position]?.selected ?: false
                    } else {
                        false
                    }
                    holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
                        // 暂不支持的格式为disabled
                        val fullPath = UriUtil.getRealPath(requireContext(), data.uri)
                        if (isChecked) {
                            // A size of 9 or more means the limit is already reached, so a tenth
                            // check is undone. Setting isChecked to false here runs this listener
                            // again with false, which removes the position (not in the map) and
                            // notifies multiPhotoSelectedListener again.
                            if (selectedPhotos.size > maxSelectCount - 1) {
                                holder.checkBox.isChecked = false
                                data.selected = false
                                Toast.makeText(
                                    context,
                                    "最多选择${maxSelectCount}张照片噢！",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else if (fullPath != null && !pictureFormatDetection(fullPath)) {
                                holder.checkBox.isChecked = false
                                data.selected = false
                                Toast.makeText(requireContext(), "暂不支持此格式", Toast.LENGTH_SHORT)
                                    .show()
                            } else {
                                // Only this branch adds to the map, after both the count check and
                                // the format check pass.
                                data.selected = true // 标记勾选状态（供缓存恢复）
                                selectedPhotos[position] = data
                                multiPhotoSelectedListener!!.invoke(selectedPhotos)
                            }
                        } else {
                            // Unchecking drops the position from the map and sends the updated map
                            // to the listener.
                            selectedPhotos.remove(position)
                            multiPhotoSelectedListener!!.invoke(selectedPhotos)
                            data.selected = false // 标记勾选状态（供缓存恢复）
                        }
                    }
                }

                // The image request is tied to this fragment's lifecycle.
                Glide.with(this@PhotoSelectFragment2)
                    .load(data.uri)
                    .into(holder.photoView)

                // 计算第一张照片之前的日期
                findDateIdx(position)
                // Tag -1 gives photo rows the default zero spacing in PhotoItemDecoration.
                holder.view.tag = -1
            }
        }
    }

    /**
     * Case-insensitive extension check against the listed formats: "IMG_1.JPG" passes and "a.gif"
     * fails; a path with no extension fails.
     */
    fun pictureFormatDetection(path: String): Boolean {
        return if (path.lowercase().endsWith(".jpg") ||
            path.lowercase().endsWith(".png") ||
            path.lowercase().endsWith(".bmp") ||
            path.lowercase().endsWith(".jpeg") ||
            path.lowercase().endsWith(".webp") ||
            path.lowercase().endsWith(".heic") ||
            path.lowercase().endsWith(".cr2") ||
            path.lowercase().endsWith(".heif")
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Sets row spacing from the tag that onBindViewHolder put on each row view (0 for date
     * headers, -1 for photos).
     */
    inner class PhotoItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Tags other than 0 all get zero left and bottom offsets, and only date headers get a
            // top offset.
            when (view.tag) {
                0 -> {    // 每个日期，各种偏移
                    outRect.left = 16
                    outRect.top = 15
                    outRect.bottom = 8
                }
                1 -> {
                    outRect.left = 0
                    outRect.bottom = 0
                }
                2 -> {
                    outRect.left = 0
                    outRect.bottom = 0
                }
                3 -> {
                    outRect.left = 0
                    outRect.bottom = 0
                }
                else -> {
                    outRect.left = 0
                    outRect.bottom = 0
                }
            }
            // 最后photoSpanCount个条目去掉底部偏移
            if (photoSpanCount > parent.adapter!!.itemCount - parent.getChildAdapterPosition(view) - 1) {
                // The test is true when the position is greater than itemCount - 1 -
                // photoSpanCount. With 10 items and 3 columns, positions 7, 8 and 9 lose their
                // bottom offset, but position 6 keeps it.
                outRect.bottom = 0
            }
        }
    }

    override fun bindEvent() {}
}
