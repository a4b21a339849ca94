/*
 * Shows one picked image, runs the effect chosen by its ImageType, and lets the user save the
 * result. Callers build the intent with newIntent. onCreate sets the title, and loadImage decodes
 * the image with Glide, fits the view to it and passes the bitmap to ImageEffectModule, with this
 * activity as the RequestCallback. The module answers through onTaskProcessSucceed,
 * onTaskProcessSucceedBase64 or onTaskProcessFailure, and each of these feeds showResult.
 * showResult either displays the processed image and reveals titleText, or shows a toast and
 * closes the screen. Tapping titleText saves resultBitmap and returns its path to the caller.
 */
package com.selledex.hypereraser.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.selledex.hypereraser.R
import com.selledex.hypereraser.ui.ImageType
import com.selledex.hypereraser.widget.CommonTitleView
import com.bravotra.puzzcommon.util.BitmapUtil
import com.nordera.common.utils.ToastUtil
import com.module.imageeffect.ImageEffectModule
import com.module.imageeffect.callback.RequestCallback
import app.databinding2.MainTitleBinding

class ImageActivity : BaseActivity<MainTitleBinding>(R.layout.activity_image), RequestCallback {
    /**
     * A missing extra becomes an empty string, which is still handed to Glide as a Uri.
     */
    private val imageUrl: String by lazy {
        intent.getStringExtra("imageUrl") ?: ""
    }
    /**
     * Read once, on first use; without an imageType extra the cast throws, so start this screen
     * through newIntent.
     */
    private val type: ImageType by lazy {
        intent.getSerializableExtra("imageType") as ImageType
    }
    /**
     * sourceBitmap is the placeholder while the result loads; resultBitmap is what the save action
     * writes.
     */
    private var sourceBitmap: Bitmap? = null
    private var resultBitmap: Bitmap? = null

    companion object {
        fun newIntent(context: Context, imageUrl: String, imageType: ImageType): Intent {
            return Intent(context, ImageActivity::class.java).run {
                putExtra("imageUrl", imageUrl)
                putExtra("imageType", imageType)
                this
            }
        }
    }

    override fun bindEvent() {
        // resultBitmap is assigned in the same callback that sets titleText to VISIBLE.
        binding.titleText.setOnClickListener {
            // Loading is shown without a cancel option, the save starts 800 ms later, and the
            // dialog closes 400 ms after saving ends, whether or not it succeeded.
            showLoading(false)
            Handler().postDelayed({
                BitmapUtil.savePuzzleBitmap(this@ImageActivity, resultBitmap!!) { isSuccess, imagePath ->
                    dismissLoadingDelayed(400)
                    if (!isSuccess) {
                        ToastUtil.show(this, "保存失败，请稍后再试")
                        return@savePuzzleBitmap
                    }
                    Log.d("qzh", "saveSuccess imagePath: $imagePath")
                    // The saved file path goes back to the starting activity under edit_result
                    // before this screen closes.
                    setResult(Activity.RESULT_OK, Intent().putExtra("edit_result", imagePath))
                    finish()
                }
            }, 800)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar(binding.titleBar.getStatusBar())
        CommonTitleView.TitleBarBuilder(binding.titleBar)
            .setTitle(type.typeName)
            .setBackClickListener { finish() }
        Log.v("qzh", "ImageActivity url=$imageUrl type=$type")
        loadImage()
    }

    private fun loadImage() {
        // Posting to the view defers the work until after it has been laid out, so adjustViewSize
        // reads a real width and height.
        binding.leadingImage.post {
            Glide.with(this@ImageActivity)
                .asBitmap()
                .load(Uri.parse(imageUrl))
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        sourceBitmap = resource
                        adjustViewSize(binding.leadingImage, resource.width.toFloat(), resource.height.toFloat())
                        binding.leadingImage.setImageBitmap(resource)
                        // The dialog stays up, with no cancel option, until showResult dismisses
                        // it on success or on failure.
                        showLoading(false)
                        ImageEffectModule.cartoonFaceImageModelScape(resource, this@ImageActivity, type.algoType, "")
                    }
                })
        }
    }

    /**
     * Scales the bitmap size by the smaller of the two view-to-bitmap ratios so the whole image
     * fits inside the view's current bounds, then centers it. For a 1080x1440 view and a 2000x1000
     * bitmap, scaleX is 0.54 and scaleY is 1.44, so the else branch gives 1080x540.
     */
    private fun adjustViewSize(view: View, viewWidth: Float, viewHeight: Float) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // width and height are the size from the last layout; measure does not change them.
        val screenWidth = view.width.toFloat()//horizontal space for design
        val screenHeight = view.height.toFloat()//vertical space for design
        val scaleTmpX = screenWidth / viewWidth
        val scaleTmpY = screenHeight / viewHeight
        Log.d("qzh", "lw=$screenWidth lh=$screenHeight vW=$viewWidth vH=$viewHeight scaleX=$scaleTmpX " +
                "scaleY=$scaleTmpY")
        // The cast requires the view's parent to be a RelativeLayout.
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        if (scaleTmpX > scaleTmpY) {
            layoutParams.width = (viewWidth * scaleTmpY).toInt()
            layoutParams.height = (viewHeight * scaleTmpY).toInt()
        } else {
            layoutParams.width = (viewWidth * scaleTmpX).toInt()
            layoutParams.height = (viewHeight * scaleTmpX).toInt()
        }
        Log.d("qzh", "layoutParams.width=${layoutParams.width} layoutParams.height=${layoutParams.height}")
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        view.layoutParams = layoutParams
    }

    private fun showResult(success: Boolean, result: String) {
        Log.i("qzh", "showResult success=$success result=$result")
        // Effect callbacks may arrive off the main thread, so all view and dialog work goes
        // through runOnUiThread.
        runOnUiThread {
            if (!success) {
                dismissLoadingDelayed(0)
                ToastUtil.show(this@ImageActivity, "生成失败，请换张图片再试")
                // After a failure the user is returned to the previous screen one second after the
                // toast appears.
                Handler().postDelayed({
                    finish()
                }, 1000)
                return@runOnUiThread
            }

            // result is either a URL or a base64 string from the module and is passed to Glide
            // unchanged; the source image stays as the placeholder until the result decodes.
            Glide.with(this@ImageActivity)
                .asBitmap()
                .load(result)
                .placeholder(BitmapDrawable(sourceBitmap))
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        binding.leadingImage.setImageBitmap(resource)
                        binding.titleText.visibility = View.VISIBLE
                        resultBitmap = resource
                        dismissLoadingDelayed(0)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // A result that cannot be loaded is handled like a failed task and closes
                        // the screen; this call is already on the main thread, so runOnUiThread
                        // runs it at once.
                        showResult(false, "")
                    }
                })
        }
    }

    /**
     * Progress is only logged, and the loading dialog shows no percentage.
     */
    override fun onProgress(progress: Int) {
        Log.w("qzh", "onProgress progress=$progress")
    }

    override fun onTaskProcessSucceed(url: String) {
        showResult(true, url)
    }

    override fun onTaskProcessSucceedBase64(base64: String) {
        showResult(true, base64)
    }

    /**
     * showResult only logs the message; the user sees a fixed toast.
     */
    override fun onTaskProcessFailure(message: String) {
        showResult(false, message)
    }

}
