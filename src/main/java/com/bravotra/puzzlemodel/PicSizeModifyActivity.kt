/*
 * Lets the user resize the first image path passed in the "photoList" extra and returns the saved
 * result to the caller. Glide loads that path twice: once into the preview view, and once as a
 * Bitmap that is kept for scaling and used to fill the width and height fields. Two text watchers
 * keep those fields in the bitmap's aspect ratio. Two flags mark edits made by code so that a
 * mirrored value does not echo back. The modify button checks the sizes, scales the bitmap, saves
 * it through BitmapUtil.savePuzzleBitmap, and finishes with the saved data under "edit_result".
 */
package com.bravotra.puzzlemodel

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.bravotra.puzzcommon.util.BitmapUtil
import com.bravotra.puzzlemodel.databinding.ActivityPicSizeModifyBinding
import com.bravotra.puzzlemodel.transverselongitudinal.TransverseLongitudinalMVVMViewModel

class PicSizeModifyActivity() : BaseMVVMActivity<ActivityPicSizeModifyBinding, TransverseLongitudinalMVVMViewModel>() {
    /**
     * When true, the next text change in that field is treated as user input and is mirrored to
     * the other field. Code sets it to false just before its own setText, and the field's watcher
     * then skips mirroring and sets it back to true.
     */
    private var isWidthSetFormUser = true
    private var isHeightSetFormUser = true
    /**
     * Assigned only in onResourceReady, so the watchers check isInitialized before using it.
     */
    private lateinit var mBitmap: Bitmap
    override fun getLayoutId(): Int? {
        return R.layout.activity_pic_size_modify
    }

    /**
     * 隐藏键盘
     */
    fun hintKeyBoards(view: View) {
        //拿到InputMethodManager
        val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        //拿到view的token 不能为空
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val photoList = intent.getStringArrayListExtra("photoList") as ArrayList<String>

        // Only the first path is shown and resized; any further entries are ignored.
        Glide.with(this).load(photoList[0]).into(mVDB.imgItemPhoto)
        Glide.with(this)
                .asBitmap().load(photoList[0])
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        mBitmap = resource
                        // Both flags are cleared before the two programmatic setText calls so that
                        // neither value is recomputed from the other and the bitmap's exact size
                        // stays in the fields.
                        isWidthSetFormUser = false
                        isHeightSetFormUser = false
                        mVDB.etWidth.setText(resource.width.toString())
                        mVDB.etHeight.setText(resource.height.toString())
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                })
        mVDB.imageReturn.setOnClickListener {
            onBackPressed()
        }
        mVDB.btnToModify.setOnClickListener {
            val modifyPic = modifyPic()
            if (modifyPic != null) {
                BitmapUtil.savePuzzleBitmap(
                    this,
                    modifyPic
                ) { rst, data ->
                    if (rst) {
                        // Only the scaled copy is recycled after a successful save; mBitmap is
                        // left as it is.
                        modifyPic.recycle()
                        val intent = Intent()
                        intent.putExtra("edit_result", data)
                        // -1 is the value of Activity.RESULT_OK.
                        setResult(-1, intent)
                        finish()
                    } else {
                        Toast.makeText(this, "导出失败，请重试", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // Returns true for every action, so the field consumes all editor actions, not only Done.
        mVDB.etWidth.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hintKeyBoards(mVDB.etWidth)
            }
            true
        }

        mVDB.etWidth.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isWidthSetFormUser) {
                    // An emptied width clears the height. The height flag is cleared first so the
                    // height watcher does not clear the width again.
                    if (s.isNullOrEmpty()) {
                        isHeightSetFormUser = false
                        mVDB.etHeight.setText("")
                    } else {
                        if (!::mBitmap.isInitialized) return
                        // Width-to-height ratio. For a 1200x800 bitmap v is 1.5, so typing width
                        // 600 gives height round(600 / 1.5) = 400.
                        val v = mBitmap.width.toFloat() / mBitmap.height
                        val newHeight = Math.round(s.toString().toInt() / v)
                        isHeightSetFormUser = false
                        mVDB.etHeight.setText(newHeight.toString())
                    }
                } else {
                    // This change came from code, so no mirroring happens; the flag is re-armed
                    // for the next user edit.
                    isWidthSetFormUser = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        mVDB.etHeight.setOnEditorActionListener { v, actionId, event ->


            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hintKeyBoards(mVDB.etHeight)

            }
            true
        }
        mVDB.etHeight.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isHeightSetFormUser) {
                    if (s.isNullOrEmpty()) {
                        isWidthSetFormUser = false
                        mVDB.etWidth.setText("")
                    } else {
                        if (!::mBitmap.isInitialized) return
                        val v = mBitmap.width.toFloat() / mBitmap.height
                        // Same ratio in the other direction. With v = 1.5, typing height 300 gives
                        // width round(300 * 1.5) = 450.
                        val newWidth = Math.round(s.toString().toInt() * v)
                        isWidthSetFormUser = false
                        mVDB.etWidth.setText(newWidth.toString())
                    }
                } else {
                    isHeightSetFormUser = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    /**
     * 修改图片大小
     */
    private fun modifyPic(): Bitmap? {
        val newWidth = mVDB.etWidth.text.toString()
        val newHeight = mVDB.etHeight.text.toString()
        // An empty field counts as 0, which the positivity check below rejects.
        val wid = if (newWidth.isNullOrEmpty()) 0 else newWidth.toInt()
        val hig = if (newHeight.isNullOrEmpty()) 0 else newHeight.toInt()
        // Both sides must be between 1 and 9999. Otherwise a toast is shown and null is returned,
        // and the click handler then does nothing.
        if (wid > 0 && hig > 0) {
            if (wid > 9999 || hig > 9999) {
                Toast.makeText(this, "输入的数值过大", Toast.LENGTH_SHORT).show()
                return null
            }
        } else {
            Toast.makeText(this, "输入的数值有误", Toast.LENGTH_SHORT).show()
            return null
        }

        val bitmap = mBitmap
        return scaledBitmap(bitmap, wid, hig)
    }

    private fun scaledBitmap(
        bitmap: Bitmap,
        newWidth: Int,
        newHeight: Int
    ): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val matrix = Matrix()
        // Each axis gets its own factor, so the aspect ratio is not forced here. Scaling 1200x800
        // to 600x400 gives 0.5 on both axes.
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        matrix.postScale(scaleWidth, scaleHeight)
        // Applies the matrix to the whole source with filtering, producing a new bitmap of about
        // newWidth by newHeight.
        return Bitmap.createBitmap(
            bitmap, 0, 0, width, height, matrix,
            true
        )
    }
}
