/*
 * A dialog base class that inflates layoutId through data binding into mVDB and clears the window
 * background, so only the layout's own background shows. When displayType is 1, the dialog is
 * docked at the bottom and stretched to the display width.
 */
package com.bravotra.baselib.dialog

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

open class BaseVDBDialogFragment<VDB : ViewDataBinding> : DialogFragment() {
    /**
     * Set this before the dialog is shown; the default 0 is not a valid layout resource.
     */
    var layoutId = 0
    lateinit var mVDB: VDB

    var displayType = 0 //1：自适应宽度

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mVDB = DataBindingUtil.inflate(inflater, layoutId, container, false) //supply your own layout id

        return mVDB.root
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart because the dialog window exists by then.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(displayType == 1){
            val point = Point()
            requireActivity().windowManager.defaultDisplay.getSize(point)

            dialog?.window?.setGravity(Gravity.BOTTOM)
            // point.x is the display width in pixels, for example 1080, so the dialog spans the
            // full width.
            dialog?.window?.getAttributes()?.width = point.x
        }
    }
}
