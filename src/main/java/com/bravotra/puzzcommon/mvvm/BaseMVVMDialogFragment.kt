/*
 * Dialog fragment base that inflates the given layout through data binding into mVDB. Each time
 * the dialog starts, it gives the dialog window a transparent background. When type is 1, it
 * anchors the dialog to the bottom of the screen at full display width.
 */
package com.bravotra.puzzcommon.mvvm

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

open class BaseMVVMDialogFragment<VDB : ViewDataBinding>(
    private var layoutId: Int,
    private var type: Int = 0
) : DialogFragment() {
    lateinit var mVDB: VDB
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mVDB = DataBindingUtil.inflate(
            inflater,
            layoutId,
            container,
            false
        ) as VDB
        return mVDB.root
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets the layout's own background and shape show instead
        // of the window's default one.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (type) {
            /**
             * 底部弹出的dialog
             */
            1 -> {
                val p = Point()
                requireActivity().windowManager.defaultDisplay.getSize(p)
                dialog?.window?.setGravity(Gravity.BOTTOM)
                // The width is the display width in pixels from getSize. Any other type value,
                // including the default 0, leaves the window unchanged.
                dialog?.window?.attributes?.width = p.x
            }
        }
    }
}
