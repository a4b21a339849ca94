/*
 * Shows an image whose URL arrives in the intent extras and saves it once it has loaded. onCreate
 * reads the extras, then posts loadPreview to the image view. Glide decodes the bitmap, resizeView
 * fits the view to the bitmap's aspect ratio, and the bitmap is displayed. A coroutine on the IO
 * dispatcher then passes the same URL to ImageSaver, and saveImage returns to the main thread to
 * toast the outcome and set the saved flag on success.
 */
package com.selledex.hypereraser.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.selledex.hypereraser.R
import com.gyf.immersionbar.ImmersionBar
import com.nordera.common.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.ImageSaver
import databinding.ActivityPreviewBinding

class PreviewActivity : BaseActivity<ActivityPreviewBinding>(R.layout.activity_preview) {

    lateinit var previewUrl: String

    var useFreeChance: Boolean = false

    private var saved = false

    fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).titleBar(binding.titleBar.root).init()
        previewUrl = intent.getStringExtra("previewUrl") ?: ""
        useFreeChance = intent.getBooleanExtra("useFreeChance", false)
        Log.d("qzh", "PreviewActivity url=$previewUrl chance=$useFreeChance")
        // Posting defers loading until the view has been laid out, because resizeView reads the
        // view's current width and height, which are zero before layout.
        binding.ivPreview.post { loadPreview() }
    }

    override fun bindEvent() {

    }

    private fun loadPreview() {
        setLoading(true)
        Glide.with(this@PreviewActivity)
            .asBitmap()
            .load(previewUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    resizeView(binding.ivPreview, resource.width.toFloat(), resource.height.toFloat())
                    setLoading(false)
                    binding.ivPreview.setImageBitmap(resource)
                    // Saving starts only after the bitmap has loaded and runs off the main thread;
                    // it hands ImageSaver the URL again rather than the decoded bitmap.
                    lifecycleScope.launch(Dispatchers.IO) { saveImage() }
                }
            })
    }

    private suspend fun saveImage() {
        val uri = ImageSaver.save(this@PreviewActivity, previewUrl)
        Log.d("qzh", "saveImage: $uri")
        // Toasts and the saved flag are touched on the main thread; a null or empty result from
        // ImageSaver counts as failure.
        withContext(Dispatchers.Main) {
            if (!uri.isNullOrEmpty()) {
                ToastUtil.show(
                    this@PreviewActivity,
                    String.format(getString(R.string.pre_save_success), uri)
                )
                saved = true
            } else {
                ToastUtil.show(this@PreviewActivity, R.string.pre_save_fail)
            }
        }
    }

    fun setLoading(loading: Boolean) {
    }

    /**
     * Scale the view to fit the loaded bitmap while preserving aspect ratio.
     */
    fun resizeView(view: View, vWidth: Float, vHeight: Float) {
        view.measure(0, 0)
        // These sizes come from the last layout pass rather than from the measure call above.
        val lWidth = view.width.toFloat()
        val lHeight = view.height.toFloat()
        val scaleWidth = lWidth / vWidth
        val scaleHeight = lHeight / vHeight
        Log.d("qzh", "lw=$lWidth lh=$lHeight vW=$vWidth vH=$vHeight scaleX=$scaleWidth scaleY=$scaleHeight")
        // The cast requires the view's parent to be a RelativeLayout.
        val layoutParams = view.layoutParams as RelativeLayout.LayoutParams
        // The smaller scale wins so the whole bitmap fits inside the view: a 1000x800 view with a
        // 500x500 bitmap gives scales 2 and 1.6, so both sides use 1.6 for 800x800.
        if (scaleWidth > scaleHeight) {
            layoutParams.width = (vWidth * scaleHeight).toInt()
            layoutParams.height = (vHeight * scaleHeight).toInt()
        } else {
            layoutParams.width = (vWidth * scaleWidth).toInt()
            layoutParams.height = (vHeight * scaleWidth).toInt()
        }
        Log.d("qzh", "layoutParams.width=${layoutParams.width} layoutParams.height=${layoutParams.height}")
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        view.layoutParams = layoutParams
    }

    companion object
}
