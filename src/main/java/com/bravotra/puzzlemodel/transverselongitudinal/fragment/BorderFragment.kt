/*
 * Lets the user adjust three border values (inside, outside, round) with one seek bar and a set of
 * tabs. Each change is previewed through the host activity, and it is stored in the shared view
 * model only on confirm. borderProgress mirrors the bar. Releasing the bar copies that value into
 * the pending field of the checked tab and sends a preview. Confirm writes the pending fields to
 * the view model, while close re-sends the stored values to undo the preview. Both then reset the
 * state and return to the menu.
 */
package com.bravotra.puzzlemodel.transverselongitudinal.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.bravotra.puzzlemodel.R
import com.bravotra.puzzlemodel.base.BaseMenuFragment
import com.bravotra.puzzlemodel.databinding.FragmentPuzzleModelBorderBinding
import com.bravotra.puzzlemodel.transverselongitudinal.IPuzzleInterFace
import com.bravotra.puzzlemodel.transverselongitudinal.TransverseLongitudinalMVVMViewModel

class BorderFragment :
    BaseMenuFragment<FragmentPuzzleModelBorderBinding, TransverseLongitudinalMVVMViewModel>(),
    View.OnClickListener {
    /**
     * Live seek bar value. It is updated on every progress change, including programmatic ones, so
     * it matches the bar after each tab switch.
     */
    var borderProgress = 0
    /**
     * Pending per-tab values that are not yet committed; clearBorder resets them to the numbers
     * stored in the view model.
     */
    var tabBorderInside = 0
    var tabBorderOutside = 0
    var tabBorderRound = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_puzzle_model_border
    }

    override fun initView(savedInstanceState: Bundle?) {
        mVDB.setClickListener(this)
        clearBorder()
        mVDB.seekBorder.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                borderProgress = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Only releasing the bar sends a preview, so dragging does not call the host at every
            // step; if no tab is checked, nothing is sent.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (mVDB.tabBorderInside.isChecked) {
                    this@BorderFragment.tabBorderInside = borderProgress
                    puzzleInterface.clickUpdateBorderInside(tabBorderInside)
                } else if (mVDB.tabBorderOutside.isChecked) {
                    this@BorderFragment.tabBorderOutside = borderProgress
                    puzzleInterface.clickUpdateBorderOutside(tabBorderOutside)
                } else if (mVDB.tabBorderRound.isChecked) {
                    this@BorderFragment.tabBorderRound = borderProgress
                    puzzleInterface.clickUpdateBorderRound(tabBorderRound)
                }
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement IPuzzleInterFace, otherwise this cast throws
        // ClassCastException on attach.
        puzzleInterface = context as IPuzzleInterFace
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.img_border_close) {
            // Cancel reapplies the committed values to the host to undo any previewed change
            // before resetting.
            puzzleInterface.clickUpdateBorderInside(mVM.borderInsideNumber)
            puzzleInterface.clickUpdateBorderOutside(mVM.borderOutsideNumber)
            puzzleInterface.clickUpdateBorderRound(mVM.borderRoundNumber)
            clearBorder()
            puzzleInterface.clickStartFragment(mVM.MENUTYPE)
        } else if (id == R.id.img_border_ok) {
            mVM.borderInsideNumber = tabBorderInside
            mVM.borderOutsideNumber = tabBorderOutside
            mVM.borderRoundNumber = tabBorderRound
            clearBorder()
            puzzleInterface.clickStartFragment(mVM.MENUTYPE)
        } else if (id == R.id.tab_border_inside) {
            // A pending value of 0 counts as unset and falls back to the committed value. For
            // example, pending 0 with stored 5 moves the bar to 5, so choosing 0 on a tab shows
            // the stored value again when returning to it.
            borderProgress = if (tabBorderInside == 0) mVM.borderInsideNumber else tabBorderInside
            mVDB.seekBorder.progress = borderProgress
        } else if (id == R.id.tab_border_outside) {
            borderProgress = if (tabBorderOutside == 0) mVM.borderOutsideNumber else tabBorderOutside
            mVDB.seekBorder.progress = borderProgress
        } else if (id == R.id.tab_border_round) {
            borderProgress = if (tabBorderRound == 0) mVM.borderRoundNumber else tabBorderRound
            mVDB.seekBorder.progress = borderProgress
        }
    }

    private fun clearBorder() {
        borderProgress = mVM.borderInsideNumber
        tabBorderInside = mVM.borderInsideNumber
        tabBorderOutside = mVM.borderOutsideNumber
        tabBorderRound = mVM.borderRoundNumber
        // The bar starts on the inside value because the inside tab is checked on the next line.
        mVDB.seekBorder.progress = borderProgress
        mVDB.tabBorderInside.isChecked = true
    }
}
