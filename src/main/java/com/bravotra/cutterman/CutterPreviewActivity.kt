/*
 * Shows the bitmaps held in CutterManConfig.bitmaps in two grids and exports them when the
 * top-right button is tapped. The grid sizes come from intent extras. Saving runs one bitmap at a
 * time through BitmapUtil.savePuzzleBitmap, and each returned path is collected. The outcome goes
 * to the view model's saveResult LiveData. Its observer clears the shared bitmap list and closes
 * the loading dialog, then either returns the paths and grid counts as an OK result or shows a
 * toast.
 */
package com.bravotra.cutterman

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bravotra.cutterman.databinding.ActivityCutterPreviewBinding
import com.bravotra.cutterman.databinding.RecyclerCutterManItemBinding
import com.bravotra.cutterman.databinding.RecyclerCutterManShowBinding
import com.bravotra.puzzcommon.dialog.DialogUtil
import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.bravotra.puzzcommon.util.AppManager
import com.bravotra.puzzcommon.util.BitmapUtil

class CutterPreviewActivity : BaseMVVMActivity<ActivityCutterPreviewBinding, PreMVVMViewModel>() {
    /**
     * Paths from each successful save, in bitmap order; returned to the caller under
     * "edit_result".
     */
    var bitmapResultList = arrayListOf<String>()
    /**
     * Index into CutterManConfig.bitmaps of the next bitmap to save, which also equals the number
     * of saves completed so far.
     */
    var saveNumber = 0
    /**
     * The default of 3 is overwritten in initView by the intent extras, which fall back to 0.
     */
    var horizontalPicNumber = 3
    var verticalPicNumber = 3

    override fun getLayoutId(): Int {
        return R.layout.activity_cutter_preview
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppManager.getInstance().addActivity(this)
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        initTopView()
        // A missing extra yields 0, which makes both grid setups return early, so neither
        // RecyclerView gets an adapter.
        horizontalPicNumber = intent.getIntExtra("horizontalPicNumber", 0)
        verticalPicNumber = intent.getIntExtra("verticalPicNumber", 0)
        initRecyclerItem()
        initRecyclerShow()
        (mVM.saveResult).observe(this, Observer {
            CutterManConfig.bitmaps = arrayListOf()
            DialogUtil.closeDialog()
            if (it) {
                Log.e("保存照片", "保存路径：${verticalPicNumber} ---  ${horizontalPicNumber}  ${bitmapResultList.size}")
                val resultIntent = Intent()
                // The ArrayList<String> goes into the intent through the Serializable overload of
                // putExtra.
                resultIntent.putExtra("edit_result", bitmapResultList)
                resultIntent.putExtra("horizontalPicNumber", horizontalPicNumber)
                resultIntent.putExtra("verticalPicNumber", verticalPicNumber)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else {
                Toast.makeText(this, "导出失败，请重试", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun initRecyclerItem() {
        if (horizontalPicNumber == 0) {
            return
        }
        // The thumbnail grid always has 5 columns, whatever the cut size.
        val layoutManager = GridLayoutManager(this, 5)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mVDB.recyclerItem.layoutManager = layoutManager
        mVDB.recyclerItem.adapter = itemAdapter(this, CutterManConfig.bitmaps)
        mVDB.recyclerItem.addItemDecoration(SpaceItemDecoration(horizontalPicNumber))
    }

    private fun initRecyclerShow() {
        if (horizontalPicNumber == 0) {
            return
        }
        // The preview uses one column per horizontal piece, so 3 pieces across give a 3-wide grid
        // that reproduces the cut layout.
        val layoutManager = GridLayoutManager(this, horizontalPicNumber)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mVDB.recyclerShow.layoutManager = layoutManager
        mVDB.recyclerShow.adapter = ShowAdapter(this, CutterManConfig.bitmaps)
        mVDB.recyclerShow.addItemDecoration(SpaceItemDecoration(horizontalPicNumber))
    }

    private fun initTopView() {
        val mTxtRight = findViewById<TextView>(R.id.txt_cutter_man_top_title_right)
        mTxtRight.visibility = View.VISIBLE
        mTxtRight.text = "导出"
        mTxtRight.setOnClickListener {
            // Only the saveResult observer closes this dialog, once saving finishes or fails.
            DialogUtil.showLoading(this, "正在导出中...")
            saveBitmap()
        }
    }

    // Saves the bitmaps one by one; each callback triggers the next save until all are done.
    private fun saveBitmap() {
        // For example, with 9 bitmaps saveNumber goes from 0 to 8, each successful callback
        // advances it, and at 9 true is posted; an empty list posts true at once.
        if (saveNumber == CutterManConfig.bitmaps.size) {
            mVM.saveResult.value = true
        } else {
            val bitmap = CutterManConfig.bitmaps[saveNumber]
            // The next save starts only inside this callback, so saves never overlap and the paths
            // keep the bitmap order.
            BitmapUtil.savePuzzleBitmap(this, bitmap) { state: Boolean, imagePath: String ->
                if (state) {
                    saveNumber++
                    bitmapResultList.add(imagePath)
                    saveBitmap()
                } else {
                    // A failure ends the chain; saveNumber and the paths collected so far are left
                    // as they are.
                    mVM.saveResult.value = false
                }
            }
        }
    }

    /**
     * Thumbnail adapter that shows each bitmap with a numeric label.
     */
    class itemAdapter(var context: Context, var itemList: ArrayList<Bitmap>) : RecyclerView.Adapter<itemAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DataBindingUtil.inflate<RecyclerCutterManItemBinding>(LayoutInflater.from(context), R.layout.recycler_cutter_man_item, parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return itemList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.imgItem.setImageBitmap(itemList[position])
            // Labels are 1-based, so position 0 shows "1".
            holder.binding.txtItem.text = (position + 1).toString()
        }

        inner class ViewHolder(val binding: RecyclerCutterManItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    class SpaceItemDecoration @JvmOverloads constructor(val horizontalPicNumber: Int = 3) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Every item gets 6 px on each side, so neighbouring items end up 12 px apart.
            outRect.left = 6
            outRect.right = 6
            outRect.top = 6
            outRect.bottom = 6
        }
    }

    class ShowAdapter(var context: Context, var itemList: ArrayList<Bitmap>) : RecyclerView.Adapter<ShowAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DataBindingUtil.inflate<RecyclerCutterManShowBinding>(LayoutInflater.from(context), R.layout.recycler_cutter_man_show, parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return itemList.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Glide loads the in-memory Bitmap directly into the item's image view.
            Glide.with(context).load(itemList[position]).into(holder.binding.imgItem)
        }

        inner class ViewHolder(val binding: RecyclerCutterManShowBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
