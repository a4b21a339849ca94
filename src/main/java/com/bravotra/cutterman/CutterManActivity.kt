/*
 * Lets the user lay a 3x3, 3x2, 2x2 or 3x1 grid over the first photo passed in, fit the photo to
 * the view's width or height, and cut it into separate bitmaps. Clicks on the option views go
 * through onClick to the image view, which holds the grid counts and the cell size. The preview
 * button shows a loading dialog and slices the rendered view into CutterManConfig.bitmaps, then
 * sets sliceResult. Its observer opens CutterPreviewActivity, and an OK result from there is
 * passed back to this activity's caller along with the grid counts.
 */
package com.bravotra.cutterman

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.bravotra.cutterman.databinding.ActivityCutterManBinding
import com.bravotra.puzzcommon.dialog.DialogUtil
import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.bravotra.puzzcommon.util.AppManager
import com.bravotra.cutterman.R

class CutterManActivity :
    BaseMVVMActivity<ActivityCutterManBinding, CutterManMVVMViewModel>(),
    View.OnClickListener {
    /**
     * Drawable of the image view, copied to a bitmap on each fit-button click just before
     * setLeftToRight or setTopToBottom reads it.
     */
    var mBitmap: Bitmap? = null
    /**
     * Nullable because it is assigned in initView; the sliceResult observer uses a safe call, so
     * no launch happens while it is null.
     */
    var intentActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    var photoPath = ""
    override fun getLayoutId(): Int? {
        return R.layout.activity_cutter_man
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppManager.getInstance().addActivity(this)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        mVDB.setClickListener(this)
        // The extra must be present and hold at least one path, or the !! or the index access
        // below throws.
        val photoList =
            intent.getStringArrayListExtra("photoList")!!
        photoPath = photoList[0]
        Glide.with(this).load(photoPath).into(mVDB.imageCutterMan)
        initTopView()
        // Every emitted value closes the loading dialog, but only true opens the preview, passing
        // the current grid counts so the preview can lay out the slices.
        mVM.sliceResult.observe(this) {
            DialogUtil.closeDialog()
            if (it) {
                val intent = Intent(this, CutterPreviewActivity::class.java)
                intent.putExtra("horizontalPicNumber", mVDB.imageCutterMan.horizontalPicNumber)
                intent.putExtra("verticalPicNumber", mVDB.imageCutterMan.verticalPicNumber)
                intentActivityResultLauncher?.launch(intent)
            }
        }
        // Only an OK result with data is forwarded; the caller gets the edited paths plus the grid
        // counts, and this screen then finishes.
        intentActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val data = it.data
                if (data != null) {
                    val paths = data.getStringArrayListExtra("edit_result")
                    val intent = Intent()
                    intent.putExtra("edit_result", paths)
                    intent.putExtra(
                        "horizontalPicNumber",
                        mVDB.imageCutterMan.horizontalPicNumber
                    )
                    intent.putExtra(
                        "verticalPicNumber",
                        mVDB.imageCutterMan.verticalPicNumber
                    )
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Fits the bitmap to the view's width. Example: view 1080x1920 and bitmap 540x720 give scale
     * 2.0, dx 270 and dy 600.
     */
    private fun setLeftToRight() {
        mVDB.imageCutterMan.scaleType = ImageView.ScaleType.MATRIX
        val width = mVDB.imageCutterMan.measuredWidth
        val height = mVDB.imageCutterMan.measuredHeight
        // Before measurement the view reports 0, so nothing is applied.
        if (width <= 0 || height <= 0) {
            return
        }
        if (mBitmap == null) {
            return
        }
        var scale = width * 1.0f / mBitmap!!.width
        val dx = (width - mBitmap!!.width) * 1.0f / 2
        val dy = (height - mBitmap!!.height) * 1.0f / 2
        //限制最大放大的倍数
        if (scale >= 4.0f) {
            scale = 4.0f
        }
        //  限制最小缩小倍数
        if (scale <= 0.3f) {
            scale = 0.3f
        }
        val matrix1 = Matrix()
        // The scale is about the bitmap's centre, and the translation by dx and dy is applied
        // after it.
        matrix1.setScale(
            scale,
            scale,
            (mBitmap!!.width / 2).toFloat(),
            (mBitmap!!.height / 2).toFloat()
        )
        matrix1.postTranslate(dx, dy)
        mVDB.imageCutterMan.imageMatrix = matrix1
        // Passes the same scale and offsets to the view so its own state matches the matrix just
        // set.
        mVDB.imageCutterMan.setImageLocation(scale, dx, dy)
        mVDB.imageCutterMan.invalidate()
    }

    /**
     * Same as setLeftToRight except the scale fits the bitmap's height to the view's height.
     */
    private fun setTopToBottom() {
        mVDB.imageCutterMan.scaleType = ImageView.ScaleType.MATRIX
        val width = mVDB.imageCutterMan.measuredWidth
        val height = mVDB.imageCutterMan.measuredHeight
        if (width <= 0 || height <= 0) {
            return
        }
        if (mBitmap == null) {
            return
        }
        var scale = height * 1.0f / mBitmap!!.height
        val dx = (width - mBitmap!!.width) * 1.0f / 2
        val dy = (height - mBitmap!!.height) * 1.0f / 2
        //限制最大放大的倍数
        if (scale >= 4.0f) {
            scale = 4.0f
        }
        //  限制最小缩小倍数
        if (scale <= 0.3f) {
            scale = 0.3f
        }
        val matrix1 = Matrix()
        matrix1.setScale(
            scale,
            scale,
            (mBitmap!!.width / 2).toFloat(),
            (mBitmap!!.height / 2).toFloat()
        )
        matrix1.postTranslate(dx, dy)
        mVDB.imageCutterMan.imageMatrix = matrix1
        mVDB.imageCutterMan.setImageLocation(scale, dx, dy)
        mVDB.imageCutterMan.invalidate()
    }

    private fun initTopView() {
        val tvTopTitle = findViewById<TextView>(R.id.txt_cutter_man_top_title)
        tvTopTitle.text = getString(R.string.cutter_man_title)
        findViewById<ImageView>(R.id.image_cutter_man_return)
            .setOnClickListener { onBackPressed() }
        val tv = findViewById<TextView>(R.id.txt_cutter_man_top_title_right)
        tv.visibility = View.VISIBLE
        tv.text = getString(R.string.string_preview)
        tv.setOnClickListener {
            DialogUtil.showLoading(this)
            doSliceList()
        }
    }

    /**
     * Slices what the view currently shows, grid included, so the result follows the user's fit
     * and grid choice rather than the original file.
     */
    private fun doSliceList() {
        mVDB.imageCutterMan.isDrawingCacheEnabled = true
        mVDB.imageCutterMan.buildDrawingCache(true)
        // createBitmap copies the cache, so the copy stays usable after the cache is turned off on
        // the next line.
        var bitmap: Bitmap = Bitmap.createBitmap(mVDB.imageCutterMan.drawingCache);
        mVDB.imageCutterMan.isDrawingCacheEnabled = false
        val itemWidth = mVDB.imageCutterMan.itemWidth.toInt()
        val horizontalPicNumber = mVDB.imageCutterMan.horizontalPicNumber
        val verticalPicNumber = mVDB.imageCutterMan.verticalPicNumber
        //总体的宽度
        val totalWidth = itemWidth * horizontalPicNumber + (horizontalPicNumber - 1) * 24
        //总体的高度
        val totalHeight = itemWidth * verticalPicNumber + (verticalPicNumber - 1) * 24
        //单位宽度
        val width = bitmap.width * itemWidth / totalWidth
        //单位高度
        val height = itemWidth * bitmap.height / totalHeight
        val stepWidth = bitmap.width * 24 / totalWidth
        val stepHeight = bitmap.height * 24 / totalHeight
        var xIndex = 0
        var yIndex = 0
        // A fresh list replaces the previous slices, so a repeated preview does not add to old
        // results.
        CutterManConfig.bitmaps = arrayListOf()
        // Rows are the outer loop, so slices are stored row by row, left to right within each row.
        for (i in 0 until verticalPicNumber) {
            xIndex = 0
            for (j in 0 until horizontalPicNumber) {
                val bmpXX = Bitmap.createBitmap(
                    bitmap,
                    xIndex,
                    yIndex,
                    width,
                    height
                )
                CutterManConfig.bitmaps.add(bmpXX)
                xIndex += (width + stepWidth)
            }
            yIndex += (height + stepHeight)
        }
        // On the click thread, setValue reaches the active observer in initView, which closes the
        // dialog and opens the preview.
        mVM.sliceResult.setValue(true)
    }


    /**
     * Clears the highlight on all four grid options so only the one chosen next is marked.
     */
    private fun clearImageViewBg() {
        mVDB.imgCutterManItem9.background = null
        mVDB.imgCutterManItem6.background = null
        mVDB.imgCutterManItem4.background = null
        mVDB.imgCutterManItem3.background = null
    }

    private fun setImageViewSquaresNumber(
        horizontalPicNumber: Int,
        verticalPicNumber: Int
    ) {
        clearImageViewBg()
        mVDB.imageCutterMan.setSquaresNumber(
            horizontalPicNumber,
            verticalPicNumber
        )
    }

    /**
     * @param v 控件
     */
    override fun onClick(v: View) {
        when (v.id) {
            // The first number is the column count and the second the row count, so item_6 is 3
            // columns by 2 rows and item_3 is 3 columns by 1 row.
            R.id.relayout_cutter_man_item_9 -> {
                setImageViewSquaresNumber(3, 3)
                mVDB.imgCutterManItem9.setBackgroundResource(R.drawable.cutter_man_radio_bg)
            }
            R.id.relayout_cutter_man_item_6 -> {
                setImageViewSquaresNumber(3, 2)
                mVDB.imgCutterManItem6.setBackgroundResource(R.drawable.cutter_man_radio_bg)
            }
            R.id.relayout_cutter_man_item_4 -> {
                setImageViewSquaresNumber(2, 2)
                mVDB.imgCutterManItem4.setBackgroundResource(R.drawable.cutter_man_radio_bg)
            }
            R.id.relayout_cutter_man_item_3 -> {
                setImageViewSquaresNumber(3, 1)
                mVDB.imgCutterManItem3.setBackgroundResource(R.drawable.cutter_man_radio_bg)
            }
            R.id.img_cutter_man_vertical -> {
                // Returns while Glide has not yet set a drawable, since there is nothing to fit.
                if (mVDB.imageCutterMan.drawable == null) return
                mBitmap = mVDB.imageCutterMan.drawable.toBitmap()
                setTopToBottom()
            }
            R.id.img_cutter_man_horizontal -> {
                if (mVDB.imageCutterMan.drawable == null) return
                mBitmap = mVDB.imageCutterMan.drawable.toBitmap()
                setLeftToRight()
            }
        }
    }

}
