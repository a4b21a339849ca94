/*
 * Edits a working list of puzzle photos by replacing, deleting or inserting items, then hands the
 * result back to the host activity. The host fills the list through updateData, which copies beans
 * only while the working list is empty, and passes the selected position as scrollIndex. Replace
 * and add open the host's photo picker and record the pending action in editType; the picked path
 * returns through updatePhotoList. Confirm returns the list, and close returns null and clears it
 * so the next updateData copies afresh.
 */
package com.bravotra.puzzlemodel.transverselongitudinal.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
import com.bravotra.puzzlemodel.R
import com.bravotra.puzzlemodel.base.BaseMenuFragment
import com.bravotra.puzzlemodel.bean.HVPuzzleBean
import com.bravotra.puzzlemodel.databinding.FragmentPuzzleModelEditBinding
import com.bravotra.puzzlemodel.transverselongitudinal.IPuzzleInterFace
import java.util.Collections

class EditFragment : BaseMenuFragment<FragmentPuzzleModelEditBinding, BaseMVVMViewModel>(),
    View.OnClickListener {
    /**
     * Working copy of the photos, kept across updateData calls until close clears it.
     */
    var itemPhotoList: ArrayList<HVPuzzleBean> = ArrayList()
    /**
     * Selected position, or -1 when nothing is selected.
     */
    var scrollIndex = -1
    var editType = -1// 0表示替换 1表示增加

    override fun getLayoutId(): Int {
        return R.layout.fragment_puzzle_model_edit
    }

    override fun initView(savedInstanceState: Bundle?) {
        mVDB.setClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        puzzleInterface = context as IPuzzleInterFace
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.img_border_close) {
            puzzleInterface.clickEditResult(null, scrollIndex)
            resetPhotoList()
            return
        }

        if (id == R.id.img_border_ok) {
            puzzleInterface.clickEditResult(itemPhotoList, scrollIndex)
        } else if (id == R.id.tab_edit_replace) {
            // Replace and delete both need a selection.
            if (scrollIndex == -1) {
                Toast.makeText(requireActivity(), "请选中图片", Toast.LENGTH_SHORT).show()
                return
            }
            editType = 0
            puzzleInterface.showPhotoFragment()
        } else if (id == R.id.tab_edit_delete) {
            if (scrollIndex == -1) {
                Toast.makeText(requireActivity(), "请选中图片", Toast.LENGTH_SHORT).show()
                return
            }

            if (itemPhotoList.size <= 1) {
                Toast.makeText(requireActivity(), "至少有一个图片", Toast.LENGTH_SHORT).show()
                return
            }

            // After removal, the selection moves to the previous item and is clamped at 0. For
            // example, deleting index 3 selects 2, and deleting index 0 selects the new index 0.
            itemPhotoList.removeAt(scrollIndex)
            scrollIndex--
            if (scrollIndex <= 0) {
                scrollIndex = 0
            }
            puzzleInterface.clickEditItemShow(itemPhotoList, scrollIndex)
        } else if (id == R.id.tab__edit_add) {
            // The list is capped at 20 items.
            if (itemPhotoList.size >= 20) {
                Toast.makeText(requireActivity(), "最多可添加20张图片", Toast.LENGTH_SHORT).show()
                return
            }
            editType = 1
            puzzleInterface.showPhotoFragment()
        }
    }

    private fun resetPhotoList() {
        itemPhotoList.clear()
    }

    // 更新所有数据
    fun updateData(list: ArrayList<HVPuzzleBean>?, scrollIndex: Int) {
        // Each bean is stored as its copy() result rather than the caller's object. Copying
        // happens only when the working list is empty, so unconfirmed edits survive later calls.
        if (this.itemPhotoList.isEmpty() && list != null) {
            this.itemPhotoList = ArrayList()
            for (i in list.indices) {
                this.itemPhotoList.add(list[i].copy())
            }
        }
        this.scrollIndex = scrollIndex
    }

    // 更新选中项的ImagePath
    fun updatePhotoList(photoUri: String) {
        if (editType == 0) {
            // 0表示替换 1表示增加
            if (scrollIndex == -1) {
                Toast.makeText(requireActivity(), "请选中需要图片", Toast.LENGTH_SHORT).show()
                return
            }
            itemPhotoList[scrollIndex].imagePath = photoUri
            puzzleInterface.clickEditItemShow(itemPhotoList, scrollIndex)
        } else if (editType == 1) {
            // New items take the corner rounding of the first item in the list.
            val defaultImgRound = itemPhotoList[0].imgRound
            if (scrollIndex == -1) {
                val hvPuzzleBean = HVPuzzleBean(
                    photoUri, imgRound = defaultImgRound
                )
                itemPhotoList.add(hvPuzzleBean)
                scrollIndex = itemPhotoList.size - 1

            } else {
                // With a selection, the photo is inserted right after it and becomes selected,
                // e.g. selection 2 inserts at 3 and selects 3. Without a selection, it is appended
                // and the last index is selected.
                scrollIndex++
                val hvPuzzleBean = HVPuzzleBean(
                    photoUri, imgRound = defaultImgRound
                )
                itemPhotoList.add(scrollIndex, hvPuzzleBean)
            }
            puzzleInterface.clickEditItemShow(itemPhotoList, scrollIndex)
        }
    }

    fun updateData(list: ArrayList<HVPuzzleBean>?, toPos: Int, scrollIndex: Int) {
        if (this.itemPhotoList.isEmpty() && list != null) {
            this.itemPhotoList = ArrayList()
            for (i in list.indices) {
                this.itemPhotoList.add(list[i].copy())
            }
        }
        // Swaps the items at toPos and scrollIndex even when the list was already loaded, then
        // keeps scrollIndex as the selection.
        Collections.swap(this.itemPhotoList, toPos, scrollIndex)
        this.scrollIndex = scrollIndex
    }
}
