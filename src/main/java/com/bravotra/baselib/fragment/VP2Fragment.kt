package com.bravotra.baselib.fragment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * Fragment that calls [onFirstResume] on its first resume and [onResumed] on every resume.
 */
abstract class VP2Fragment<VDB: ViewDataBinding, VM: ViewModel> : BaseMVVMFragment<VDB, VM>() {
    private var firstResume = true

    override fun onResume() {
        super.onResume()

        // The flag isn't saved, so a recreated fragment runs onFirstResume again, always before
        // onResumed.
        if (firstResume) {
            onFirstResume()
            firstResume = false
        }

        onResumed()
    }

    abstract fun onFirstResume()
    open fun onResumed() {}
}
