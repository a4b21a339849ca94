/*
 * Shows a grid of photos grouped under date headers, loads the next page when scrolling stops with
 * the last row bound, and lets the user pick either one photo or up to nine. The view model's list
 * mixes date strings and PhotoBean items; the adapter turns strings into full-width header rows
 * and beans into single grid cells. Outside multi-select mode, a tap passes the photo's uri to
 * photoSelectedListener after a 500 ms debounce. In multi-select mode, checkbox changes update
 * mSelectMap and report it through multiPhotoSelectedListener. loadPhoto restarts paging, and
 * photoLoading turning true hides the loading dialog and refreshes the whole list.
 */
package com.bravotra.puzzcommon.puzzlephoto

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bravotra.puzzcommon.bean.PhotoBean
import com.bravotra.puzzcommon.databinding.FragmentPuzzlePhotoItemBinding
import com.bravotra.puzzcommon.mvvm.BaseMVVMPhotoFragment
import com.bravotra.puzzcommon.util.DateUtil
import com.bravotra.puzzcommon.util.UriUtil
import com.bravotra.puzzcommon.view.ManageDialog

class PuzzlePhotoItemFragment(val photoSpanCount : Int = 3): BaseMVVMPhotoFragment<FragmentPuzzlePhotoItemBinding, PuzzlePhotoItemMVVMViewModel>() {

    /**
     * Debounce window in milliseconds for single-select taps, compared against lastClickTime.
     */
    private val duration: Int = 500
    private var isMultiSelect = false
    /**
     * Keyed by adapter position; a LinkedHashMap keeps insertion order, so listeners see photos in
     * the order they were checked. The check listener keeps it at no more than maxPictureNums
     * entries.
     */
    private val mSelectMap = LinkedHashMap<Int, PhotoBean>()
    private var lastClickTime : Long = 0
    /**
     * Last position handed to onBindViewHolder, read by the scroll listener to detect that the
     * final row has been bound.
     */
    private var recyclePosition = 0
    /**
     * List size after the last finished load; the next page is requested when recyclePosition
     * equals oldSize - 1.
     */
    private var oldSize = 0
    /**
     * Lazy so requireActivity and getString run only on first use, after the fragment is attached.
     */
    private val manageDialog : ManageDialog by lazy {
        ManageDialog(requireActivity(), getString(com.bravotra.puzzcommon.R.string.loading))
    }

    /**
     * Collects every permission not yet granted and returns true only when none are missing; an
     * empty array returns true.
     */
    fun checkPermission(permissions: Array<String>) : Boolean {
        val permissionsList = ArrayList<String>()
        for (i in permissions) {
            if (ContextCompat.checkSelfPermission(requireActivity(), i) !=
                PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(i)
            }
        }
        return permissionsList.isEmpty()
    }


    override fun getLayoutId(): Int {
        return com.bravotra.puzzcommon.R.layout.fragment_puzzle_photo_item
    }

    override fun initView(savedInstanceState: Bundle?) {
        mVDB.recyclerView.layoutManager = GridLayoutManager(requireContext(), photoSpanCount)
        mVDB.recyclerView.addItemDecoration(PhotoItemDecoration())
        // Rows appear only after the photoLoading observer calls notifyDataSetChanged on this
        // adapter.
        mVDB.recyclerView.adapter = PhotoSelectAdapter2(mVM.photoList)
        mVDB.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Example: with oldSize 60 and position 59 last bound, an idle scroll requests
                // another page. The dialog is shown only if hasPhoto is still true after the call.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclePosition == oldSize-1) {
                    if(mVM.hasPhoto){
                        mVM.loadPhoto(requireContext())
                        if(mVM.hasPhoto) manageDialog.setIsShow(true)
                    }
                }
            }
        })
        // Observed with the fragment itself as lifecycle owner; false values are ignored.
        mVM.photoLoading.observe(this){
            if(it) {
                manageDialog.setIsShow(false)
                // Moves the load-more trigger to the new last index for the next page.
                oldSize = mVM.photoList.size
                mVDB.recyclerView.adapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun bindEvent() {

    }

    /**
     * Resetting offset and hasPhoto makes loading start again from the first page, with demoList
     * passed through to the view model.
     */
    override fun loadPhoto(demoList : ArrayList<PhotoBean>){
        mVM.offset = 0
        mVM.hasPhoto = true
        manageDialog.setIsShow(true)
        mVM.loadPhoto(requireContext(), demoList)
    }

    override fun onDestroy() {
        super.onDestroy()
        mSelectMap.clear()
    }

    /**
     * Clears the selection map on stop; the selected flags on the beans themselves are not reset
     * here.
     */
    override fun onStop() {
        super.onStop()
        mSelectMap.clear()
    }

    inner class PhotoSelectAdapter2(private var mPhotoList: ArrayList<Any>):
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return mPhotoList.size
        }

        override fun getItemViewType(position: Int): Int {
            // Type 1 for photos and 0 for every other entry, which onCreateViewHolder renders as a
            // date header.
            return if (mPhotoList[position] is PhotoBean) 1 else 0
        }

        private val today: String = DateUtil.getDateNow()

        /**
         * Cached bounds of the date section around the last bound photo, refreshed by findDateIdx.
         */
        private var prevDateIdx = -1

        private var nextDateIdx = -1

        private val maxPictureNums = 9

        /**
         * Scans outward from mid until each side hits a date string or runs past the list, so
         * prevIdx may end at -1 and nextIdx at the list size. Example: for [date, photo, photo,
         * date, photo] and mid 2, the bounds become 0 and 3. A rescan happens only when mid lies
         * outside the cached range.
         */
        private fun findDateIdx(mid: Int) {
            if (mid > nextDateIdx || prevDateIdx > mid) {
                var hasPrevDate = false
                var hasNextDate = false
                var prevIdx = mid
                var nextIdx = mid
                do {
                    if (hasPrevDate || prevIdx < 0 || mPhotoList[prevIdx] is String) {
                        hasPrevDate = true
                    } else {
                        prevIdx--
                    }
                    if (hasNextDate || nextIdx >= mPhotoList.size || mPhotoList[nextIdx] is String) {
                        hasNextDate = true
                    } else {
                        nextIdx++
                    }
                } while (!(hasPrevDate && hasNextDate))
                prevDateIdx = prevIdx
                nextDateIdx = nextIdx
            }
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            val lm = recyclerView.layoutManager
            if (lm is GridLayoutManager) {
                // Headers span the whole row, so each date starts a new line of photos.
                lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (getItemViewType(position) == 0) photoSpanCount else 1
                    }
                }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
            recyclePosition = position
            if (holder is DateHolder) {
                val date = (mPhotoList[position] as String)
                // Today's date shows the localized today label; other dates show the date followed
                // by its weekday.
                if (date == today) {
                    holder.dateText.text = requireContext().getString(com.bravotra.puzzcommon.R.string.string_today)
                } else {
                    holder.dateText.text = date + " " + DateUtil.getWeekByDate(date)
                }
                // Tag 0 selects header spacing in PhotoItemDecoration; photo rows get -1, which
                // takes its default branch.
                holder.view.tag = 0
            } else if(holder is PhotoHolder) {
                val bean = mPhotoList[position] as PhotoBean
                holder.photoView.tag = bean

                // Items whose uri uses the android.resource scheme show the tv_demo label.
                if(bean.uri.toString().contains("android.resource:")){
                    holder.text.visibility = View.VISIBLE
                }else{
                    holder.text.visibility = View.GONE
                }

                if(isMultiSelect){
                    holder.checkBox.visibility = View.VISIBLE
                }else{
                    holder.checkBox.visibility = View.GONE
                }

                holder.photoView.setOnClickListener {
                    if(isMultiSelect){
                        // In multi-select mode a tap only toggles the checkbox, which runs the
                        // check listener below. Unsupported extensions show a toast, and a path
                        // that cannot be resolved toggles anyway.
                        val path: String? = UriUtil.getRealPath(requireContext(), bean.uri)
                        if (path != null) {
                            if(pictureFormatDetection(path as String)){
                                holder.checkBox.isChecked = !holder.checkBox.isChecked
                            }else{
                                Toast.makeText(requireContext(), "暂不支持此格式", Toast.LENGTH_SHORT).show()
                            }
                        }else{
                            holder.checkBox.isChecked = !holder.checkBox.isChecked
                        }
                    }else{
                        val nowTimeStamp: Long = System.currentTimeMillis()
                        // The negative-difference case lets a tap through if the system clock
                        // moved backwards.
                        if (nowTimeStamp - lastClickTime > duration || nowTimeStamp - lastClickTime < 0) { //Prevent continuous clicks
                            lastClickTime = nowTimeStamp
                            photoSelectedListener?.let {
                                it(bean.uri)
                            }?:run {
                                Toast.makeText(requireContext(), "No select listener is set!", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
                if(isMultiSelect){
                    // Detaching the old listener first stops a recycled holder's previous listener
                    // from firing while the stored state is restored.
                    holder.checkBox.setOnCheckedChangeListener(null)
                    // A row shows as checked only if its position is in mSelectMap and the stored
                    // bean is marked selected.
                    holder.checkBox.isChecked = mSelectMap.containsKey(position) && mSelectMap[position]?.selected ?: false
                    holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                        val path: String? = UriUtil.getRealPath(requireContext(), bean.uri)
                        if(isChecked){
                            // A size above 8 means nine photos are already chosen. Setting
                            // isChecked to false re-enters this listener with false, which removes
                            // the absent position and notifies again.
                            if(mSelectMap.size > maxPictureNums-1){
                                holder.checkBox.isChecked = false
                                bean.selected = false
                                Toast.makeText(context, "最多选择${maxPictureNums}张照片噢！", Toast.LENGTH_SHORT).show()
                            }else{
                                if (path != null) {
                                    if(pictureFormatDetection(path as String)){
                                        bean.selected = true
                                        mSelectMap[position] = bean
                                        multiPhotoSelectedListener!!.invoke(mSelectMap)
                                    }else{
                                        holder.checkBox.isChecked = false
                                        bean.selected = false
                                        Toast.makeText(requireContext(), "暂不支持此格式", Toast.LENGTH_SHORT).show()
                                    }
                                }else{
                                    bean.selected = true
                                    mSelectMap[position] = bean
                                    multiPhotoSelectedListener!!.invoke(mSelectMap)
                                }
                            }
                        }else{
                            // Unchecking drops the position and reports the reduced map before
                            // clearing the bean flag.
                            mSelectMap.remove(position)
                            multiPhotoSelectedListener!!.invoke(mSelectMap)
                            bean.selected = isChecked
                        }
                    }
                }

                // A positive imageId loads the uri as a string; otherwise Glide receives the Uri
                // object.
                if(0 < bean.imageId){
                    Glide.with(this@PuzzlePhotoItemFragment).load(bean.uri.toString()).into(holder.photoView)
                }else {
                    Glide.with(this@PuzzlePhotoItemFragment).load(bean.uri).into(holder.photoView)
                }
                findDateIdx(position)
                holder.view.tag = -1
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == 0) {
                val itemView = LayoutInflater.from(requireContext()).inflate(com.bravotra.puzzcommon.R.layout.puzzle_item_photo_select_date, parent, false)
                return DateHolder(itemView)
            } else {
                val itemView = LayoutInflater.from(requireContext()).inflate(com.bravotra.puzzcommon.R.layout.puzzle_item_photo_select_grid,parent,false)
                return PhotoHolder(itemView)
            }

        }

        inner class DateHolder(val view: View)
            : RecyclerView.ViewHolder(view) {
            val dateText = view.findViewById<TextView>(com.bravotra.puzzcommon.R.id.date)
        }

        inner class PhotoHolder(val view: View)
            : RecyclerView.ViewHolder(view) {
            val photoView: ImageView = view.findViewById(com.bravotra.puzzcommon.R.id.photo)
            val text: TextView = view.findViewById(com.bravotra.puzzcommon.R.id.tv_demo)
            val checkBox: CheckBox = view.findViewById(com.bravotra.puzzcommon.R.id.cb_check)
        }
    }


    /**
     * Applies pixel offsets from the row tag set in onBindViewHolder: headers get left 16, top 15
     * and bottom 8, and every other tag gets zero left and bottom.
     */
    inner class PhotoItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val tag = view.tag
            if (tag == 0) { // Date
                outRect.left = 16
                outRect.top = 15
                outRect.bottom = 8
            } else if (tag == 1) {
                outRect.left = 0
                outRect.bottom = 0
            } else if (tag == 2) {
                outRect.left = 0
                outRect.bottom = 0
            } else if (tag == 3) {
                outRect.left = 0
                outRect.bottom = 0
            } else {
                outRect.left = 0
                outRect.bottom = 0
            }
            // Removes the bottom offset from the last photoSpanCount positions. Example: with 20
            // items and span 3, position 18 gives 20 - 18 - 1 = 1, which is below 3.
            if (photoSpanCount > parent.adapter!!.itemCount - parent.getChildAdapterPosition(view) - 1) {
                outRect.bottom = 0
            }
        }
    }

    /**
     * Case-insensitive extension check on the path, so IMG.JPG and photo.heic both pass while .gif
     * fails.
     */
    fun pictureFormatDetection(path: String): Boolean {
        val lowerPath = path.lowercase()
        return lowerPath.endsWith(".jpg") || lowerPath.endsWith(".png") || lowerPath.endsWith(".bmp") || lowerPath.endsWith(".jpeg") ||
                lowerPath.endsWith(".webp") || lowerPath.endsWith(".heic") || lowerPath.endsWith(".cr2") || lowerPath.endsWith(".heif")
    }

    /**
     * Only sets the flag; rows already bound keep their checkbox visibility until they are
     * rebound.
     */
    fun setMultiSelect(isMultiSelect: Boolean) {
        this.isMultiSelect = isMultiSelect
    }

}
