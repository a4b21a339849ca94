/*
 * Shows a bean's image in a crop view so the user can adjust its crop rectangle, and can preview
 * the cropped part of the image. onViewCreated loads the image and restores the bean's saved
 * rectangle. onClick handles the three buttons: OK writes the edited rectangle back into the same
 * bean and passes it to the listener, cancel closes without changing the bean, and the third
 * button shows the crop region. The bean is changed in place, so the caller's object sees the new
 * rectangle.
 */
package com.bravotra.puzzlemodel.transverselongitudinal

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View

import com.bravotra.puzzcommon.mvvm.BaseMVVMDialogFragment
import com.bravotra.puzzcommon.util.UriUtil
import com.bravotra.puzzlemodel.R
import com.bravotra.puzzlemodel.bean.HVPuzzleBean
import com.bravotra.puzzlemodel.databinding.DialogHvPuzzleBinding

class HVMVVMDialog @JvmOverloads constructor(
    val bean: HVPuzzleBean,
    private val okListener: DialogClick? = null
) : BaseMVVMDialogFragment<DialogHvPuzzleBinding>(
    R.layout.dialog_hv_puzzle
), View.OnClickListener {

    /** The fragment manager recreates the dialog with this after the activity is recreated. */
    constructor() : this(HVPuzzleBean())

    interface DialogClick {
        fun clickDialogResult(bean: HVPuzzleBean)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A recreated dialog has lost its bean and listener, so it closes; a tap opens it again.
        if (savedInstanceState != null) return dismissAllowingStateLoss()
        // Only the OK and cancel buttons can close the dialog, so back presses and outside taps do
        // nothing.
        isCancelable = false
        mVDB.setClickListener(this)
        UriUtil.getPathForUri(
            requireActivity(),
            android.net.Uri.parse(bean.imagePath)
        )

        com.bumptech.glide.Glide.with(this).load(bean.imagePath).into(mVDB.imgDialogHvView)
        // The saved rectangle is applied on a later message-loop turn through post, after the view
        // has been measured and laid out, rather than while the view is still being created.
        mVDB.imgDialogHvView.post {
            mVDB.imgDialogHvView.cropRectF = bean.rectf
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_dialog_hv_ok -> {
                // The edited rectangle is copied into the bean before the listener runs, so the
                // listener receives the new crop; cancelling leaves bean.rectf as it was.
                bean.rectf = mVDB.imgDialogHvView.cropRectF
                okListener?.clickDialogResult(bean)
                dialog?.dismiss()
            }
            R.id.img_dialog_hv_cancel -> {
                dialog?.dismiss()
            }
            R.id.show_image_btn -> {//原图
                // Returns silently until the view holds a BitmapDrawable; before Glide delivers
                // the image the drawable is null, which also fails this check.
                if (mVDB.imgDialogHvView.drawable !is BitmapDrawable) return
                mVDB.partImage.setViewImageBitmap((mVDB.imgDialogHvView.drawable as BitmapDrawable).bitmap)
                mVDB.partImage.setPartRectF(mVDB.imgDialogHvView.cropRectF)
            }
        }
    }
}
