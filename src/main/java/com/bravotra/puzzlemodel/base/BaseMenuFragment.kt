/*
 * Base for menu fragments that share an IPuzzleInterFace. puzzleInterface must be assigned before
 * it is read, or reading it throws.
 */
package com.bravotra.puzzlemodel.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.bravotra.puzzcommon.mvvm.BaseMVVMFragment
import com.bravotra.puzzlemodel.transverselongitudinal.IPuzzleInterFace

abstract class BaseMenuFragment<VDB: ViewDataBinding,VM: ViewModel>
    : BaseMVVMFragment<VDB,VM>() {

    lateinit var puzzleInterface: IPuzzleInterFace

}
