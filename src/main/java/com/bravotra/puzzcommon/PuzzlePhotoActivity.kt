/*
 * Hosts the photo-picking fragment and hands its choice back to the caller. startActivity passes a
 * size value as an extra, initView reads it and wires the fragment declared in the layout, and on
 * selection the chosen list goes back under ALBUM_RESULT with RESULT_OK before the screen closes.
 * Photos are reloaded on every onStart.
 */
package com.bravotra.puzzcommon

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.bravotra.puzzcommon.databinding.ActivityPuzzlePhotoBinding
import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.bravotra.puzzcommon.puzzlephoto.PuzzlePhotoFragment
import com.bravotra.puzzcommon.puzzlephoto.PuzzlePhotoMVVMViewModel

/**
 * 拼图相册
 */
class PuzzlePhotoActivity :
    BaseMVVMActivity<ActivityPuzzlePhotoBinding, PuzzlePhotoMVVMViewModel>() {
    /**
     * Stays -1 when the launching intent carries no photoSize extra.
     */
    private var photoSize: Int = -1
    private var photoFragment: PuzzlePhotoFragment? = null

    companion object {
        fun startActivity(activity: Activity, photoSize: Int, requestCode: Int) {
            val intent = Intent(activity, PuzzlePhotoActivity::class.java)
            intent.putExtra("photoSize", photoSize)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutId(): Int? {
        return R.layout.activity_puzzle_photo
    }

    override fun initView(savedInstanceState: Bundle?) {
        photoSize = intent.getIntExtra("photoSize", -1)

        val txTitle = findViewById<TextView>(R.id.txt_top_title)
        txTitle.text = "相册"

        val imgBack = findViewById<ImageView>(R.id.image_return)
        imgBack.setOnClickListener {
            onBackPressed()
        }
        // Only a PuzzlePhotoFragment found in the container gets the size and listener; otherwise
        // photoFragment stays null and onStart loads nothing.
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is PuzzlePhotoFragment) {
            photoFragment = fragment
            fragment.photoSize = photoSize
            fragment.setOnSelectPhotoListener { photoList ->
                val intent = Intent()
                //返回照片列表
                intent.putStringArrayListExtra(PuzzleConfig.ALBUM_RESULT, photoList)
                // The result must be set before closing so the caller receives the list.
                setResult(Activity.RESULT_OK, intent)
                onBackPressed()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        photoFragment?.loadPhoto()
    }
}
