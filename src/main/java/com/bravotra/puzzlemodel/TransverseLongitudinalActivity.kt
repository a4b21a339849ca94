/*
 * Shows the chosen photos as one strip, vertical or horizontal, and exports them as a single
 * merged bitmap. The intent's URI strings become HVPuzzleBean items in the view model, and
 * PuzzleAdapter renders those items in a RecyclerView. The menu, border, edit and background
 * fragments call back through IPuzzleInterFace to change spacing, corner radius, background, order
 * and content. The isUpdate LiveData is the shared edit-mode flag: it hides the export button and,
 * through the adapter, enables drag handles and long-press reordering. Export redraws each photo
 * on a worker thread with the same offsets ItemDecoration uses, posts the list to
 * saveListObserver, and that observer merges, saves and returns the path.
 */
package com.bravotra.puzzlemodel

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.bravotra.puzzcommon.puzzlephoto.PuzzlePhotoItemFragment
import com.bravotra.puzzcommon.util.AppManager
import com.bravotra.puzzcommon.util.BitmapUtil
import com.bravotra.puzzcommon.util.RecycItemTouchHelperCallback
import com.bravotra.puzzcommon.util.RecyclerMoveListener
import com.bravotra.puzzcommon.util.UriUtil
import com.bravotra.puzzcommon.util.VibratorUtil
import com.bravotra.puzzlemodel.bean.HVPuzzleBean
import com.bravotra.puzzlemodel.databinding.ActivityTransverseLongitudinalBinding
import com.bravotra.puzzlemodel.databinding.RecycItemPuzzleBinding
import com.bravotra.puzzlemodel.transverselongitudinal.HVMVVMDialog
import com.bravotra.puzzlemodel.transverselongitudinal.IPuzzleInterFace
import com.bravotra.puzzlemodel.transverselongitudinal.TransverseLongitudinalMVVMViewModel
import com.bravotra.puzzlemodel.transverselongitudinal.fragment.BackgroundFragment
import com.bravotra.puzzlemodel.transverselongitudinal.fragment.BorderFragment
import com.bravotra.puzzlemodel.transverselongitudinal.fragment.EditFragment
import com.bravotra.puzzlemodel.transverselongitudinal.fragment.MenuFragment

import java.util.Collections

import kotlinx.coroutines.runBlocking

/**
 * Hosts the puzzle editor: the activity owns the preview list and the menu fragments, and serves
 * as their callback target through IPuzzleInterFace.
 */
class TransverseLongitudinalActivity :
    BaseMVVMActivity<ActivityTransverseLongitudinalBinding, TransverseLongitudinalMVVMViewModel>(),
    IPuzzleInterFace,
    View.OnClickListener {
    /**
     * Tag used for the log entry written when merging returns no bitmap.
     */
    private val TAG = TransverseLongitudinalActivity::class.java.simpleName
    /**
     * Assigned in updateRecyclerView, which initView runs before setFragment, so edit-mode
     * switching and the border callbacks can read it.
     */
    lateinit var puzzleAdapter: PuzzleAdapter
    /**
     * Album picker panel, looked up again by the "photo_fragment" tag so an existing instance is
     * reused instead of added twice.
     */
    private var photoItemFragment: PuzzlePhotoItemFragment? = null
    /**
     * Right-hand title text used as the export button; its visibility follows isUpdate and the
     * current fragment.
     */
    var txtSave: TextView? = null
    /**
     * Each bottom-menu fragment is created lazily in setFragment, and all of them share
     * R.id.relayout_menu, shown one at a time.
     */
    var menuFragment: MenuFragment? = null
    var borderFragment: BorderFragment? = null
    var editFragment: EditFragment? = null
    var backgroundFragment: BackgroundFragment? = null
    /**
     * Rebuilt and attached on every updateRecyclerView call.
     */
    var recycHelper: ItemTouchHelper? = null
    /**
     * The decoration currently on the list, kept so it can be removed before a new one is added
     * and offsets never stack.
     */
    var itemDecoration: ItemDecoration? = null

    //region 初始化
    override fun initView(savedInstanceState: Bundle?) {
        // The binding routes its clicks here, and onClick handles only the album cancel button.
        mVDB?.clickListener = this

        // The caller passes the photos as URI strings; they are resolved to file paths only at
        // export time.
        val photoList = intent.getStringArrayListExtra("photoList") as ArrayList<String>
        // Vertical is the default when the caller does not say.
        mVM.isVertical = intent.getBooleanExtra("isVertical", true)
        if (photoList.isNotEmpty()) {
            mVM.photoList.clear()
            if (mVM.isVertical) {
                findViewById<TextView>(R.id.txt_top_title).text = getString(R.string.vertical_puzzle)
            } else {
                findViewById<TextView>(R.id.txt_top_title).text = getString(R.string.horizontal_puzzle)
                //交换宽高值
                val temp = mVM.imgWidth
                mVM.imgWidth = mVM.imgHeight
                mVM.imgHeight = temp
            }
            // Every bean starts with the same slot size taken from the view model at this point.
            for (item in photoList) {
                mVM.photoList.add(HVPuzzleBean(item, mVM.imgWidth, mVM.imgHeight))
            }
            AppManager.getInstance().addActivity(this)
            // Starts outside edit mode; updateRecyclerView below sets the same false value again.
            mVM.isUpdate.value = false
            initTopTitleView()
            updateRecyclerView(mVM.photoList, false)
            // Applies the stored background colour to the preview, which also closes the colour
            // picker if it is open.
            clickColorBackground(mVM.backgroundColor)
            initObserver()
            initPhoto()
            // On recreation the fragment manager restores fragments itself, so the menu is only
            // added on a fresh start.
            if (savedInstanceState == null) {
                setFragment(mVM.MENUTYPE)
            }
            puzzleAdapter.notifyDataSetChanged()
        } else {
            // With no photos there is nothing to lay out, so the user is told and the screen
            // closes.
            Toast.makeText(this, "列表数据为空", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.img_puzzle_cancel) {
            closePhotoFragment()
        }
    }

    private fun initObserver() {
        // True means edit mode, where export is hidden until the user leaves editing.
        mVM.isUpdate.observe(this) {
            if (it) {
                txtSave?.visibility = View.GONE
            } else {
                txtSave?.visibility = View.VISIBLE
            }
        }
        // Computes the merged canvas size: the stacking axis is summed and the other axis comes
        // from the last bitmap. Example, vertical with 1080x600, 1080x800 and 1080x700 gives
        // 1080x2100.
        mVM.saveListObserver.observe(this) {
            var mWidth = 0
            var mHeight = 0
            for (index in it.indices) {
                if (mVM.isVertical) {
                    mHeight += it[index].height
                    mWidth = it[index].width
                } else {
                    mWidth += it[index].width
                    mHeight = it[index].height
                }
            }
            // A null merge result only logs and stops; the export button was already re-enabled
            // when the list was posted.
            val bitmap = BitmapUtil.bitmapListToBitmap(it, mWidth, mHeight, mVM.isVertical)
            if (bitmap == null) {
                Log.e(TAG, "bitmap为空")
                return@observe
            }
            // On success the merged bitmap is recycled and the saved path goes back to the caller
            // under "edit_result" with RESULT_OK; on failure a toast is shown and the screen stays
            // open.
            BitmapUtil.savePuzzleBitmap(this, bitmap) { isSave: Boolean, path: String ->
                if (isSave) {
                    bitmap.recycle()
                    val intent = Intent()
                    intent.putExtra("edit_result", path)
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    Toast.makeText(this, "导出失败，请重试", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun initPhoto() {
        // The existing album fragment is shown, or a new one is added, in the same transaction.
        val transaction = this.supportFragmentManager.beginTransaction()
        photoItemFragment = photoItemFragment
            ?: supportFragmentManager.findFragmentByTag("photo_fragment") as PuzzlePhotoItemFragment?
        if (photoItemFragment == null) {
            photoItemFragment = PuzzlePhotoItemFragment()
            transaction.add(R.id.fragment_album_container, photoItemFragment!!, "photo_fragment")
        } else {
            transaction.show(photoItemFragment!!)
        }
        // A picked photo is handed to the edit fragment as a URI string, and then the album panel
        // closes.
        photoItemFragment!!.setOnPhotoSelectedListener { photoUri: Uri ->
            editFragment?.updatePhotoList(photoUri.toString())
            closePhotoFragment()
        }
        transaction.commit()
    }

    private fun initTopTitleView() {
        findViewById<ImageView>(R.id.image_return).setOnClickListener {
            onBackPressed()
        }
        txtSave = findViewById(R.id.txt_top_title_right)
        txtSave?.visibility = View.VISIBLE
        txtSave?.text = "导出"
        txtSave?.setOnClickListener {
            // The photos are decoded and drawn on a worker thread. The result is handed back on
            // the main thread.
            it.isEnabled = false
            Thread {
                val list = ArrayList<Bitmap>()
                for (index in mVM.photoList.indices) {
                    var outsideLeft: Int
                    var outsideTop: Int
                    var outsideRight: Int
                    var outsideBottom: Int
                    var imgSize: Int
                    var orientation: Int
                    // Border offsets mirror ItemDecoration so the export matches the preview.
                    // Example with inside 10, outside 20 and three photos: every side gets 30;
                    // photo 0 gets top 30 and bottom 10, photo 1 gets top 0 and bottom 10, photo 2
                    // gets top 0 and bottom 30.
                    if (mVM.isVertical) {
                        outsideLeft = mVM.borderInsideNumber + mVM.borderOutsideNumber
                        outsideTop = 0
                        outsideRight = mVM.borderInsideNumber + mVM.borderOutsideNumber
                        if (index == 0) {
                            outsideTop = mVM.borderInsideNumber + mVM.borderOutsideNumber
                        }
                        if (index == mVM.photoList.size - 1) {
                            outsideBottom = mVM.borderInsideNumber + mVM.borderOutsideNumber
                        } else {
                            outsideBottom = mVM.borderInsideNumber
                        }
                        // The size across the strip, converted from dp to px, with orientation
                        // code 0 for vertical; the horizontal branch uses the height and code 1.
                        imgSize = BitmapUtil.dip2px(this@TransverseLongitudinalActivity, mVM.imgWidth)
                        orientation = 0
                    } else {
                        outsideLeft = 0
                        outsideTop = mVM.borderInsideNumber + mVM.borderOutsideNumber
                        outsideBottom = mVM.borderInsideNumber + mVM.borderOutsideNumber
                        if (index == 0) {
                            outsideLeft = mVM.borderInsideNumber + mVM.borderOutsideNumber
                        }
                        if (index == mVM.photoList.size - 1) {
                            outsideRight = mVM.borderInsideNumber + mVM.borderOutsideNumber
                        } else {
                            outsideRight = mVM.borderInsideNumber
                        }
                        imgSize = BitmapUtil.dip2px(this@TransverseLongitudinalActivity, mVM.imgHeight)
                        orientation = 1
                    }
                    // The radius is kept in dp in the view model, so it is converted again here
                    // for drawing.
                    val round = BitmapUtil.dip2px(this@TransverseLongitudinalActivity, mVM.borderRoundNumber)
                    // The bean holds a URI string, which must be turned into a file path before
                    // BitmapFactory can decode it.
                    val uri: Uri = Uri.parse(mVM.photoList[index].imagePath)
                    val path: String? = UriUtil.getPathForUri(this@TransverseLongitudinalActivity, uri)
                    val bitmap = BitmapFactory.decodeFile(path)
                    //计算左上右下
                    val bit = BitmapUtil.getDrawingBitmap(
                        outsideLeft,
                        outsideTop,
                        outsideRight,
                        outsideBottom,
                        round,
                        imgSize,
                        orientation,
                        bitmap,
                        mVM.backgroundColor, mVM.photoList[index].rectf
                    )
                    list.add(bit)
                }
                // LiveData setValue and view changes must run on the main thread, so the finished
                // list is posted back through runOnUiThread.
                runOnUiThread {
                    mVM.saveListObserver.value = list
                    txtSave?.isEnabled = true
                }
            }.start()
        }
        // When the finger lifts, the picker hides and its sampled colour goes to the background
        // fragment with -1 as the second argument.
        mVDB?.colorPicker?.setOnActionUpListener {
            mVDB?.colorPicker?.visibility = View.GONE
            backgroundFragment?.setRecyclerViewBg(mVDB!!.colorPicker.getColor(), -1)
        }
    }

    /**
     * 加载Fragment
     */
    private fun setFragment(type: Int) {
        // Hides every existing menu fragment first, so only the requested one is visible; hidden
        // fragments stay alive and keep their state.
        val transaction = supportFragmentManager.beginTransaction()
        hideFragments(transaction)
        if (type == mVM.MENUTYPE) {
            if (menuFragment == null) {
                menuFragment = MenuFragment()
                transaction.add(R.id.relayout_menu, menuFragment!!, "menu_fragment")
            } else {
                transaction.show(menuFragment!!)
            }
        } else if (type == mVM.BORDERTYPE) {
            if (borderFragment == null) {
                borderFragment = BorderFragment()
                transaction.add(R.id.relayout_menu, borderFragment!!, "border_fragment")
            } else {
                transaction.show(borderFragment!!)
            }
        } else if (type == mVM.EDITTYPE) {
            if (editFragment == null) {
                editFragment = EditFragment()
                transaction.add(R.id.relayout_menu, editFragment!!, "edit_fragment")
            } else {
                transaction.show(editFragment!!)
            }
            // Entering the edit fragment turns on edit mode: the export button hides, the adapter
            // shows drag handles and allows long-press drag, and the editor receives the list and
            // the selected index.
            mVM.isUpdate.value = true
            puzzleAdapter.updateItem(true)
            editFragment?.updateData(mVM.photoList, mVM.scrollIndex)
        } else if (type == mVM.BACKGROUNDTYPE) {
            if (backgroundFragment == null) {
                backgroundFragment = BackgroundFragment()
                transaction.add(R.id.relayout_menu, backgroundFragment!!, "bg_fragment")
            } else {
                transaction.show(backgroundFragment!!)
            }
        }
        transaction.commit()
    }

    /**
     * 更新列表
     */
    private fun updateRecyclerView(photoList: ArrayList<HVPuzzleBean>, isUpdate: Boolean) {
        // A new layout manager is created on each call, with its orientation following the puzzle
        // direction.
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = if (mVM.isVertical) {
            RecyclerView.VERTICAL //1
        } else {
            RecyclerView.HORIZONTAL //0
        }
        mVDB.recyclerPhoto.layoutManager = layoutManager
        puzzleAdapter = PuzzleAdapter(this, photoList, mVM.isVertical, isUpdate, object : PuzzleAdapter.ItemClick {
            override fun clickResult(pos: Int, item: HVPuzzleBean) {
                // A tap makes this item the single selection and records it as scrollIndex, so a
                // visible editor can show the same item.
                puzzleAdapter.updateItemState(pos)
                mVM.scrollIndex = pos
                editFragment?.let { frag ->
                    if (frag.isVisible) {
                        editFragment?.updateData(mVM.photoList, mVM.scrollIndex)
                    }
                }
                // Outside edit mode a tap opens HVMVVMDialog for the item, and the bean it returns
                // replaces the item at that position. The value is set in initView before any tap.
                if (!mVM.isUpdate.value!!) {
                    HVMVVMDialog(item, object : HVMVVMDialog.DialogClick {
                        override fun clickDialogResult(puzzleBean: HVPuzzleBean) {
                            puzzleAdapter.updateItem(pos, puzzleBean)
                        }
                    }).show(supportFragmentManager, "del_choose_dialog")
                }
            }

            // After a drag step the selection follows the moved item to its new position.
            override fun onItemMoveResult(fromPosition: Int, toPosition: Int) {
                puzzleAdapter.updateItemState(toPosition)
                mVM.scrollIndex = toPosition
                editFragment?.let { frag ->
                    if (frag.isVisible) {
                        editFragment?.updateData(mVM.photoList, fromPosition, toPosition)
                    }
                }
            }
        })
        mVDB.recyclerPhoto.adapter = puzzleAdapter
        // 实现ItemTouchHelper回调
        val recyclerItemTouchHelper = RecycItemTouchHelperCallback(
            puzzleAdapter,
            mVM.isVertical
        )
        // The callback routes drag events to the adapter's RecyclerMoveListener methods along the
        // list's axis.
        recycHelper = ItemTouchHelper(recyclerItemTouchHelper)
        // 将ItemTouchHelper应用到RecyclerView
        recycHelper!!.attachToRecyclerView(mVDB.recyclerPhoto)
        // Keeps the LiveData flag in step with the flag the adapter was built with.
        mVM.isUpdate.value = isUpdate
    }

    /**
     * 隐藏Fragment
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        // Only fragments that already exist are hidden.
        menuFragment?.let { transaction.hide(it) }
        borderFragment?.let { transaction.hide(it) }
        editFragment?.let { transaction.hide(it) }
        backgroundFragment?.let { transaction.hide(it) }
    }
    //endregion

    //region 子Fragment回调接口
    override fun clickColorBackground(color: Int) {
        // The colour is stored as well as shown, because the export draws every photo with it.
        mVDB.flContent.setBackgroundColor(color)
        mVM.backgroundColor = color
        closeClickPicker()
    }

    override fun clickStartFragment(type: Int) {
        // Any switch first leaves edit mode; setFragment turns it back on when the target is the
        // edit fragment. Export is visible only on the menu.
        mVM.isUpdate.value = false
        setFragment(type)
        if (type != mVM.MENUTYPE) {
            txtSave?.visibility = View.GONE
        } else {
            txtSave?.visibility = View.VISIBLE
        }
        closeClickPicker()
    }

    /**
     * Reverses showPhotoFragment: the album panel hides and the menu container returns.
     */
    override fun closePhotoFragment() {
        mVDB.llAlbumBottom.visibility = View.GONE
        mVDB.relayoutMenu.visibility = View.VISIBLE
    }

    override fun clickUpdateBorderInside(border: Int) {
        // The old decoration is removed first, or both sets of offsets would add up.
        itemDecoration?.apply {
            mVDB.recyclerPhoto.removeItemDecoration(this)
        }
        mVM.borderInsideNumber = border
        // The item count is fixed when the decoration is built, so the last-item rule uses the
        // count at the time of this call.
        itemDecoration = ItemDecoration(
            mVM.borderInsideNumber,
            mVM.borderOutsideNumber,
            puzzleAdapter.itemCount,
            mVM.isVertical
        )
        mVDB.recyclerPhoto.addItemDecoration(itemDecoration!!)
    }

    override fun clickUpdateBorderOutside(border: Int) {
        itemDecoration?.apply {
            mVDB.recyclerPhoto.removeItemDecoration(this)
        }
        mVM.borderOutsideNumber = border
        itemDecoration = ItemDecoration(
            mVM.borderInsideNumber,
            mVM.borderOutsideNumber,
            puzzleAdapter.itemCount,
            mVM.isVertical
        )
        mVDB.recyclerPhoto.addItemDecoration(itemDecoration!!)
    }

    override fun clickUpdateBorderRound(round: Int) {
        // The radius is stored twice: as px on each bean for the preview, and as dp in the view
        // model for export.
        val dpRound = BitmapUtil.dip2px(this, round)
        for (index in mVM.photoList.indices) {
            mVM.photoList[index].imgRound = dpRound
        }
        mVM.borderRoundNumber = round
        puzzleAdapter.updateItem(mVM.photoList)
    }

    /**
     * A non-null list commits the edit: sizes are reset, selections are cleared, the list is
     * copied into the view model and the editor's working list is emptied. A null list cancels:
     * selections are cleared and scrollIndex becomes -1. Both paths return to the menu and rebind
     * without edit mode.
     */
    override fun clickEditResult(editList: ArrayList<HVPuzzleBean>?, scrollIndex: Int) {
        if (editList != null) {
            for (item in editList) {
                item.imgHeight = mVM.imgHeight - mVM.tabBorderOutside
                item.imgWidth = mVM.imgWidth - mVM.tabBorderOutside
                item.isSelected = false
            }
            mVM.photoList = ArrayList()
            mVM.photoList.addAll(editList)
            editFragment?.itemPhotoList = ArrayList()
            mVM.scrollIndex = scrollIndex
        } else {
            mVM.scrollIndex = -1
            editFragment?.itemPhotoList = ArrayList()
            for (item in mVM.photoList) {
                item.isSelected = false
            }
        }
        mVM.isUpdate.value = false
        setFragment(mVM.MENUTYPE)
        puzzleAdapter.updateItem(mVM.photoList)
    }

    /**
     * Previews the editor's list without committing it: the item at scrollIndex is highlighted and
     * scrolled into view in edit mode, so scrollIndex must be a valid index of editList.
     */
    override fun clickEditItemShow(editList: ArrayList<HVPuzzleBean>, scrollIndex: Int) {
        for (item in editList) {
            item.imgHeight = mVM.imgHeight - mVM.tabBorderOutside
            item.imgWidth = mVM.imgWidth - mVM.tabBorderOutside
            item.isSelected = false
        }
        editList[scrollIndex].isSelected = true
        puzzleAdapter.updateItem(editList, true)
        mVDB.recyclerPhoto.scrollToPosition(scrollIndex)
    }

    /**
     * Opens the album panel in place of the menu and asks the picker to load with an empty list.
     */
    override fun showPhotoFragment() {
        mVDB.llAlbumBottom.visibility = View.VISIBLE
        mVDB.relayoutMenu.visibility = View.GONE
        photoItemFragment!!.loadPhoto(ArrayList())
    }

    /**
     * Renders the preview area into an RGB_565 bitmap that the picker samples colours from; the
     * view must already be laid out, because createBitmap rejects a zero width or height.
     */
    override fun showClickPicker() {
        //将布局转化成bitmap文件供取色器取色使用
        //1、构建Bitmap
        val bitmap = Bitmap.createBitmap(
            mVDB.flContent.width,
            mVDB.flContent.height,
            Bitmap.Config.RGB_565
        )
        //2、构建Canvas
        val canvas = Canvas(bitmap)
        //3、canvas绘制布局
        mVDB.flContent.draw(canvas)
        mVDB.colorPicker.setTempBitmap(bitmap)
        mVDB.colorPicker.setPickView(mVDB.flContent)
        mVDB.colorPicker.visibility = View.VISIBLE
    }

    /**
     * Hides the picker only when it is showing, so calling it while hidden changes nothing.
     */
    override fun closeClickPicker() {
        if (mVDB.colorPicker.visibility == View.VISIBLE) {
            mVDB.colorPicker.visibility = View.GONE
        }
    }
    //endregion

    override fun getLayoutId(): Int {
        return R.layout.activity_transverse_longitudinal
    }


    /**
     * 边缘处理
     */
    class ItemDecoration(
        var tabBorderInside: Int = 0,
        var tabBorderOutside: Int = 0,
        var itemCount: Int = 0,
        var isVertical: Boolean
    ) : RecyclerView.ItemDecoration() {

        /**
         * Adds border space around each item. Vertical example with inside 10 and outside 20 over
         * three items: left and right are 30 for every item, item 0 gets top 30, items 0 and 1 get
         * bottom 10, and item 2 gets bottom 30. Horizontal swaps the axes.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (isVertical) {
                outRect.left = tabBorderInside + tabBorderOutside
                outRect.right = tabBorderInside + tabBorderOutside
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = tabBorderInside + tabBorderOutside
                }
                if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                    outRect.bottom = tabBorderInside + tabBorderOutside
                } else {
                    outRect.bottom = tabBorderInside
                }
            } else {
                outRect.top = tabBorderInside + tabBorderOutside
                outRect.bottom = tabBorderInside + tabBorderOutside
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = tabBorderInside + tabBorderOutside
                }
                if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                    outRect.right = tabBorderInside + tabBorderOutside
                } else {
                    outRect.right = tabBorderInside
                }
            }
        }
    }

    /**
     * Binds the beans to puzzle item views and handles ItemTouchHelper drag callbacks; isUpdate
     * switches between view mode and edit mode.
     */
    class PuzzleAdapter(
        val context: Context,
        private var photoList: ArrayList<HVPuzzleBean>,
        private var isVertical: Boolean, //true垂直，false水平
        private var isUpdate: Boolean,
        private var itemListener: ItemClick? = null,
        var tabBorderInside: Int = 0,
        var tabBorderRound: Int = 0,
    ) : RecyclerView.Adapter<PuzzleAdapter.ViewHolder>(), RecyclerMoveListener {
        /**
         * Becomes true when a drag starts, and this code never resets it, so after the first drag
         * every clearView does a full rebind.
         */
        private var DRAG = false

        /**
         * ViewHolder初始化
         */
        inner class ViewHolder(val itemBinding: RecycItemPuzzleBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

        /**
         * Lets the activity react to taps and to each drag step.
         */
        interface ItemClick {
            fun clickResult(pos: Int, item: HVPuzzleBean)
            fun onItemMoveResult(fromPosition: Int, toPosition: Int)
        }

        /**
         * After a drag the whole list is rebound, because notifyItemMoved does not rebind and the
         * click listeners hold the position from binding; the drag overlay on the released holder
         * is hidden.
         */
        override fun clearView(viewHolder: RecyclerView.ViewHolder?, recyclerView: RecyclerView) {
            if (DRAG) {
                notifyDataSetChanged()
            }
            viewHolder?.apply {
                (viewHolder as ViewHolder).itemBinding.flDrag.visibility = View.GONE
            }
        }

        /**
         * Giving each position its own view type means a holder is only reused for the same
         * position.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }

        override fun getItemCount(): Int {
            return photoList.size
        }

        /**
         * Long-press dragging works only in edit mode.
         */
        override fun isLongPressDragEnabled(): Boolean {
            return isUpdate
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }

        /**
         * ItemTouchHelper calls this for each slot passed, so swapping neighbours moves the
         * dragged item one step at a time.
         */
        override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
            Collections.swap(photoList, fromPosition, toPosition)
            notifyItemMoved(fromPosition, toPosition)
            itemListener?.onItemMoveResult(fromPosition, toPosition)
            return true
        }

        /**
         * Swiping is turned off, so this is reached only if called directly; an invalid index is
         * printed and ignored, and the list is still refreshed.
         */
        override fun onItemRemove(position: Int): Boolean {
            try {
                photoList.removeAt(position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            notifyDataSetChanged()
            return true
        }

        /**
         * Ignored outside edit mode; ItemTouchHelper passes a null holder when the drag ends, so
         * vibration and the overlay apply only when a drag begins.
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (!isUpdate) {
                return
            }
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                DRAG = true
            }
            viewHolder?.apply {
                //拖动状态 震动手机 让用户有感觉
                VibratorUtil.onVibrator((viewHolder as ViewHolder).itemView.context)
                (viewHolder as ViewHolder).itemBinding.flDrag.visibility = View.VISIBLE
            }
        }

        /**
         * Replaces one bean, for example the result from HVMVVMDialog, and rebinds only that row.
         */
        fun updateItem(position: Int, item: HVPuzzleBean) {
            photoList[position] = item
            notifyItemChanged(position)
        }

        /**
         * 编辑界面刷新
         */
        fun updateItemState(position: Int) {
            // Keeps exactly one selected item by clearing all flags first, so position must be a
            // valid index.
            for (item in photoList) {
                item.isSelected = false
            }
            photoList[position].isSelected = true
            notifyDataSetChanged()
        }

        /**
         * Inflates through DataBindingUtil and casts the result to the generated item binding.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val recycItemPuzzleBinding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.recyc_item_puzzle,
                parent,
                false
            ) as RecycItemPuzzleBinding
            return ViewHolder(recycItemPuzzleBinding)
        }

        /**
         * The slot size is stored in dp and converted per bind; the background resets to
         * transparent because holders are reused, and edit mode adds the handle for the current
         * direction plus a blue highlight when the item is selected.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            //position item宽高
            val item = photoList[position]
            holder.itemBinding.imgItemPhoto.layoutParams.width = BitmapUtil.dip2px(context, item.imgWidth)
            holder.itemBinding.imgItemPhoto.layoutParams.height = BitmapUtil.dip2px(context, item.imgHeight)
            holder.itemBinding.relayoutBg.setBackgroundColor(context.resources.getColor(com.bravotra.puzzcommon.R.color.transparent))
            if (isUpdate) {
                if (isVertical) {
                    holder.itemBinding.imgItemSlidingVer.visibility = View.VISIBLE
                    holder.itemBinding.imgItemSlidingHor.visibility = View.GONE
                } else {
                    holder.itemBinding.imgItemSlidingVer.visibility = View.GONE
                    holder.itemBinding.imgItemSlidingHor.visibility = View.VISIBLE
                }
                if (item.isSelected) {
                    holder.itemBinding.relayoutBg
                        .setBackgroundColor(context.resources.getColor(com.bravotra.puzzcommon.R.color.color0084FF))
                }
            } else {
                holder.itemBinding.imgItemSlidingVer.visibility = View.GONE
                holder.itemBinding.imgItemSlidingHor.visibility = View.GONE
            }
            // Glide loads the bitmap asynchronously and hands it with the bean to the photo view,
            // using the same 0 or 1 direction code as the export.
            Glide.with(context)
                .asBitmap()
                .load(item.imagePath)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        holder.itemBinding.imgItemPhoto.setViewData(resource, item, if (isVertical) 0 else 1)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            // The position is fixed at bind time, which is why drags end with a full rebind.
            holder.itemBinding.imgItemPhoto.setOnClickListener {
                itemListener?.clickResult(position, item)
            }
        }

        /**
         * Switches edit mode on or off without changing the data.
         */
        fun updateItem(isUpdate: Boolean) {
            this.isUpdate = isUpdate
            notifyDataSetChanged()
        }

        /**
         * A list replacement with no edit flag always leaves edit mode.
         */
        fun updateItem(photoList: ArrayList<HVPuzzleBean>) {
            updateItem(photoList, false)
        }

        /**
         * Copies the given beans into a new list owned by the adapter; the bean objects are still
         * shared with the caller.
         */
        fun updateItem(photoList: ArrayList<HVPuzzleBean>, isUpdate: Boolean) {
            this.photoList = ArrayList()
            this.photoList.addAll(photoList)
            this.isUpdate = isUpdate
            notifyDataSetChanged()
        }

        /**
         * Stores spacing and radius values on the adapter and rebinds all rows.
         */
        fun updateItem(tabBorderInside: Int, tabBorderRound: Int) {
            this.tabBorderInside = tabBorderInside
            this.tabBorderRound = tabBorderRound
            notifyDataSetChanged()
        }
    }
}
