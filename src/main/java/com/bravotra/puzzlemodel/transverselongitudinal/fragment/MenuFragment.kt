/*
 * Top-level menu of the puzzle editor. Each tab asks the host activity to switch to the border,
 * edit or background fragment, using type constants held by the shared view model.
 */
package com.bravotra.puzzlemodel.transverselongitudinal.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bravotra.puzzlemodel.R
import com.bravotra.puzzlemodel.base.BaseMenuFragment
import com.bravotra.puzzlemodel.databinding.FragmentPuzzleModelMenuBinding
import com.bravotra.puzzlemodel.transverselongitudinal.IPuzzleInterFace
import com.bravotra.puzzlemodel.transverselongitudinal.TransverseLongitudinalMVVMViewModel

class MenuFragment :
    BaseMenuFragment<FragmentPuzzleModelMenuBinding, TransverseLongitudinalMVVMViewModel>(),
    View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_puzzle_model_menu
    }

    override fun initView(savedInstanceState: Bundle?) {
        mVDB.setClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // IPuzzleInterFace.
        puzzleInterface = context as IPuzzleInterFace
    }

    /**
     * Clicks on any view other than the three tabs fall through and are ignored.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tab_menu_border) {
            puzzleInterface.clickStartFragment(mVM.BORDERTYPE)
        } else if (id == R.id.tab_menu_edit) {
            puzzleInterface.clickStartFragment(mVM.EDITTYPE)
        } else if (id == R.id.tab_menu_bg) {
            puzzleInterface.clickStartFragment(mVM.BACKGROUNDTYPE)
        }
    }
}
