/*
 * Hosts a horizontal strip of picked photos fed by a child PuzzlePhotoItemFragment, plus a bottom
 * bar with a count label and a next button. photoSize selects the mode. When it is 1, each pick is
 * appended and the whole list goes straight to onSelectPhotoListener. Otherwise picks collect
 * until the count reaches photoSize, and btn_next_photo hands the list over.
 * setOnSelectPhotoListener must be called before any pick or button click, because the lateinit
 * property throws if it is read unset.
 */
package com.bravotra.puzzcommon.puzzlephoto

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.bravotra.puzzcommon.R
import com.bravotra.puzzcommon.databinding.FragmentPuzzPhotoBinding
import com.bravotra.puzzcommon.mvvm.BaseMVVMFragment
import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
import com.bravotra.puzzcommon.util.RecycItemTouchHelperCallback

class PuzzlePhotoFragment(): BaseMVVMFragment<FragmentPuzzPhotoBinding, BaseMVVMViewModel>(),
    View.OnClickListener {

    /**
     * Found by tag in initView and stays null if no such child exists, which makes loadPhoto do
     * nothing.
     */
    private var photoItemFragment: PuzzlePhotoItemFragment?=null
    private lateinit var onSelectPhotoListener: (ArrayList<String>)->Unit
    private lateinit var onTakePhotoListener: (() -> Unit)
    lateinit var photoAdapter: MediaCheckedAdapter
    /**
     * The limit for multi-pick mode; 1 selects single-pick mode. Left at -1, every multi-mode pick
     * is refused, since any count is >= -1.
     */
    var photoSize = -1
    override fun getLayoutId(): Int = R.layout.fragment_puzz_photo

    override fun initView(savedInstanceState: Bundle?) {
        mVDB.setClickListener(this)
        var photoList = arrayListOf<String>()
        // photoList becomes the adapter's mData, so picks, deletions and drags all change this one
        // list, which is the list onSelectPhotoListener receives.
        photoAdapter = MediaCheckedAdapter(photoList)
        mVDB.rvCheckedMedia.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        mVDB.rvCheckedMedia.adapter = photoAdapter
        // Long-press drags reach the adapter through this callback, which wraps it.
        val recycItemTouchHelperCallback = RecycItemTouchHelperCallback(photoAdapter)
        val itemTouchHelper = ItemTouchHelper(recycItemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(mVDB.rvCheckedMedia)
        // The child must already be attached under this tag when initView runs; otherwise no
        // selection listener is set and picks never reach the strip.
        var fragment = childFragmentManager.findFragmentByTag("photo_select_item_fragment")
        if (fragment is PuzzlePhotoItemFragment){
            photoItemFragment = fragment
            photoItemFragment!!.setOnPhotoSelectedListener {
                if (photoSize == 1){
                    photoAdapter!!.addSelectPhoto(it.toString())
                    onSelectPhotoListener.invoke(photoAdapter!!.mData)
                }else{
                    // With photoSize 20 and 20 thumbnails, 20 >= 20, so a toast is shown and the
                    // pick is dropped.
                    if (photoAdapter!!.itemCount >= photoSize){
                        Toast.makeText(requireActivity(),"最多可添加20张",Toast.LENGTH_SHORT).show()
                        return@setOnPhotoSelectedListener
                    }
                    photoAdapter!!.addSelectPhoto(it.toString())
                    // Scrolls so the newest thumbnail, which is last in the list, is visible.
                    mVDB.rvCheckedMedia.scrollToPosition(photoAdapter.itemCount - 1)
                    mVDB.rlAlbumBottomBar.visibility = View.VISIBLE
                    setPhotoNumberText(photoAdapter.itemCount)
                }
            }
        }
        photoAdapter!!.setOnItemClickListener(object : MediaCheckedAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
            }

            override fun onDelete(position: Int) {
                // Hides the bar once the last thumbnail is deleted; the label is still refreshed
                // to show zero.
                if (photoAdapter.itemCount == 0){
                    mVDB.rlAlbumBottomBar.visibility = View.GONE
                }
                setPhotoNumberText(photoAdapter.itemCount)
            }

            override fun onMove() {

            }

        })
    }


    fun loadPhoto() {
        // Passes the child a new empty list.
        photoItemFragment?.loadPhoto(ArrayList())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_next_photo -> {
                // Hands over the adapter's own list in its current dragged order.
                onSelectPhotoListener.invoke(photoAdapter.mData)
            }
        }
    }

    fun setOnSelectPhotoListener(listener: (ArrayList<String>) -> Unit) {
        onSelectPhotoListener = listener
    }

    fun setOnTakePhotoListener(listener: (() -> Unit)){
        onTakePhotoListener = listener
    }

    fun setPhotoNumberText (imageCount: Int) {
        val color = ContextCompat.getColor(requireActivity(), R.color.black)//获取字体颜色
        val span = ForegroundColorSpan(color)
        val string = getString(R.string.item_picture_limit, imageCount)
        // Only the text after the first colon is colored: if the formatted text were "Picked:5",
        // index would be 6 and the span would cover "5"; with no colon, the plain text is shown.
        val index = string.indexOf(":")
        if (index >= 0) {
            val spannable = SpannableString(string)
            spannable.setSpan(span, index + 1, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mVDB.importInfoText.text = spannable
        } else {
            mVDB.importInfoText.text = string
        }
    }

}
