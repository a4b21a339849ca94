/*
 * Loads an image from the path in the "resultFile" extra, scales it to fit the content area and
 * shares it among several stacked views for erase-pen editing. Each stroke on erasePenView is
 * mirrored onto eraseWhitePenView, and when the stroke ends the current source bitmap and that
 * stroke bitmap are written to files and sent to the view model. The view model answers through a
 * chain of LiveData: erasePenEntitiesLiveData, then imageDataLiveData, then
 * erasePenResultLiveData, whose coverUrl image becomes the new source bitmap for the next stroke.
 * Saving renders the content layout to a bitmap and returns its stored path as "edit_result".
 */
package com.selledex.hypereraser.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selledex.hypereraser.R
import com.selledex.hypereraser.widget.CommonTitleView
import com.selledex.hypereraser.widget.ErasePenView
import com.selledex.hypereraser.viewmodel.ErasePenViewModel
import com.bravotra.baselib.activity.BaseMVVMActivity
import com.bravotra.puzzcommon.util.BitmapUtil
import com.gyf.immersionbar.ImmersionBar
import com.nordera.common.dialog.SimpleLoadDialog
import com.nordera.common.utils.ToastUtil
import app.databinding2.EraserBinding
import config.StorageConfig
import com.module.imageeffect.util.BitmapUtil as BitmapFileHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

class ErasePenActivity: BaseMVVMActivity<EraserBinding, ErasePenViewModel>() {

    companion object {
        private const val TAG = "EraseLog"
    }

    /**
     * Scaled to display size once loaded and shown in originImageView; unlike mySourceBitmap it is
     * not replaced by erase results. Both bitmaps are lateinit, so any access before Glide
     * delivers the image throws UninitializedPropertyAccessException.
     */
    private lateinit var mOriginalBitmap: Bitmap
    private lateinit var mySourceBitmap: Bitmap
    /**
     * Set from the content layout's measured size inside the post block in loadSourceImage; zero
     * until then.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * One dialog is shared by stroke requests and saving; each path that shows it must cancel or
     * dismiss it.
     */
    val loadingDialog by lazy {
        SimpleLoadDialog(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val bar = ImmersionBar.with(this, false)
        bar.statusBarView(mVDB.titleBar.getStatusBar())
        bar.statusBarDarkFont(true)
        bar.init()

        CommonTitleView.TitleBarBuilder(mVDB.titleBar)
            .setVisibility(true, true)
            .setTitle(getString(R.string.default_name))
            .setBackClickListener {
                finish()
            }

        // 初始化ViewModel和参数
        observeViewModel()
        // If the extra is absent, the !! throws a NullPointerException.
        val filePath = intent.getStringExtra("resultFile")!!
        Log.d(TAG, "filePath=${filePath}")
        // The observers are registered on the line above, before any request can be made.
        loadSourceImage(filePath)

        loadingDialog.setCancelable(false)
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_eraser
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bindEvent() {
        mVDB.erasePenView.setManualCutoutCallback(object : ErasePenView.ManualCutoutCallback {
            override fun onPathReset(reset: Boolean) {

            }

            // Touch points are replayed on eraseWhitePenView, which builds the stroke bitmap that
            // is uploaded when the stroke ends.
            override fun onTouchDown(x: Float, y: Float) {
                mVDB.eraseWhitePenView.startStroke(x,y)
            }

            override fun onTouchMove(x: Float, y: Float) {
                mVDB.eraseWhitePenView.drawTo(x,y)
            }

            override fun onStrokeEnd() {
                // Before upload, the magnifier buffer is cleared, the stroke path is reset and the
                // pen overlay is wiped to transparent so nothing of the finished stroke stays
                // drawn on it.
                mVDB.detailImageView.clearBuffer()
                mVDB.eraseWhitePenView.resetPath()
                mVDB.erasePenView.getBitmap().eraseColor(Color.TRANSPARENT)
                //主动触发mVDB.erasePenView的重绘
                mVDB.erasePenView.invalidate()
                // Fixed names mean every stroke overwrites the same two files in the save
                // directory.
                val srcFileName = "SampleHyperEraser.jpg"
                val expFileName = "SampleHyperEraser1.jpg"
                // Both files are written on the main thread, and the !! throws if bitmapToFile
                // returns null.
                val sourceFile = BitmapFileHelper.bitmapToFile(mySourceBitmap, StorageConfig.getSaveDir(), srcFileName)!!
                val expFile = BitmapFileHelper.bitmapToFile(mVDB.eraseWhitePenView.getBitmap(), StorageConfig.getSaveDir(), expFileName)!!
                val files = mutableListOf<File>()
                // The source goes first and the stroke bitmap second; the entity observer only
                // continues when exactly two entries come back.
                files.add(sourceFile)
                files.add(expFile)
                loadingDialog.show()
                mVM.erasePen(ArrayList(files))
            }

            override fun onTouchSample(sourceBitmap: Bitmap, x: Int, y: Int, eraseW: Int, eraseH: Int) {
                // Feeds the magnifier with the current bitmap and the touched region.
                mVDB.detailImageView.setBaseInfo(mVDB.erasePenView.getCurrentBitmap())
                mVDB.detailImageView.drawErasePoint(sourceBitmap, x, y, eraseW, eraseH)
            }

        })
        mVDB.saveText.setOnClickListener {
            disableViewTemporarily(mVDB.saveText)
            loadingDialog.show()
            // The layout is drawn into a bitmap on the main thread before the IO coroutine starts.
            val bmp = drawLayoutToBitmap(mVDB.contentLayout)
            lifecycleScope.launch(Dispatchers.IO) {
                // The callback may arrive off the main thread, so the dialog, toast and result
                // handling are moved onto it.
                BitmapUtil.savePuzzleBitmap(this@ErasePenActivity, bmp) { r, imagePath ->
                    runOnUiThread {
                        if (!r) {
                            loadingDialog.dismiss()
                            ToastUtil.show(this@ErasePenActivity, "保存失败，请稍后再试")
                        } else {
                            Log.d(TAG, "saveSuccess imagePath: ${imagePath}")
                            // After a 500 ms delay the dialog closes, the rendered bitmap is
                            // recycled and the stored path is returned to the caller.
                            Handler().postDelayed({
                                loadingDialog.dismiss()
                                bmp.recycle()
                                val i = Intent()
                                i.putExtra("edit_result", imagePath)
                                setResult(Activity.RESULT_OK, i)
                                finish()
                            }, 500)

                        }
                    }
                }
            }
        }
    }

    // 将布局绘制成图
    private fun drawLayoutToBitmap(view: RelativeLayout): Bitmap {
        // Uses the layout's current size; if either width or height is zero, createBitmap throws
        // IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    private fun loadSourceImage(fileUrl: String) {
        var target = object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(resource: Drawable?) {
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                mOriginalBitmap = resource
                // createBitmap makes a separate bitmap so the editable source can later be
                // replaced independently of the original.
                mySourceBitmap = Bitmap.createBitmap(mOriginalBitmap)
                mySourceBitmap.copy(mOriginalBitmap.config, true)
                mVDB.erasePenView.setErasePenEnabled(true)
                // Posting waits for layout, so the measured width and height are available.
                mVDB.contentLayout.post {
                    viewWidth = mVDB.contentLayout.measuredWidth
                    viewHeight = mVDB.contentLayout.measuredHeight
                    // Example: a 1000x500 image has ratio 2.0 and a 1080x1620 area has ratio
                    // 0.667. Since 2.0 is larger, the width stays 1080 and the height becomes 1080
                    // / 2.0 = 540. Equal ratios take the else branch.
                    val ratio = mOriginalBitmap.width.toFloat() / mOriginalBitmap.height
                    val viewRatio = viewWidth.toFloat() / viewHeight
                    // 根据目标宽高比调整缩放系数
                    if (ratio > viewRatio) {
                        // 表示高度自适应
                        val layoutParam = mVDB.contentLayout.getLayoutParams()
                        layoutParam.width = viewWidth
                        layoutParam.height = (viewWidth / ratio).toInt()
                        mVDB.contentLayout.setLayoutParams(layoutParam)
                        // The same centred size is given to all four stacked views so their
                        // contents line up.
                        var param: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(viewWidth, (viewWidth / ratio).toInt())
                        param.addRule(RelativeLayout.CENTER_IN_PARENT)
                        // 按显示尺寸缩放位图和原图
                        mySourceBitmap = BitmapFileHelper.zoomImg(mySourceBitmap, viewWidth, (viewWidth / ratio).toInt())
                        mOriginalBitmap = BitmapFileHelper.zoomImg(mOriginalBitmap, viewWidth, (viewWidth / ratio).toInt())

                        mVDB.erasePenView.setLayoutParams(param)
                        mVDB.eraseWhitePenView.setLayoutParams(param)
                        mVDB.detailImageView.setLayoutParams(param)
                        mVDB.originImageView.setLayoutParams(param)
                    } else {
                        // 宽自适应
                        val layoutParam = mVDB.contentLayout.getLayoutParams()
                        // Example: a 500x1000 image (ratio 0.5) in a 1080x1920 area (ratio 0.5625)
                        // gets height 1920 and width 1920 * 0.5 = 960.
                        layoutParam.width = (viewHeight * ratio).toInt()
                        layoutParam.height = viewHeight
                        mVDB.contentLayout.setLayoutParams(layoutParam)
                        var param: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams((viewHeight * ratio).toInt(), viewHeight)
                        param.addRule(RelativeLayout.CENTER_IN_PARENT)
                        mySourceBitmap = BitmapFileHelper.zoomImg(mySourceBitmap, (viewHeight * ratio).toInt(), viewHeight)
                        mOriginalBitmap = BitmapFileHelper.zoomImg(mOriginalBitmap, (viewHeight * ratio).toInt(), viewHeight)

                        mVDB.eraseWhitePenView.setLayoutParams(param)
                        mVDB.erasePenView.setLayoutParams(param)
                        mVDB.detailImageView.setLayoutParams(param)
                        mVDB.originImageView.setLayoutParams(param)
                    }
                    // The pen views and magnifier get the editable source, while originImageView
                    // shows the original.
                    mVDB.erasePenView.setSourceBitmap(mySourceBitmap)
                    mVDB.eraseWhitePenView.setSourceBitmap(mySourceBitmap)
                    mVDB.detailImageView.setBaseInfo(mySourceBitmap)
                    mVDB.detailImageView.invalidate()
                    mVDB.originImageView.setImageBitmap(mOriginalBitmap)
                }
            }
        }
        Glide.with(this)
            .asBitmap()
            .load(Uri.parse(fileUrl))
            .into(target)

    }


    // 观察ViewModel请求的数据
    private fun observeViewModel() {
        mVM.erasePenEntitiesLiveData.observe(this) { entityList ->
            if (entityList.size == 2) {
                mVM.erasePenImageResult(entityList)
            }
        }

        mVM.imageDataLiveData.observe(this) { response ->
            mVM.erasePenResultGraph(response)
        }

        mVM.erasePenResultLiveData.observe(this) { response ->
            if (response.data.coverUrl.isNullOrEmpty()) {
                loadingDialog.cancel()
                ToastUtil.show(this, "服务繁忙，请稍后重试")
                return@observe
            }

            if (response.data.coverUrl != null) {
                Glide.with(this)
                    .asBitmap()
                    .load(response.data.coverUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            loadingDialog.cancel()
                            // The erased result replaces the source, so the next stroke uploads
                            // the already-edited image. The save button appears after the first
                            // result.
                            mySourceBitmap = resource
                            mVDB.erasePenView.setSourceBitmap(mySourceBitmap)
                            if(mVDB.saveText.visibility != View.VISIBLE) {
                                mVDB.saveText.visibility = View.VISIBLE
                            }
                        }
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            loadingDialog.cancel()
                            ToastUtil.show(this@ErasePenActivity, "服务繁忙，请稍后重试")
                        }
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // 资源加载已清空
                        }
                    })
                // This runs as soon as the download starts, not when it completes.
                mVDB.eraseWhitePenView.clearBitmap()
            }
        }

        // On any error the dialog closes, the message is shown and the screen finishes after one
        // second. Because the delay runs in lifecycleScope, it is dropped if the activity is
        // destroyed first.
        mVM.errorMessage.observe(this) { message ->
            runOnUiThread {
                ToastUtil.show(this, message)
            }
            loadingDialog.cancel()
            lifecycleScope.launch {
                delay(1000)
                finish()
            }
        }
    }

    /**
     * Blocks repeated taps for duration milliseconds (500 by default), then makes the view
     * clickable again.
     */
    private fun disableViewTemporarily(view: View, duration: Long = 500) {
        view.isClickable = false

        // 使用 postDelayed 在主线程延迟 duration 毫秒后恢复可点击状态
        view.postDelayed({
            view.isClickable = true
        }, duration)
    }
}
