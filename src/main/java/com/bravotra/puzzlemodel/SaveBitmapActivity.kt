/*
 * Shows the shared bitmap held in PuzzleConfig.saveBitmap and exports it from the title bar's
 * right-hand button. The activity registers itself with AppManager and sets up the title and back
 * button. On a successful save it recycles the shared bitmap, clears the reference, returns the
 * saved data under "edit_result" with RESULT_OK, and finishes. On failure it keeps the bitmap so
 * the user can retry.
 */
package com.bravotra.puzzlemodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bravotra.puzzcommon.PuzzleConfig
import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
import com.bravotra.puzzcommon.util.AppManager
import com.bravotra.puzzcommon.util.BitmapUtil
import com.bravotra.puzzlemodel.databinding.ActivitySaveBitmapBinding

/**
 * 图片导出
 */
class SaveBitmapActivity : BaseMVVMActivity<ActivitySaveBitmapBinding, BaseMVVMViewModel>() {


    val TAG = "SaveBitmapActivity"
    override fun getLayoutId(): Int? {
        return R.layout.activity_save_bitmap
    }

    override fun initView(savedInstanceState: Bundle?) {
        AppManager.getInstance().addActivity(this)
        if (PuzzleConfig.saveBitmap!= null) {
            mVDB.imgSave.setImageBimap(PuzzleConfig.saveBitmap!!)
        }

        val pageTitle = findViewById<TextView>(R.id.txt_top_title)
        pageTitle.text = getString(R.string.page_save_bitmap)
        val leftImage = findViewById<ImageView>(R.id.image_return)
        leftImage.setOnClickListener {
            onBackPressed()
        }
        val rightTitle = findViewById<TextView>(R.id.txt_top_title_right)
        rightTitle.visibility = View.VISIBLE
        rightTitle.text = "导出"
        rightTitle.setOnClickListener {
            // Export does nothing when no bitmap is present, for example after a previous
            // successful export has cleared it.
            if (PuzzleConfig.saveBitmap == null) return@setOnClickListener
            BitmapUtil.savePuzzleBitmap(this, PuzzleConfig.saveBitmap!!) { rst: Boolean, data: String ->
                if (rst) {

                    // The bitmap is recycled and then nulled, so later readers find null instead
                    // of a recycled bitmap.
                    PuzzleConfig.saveBitmap!!.recycle()
                    PuzzleConfig.saveBitmap = null
                    val intent = Intent()
                    intent.putExtra("edit_result", data)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    // The bitmap stays set, so pressing export again retries with the same image.
                    Toast.makeText(this, "保存失败，请重试", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
