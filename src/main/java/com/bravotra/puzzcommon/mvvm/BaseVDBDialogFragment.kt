/*
 * A DialogFragment base class that inflates a data-binding layout into mVDB and clears the window
 * background. When type is 1, it docks the dialog to the screen bottom at full display width.
 * Subclasses read mVDB after onCreateView.
 */
package com.bravotra.puzzcommon.mvvm

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

open class BaseVDBDialogFragment<VDB : ViewDataBinding>(@LayoutRes private val layoutId: Int, private val type: Int = 0) : DialogFragment() {
    /**
     * Accessing mVDB before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var mVDB: VDB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the DialogFragment adds the returned root to the dialog
        // window itself.
        mVDB = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return mVDB.root
    }

    override fun onStart() {
        super.onStart()
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only type 1 changes placement; the default 0 keeps the platform's centered, wrap-sized
        // dialog.
        if (1 == type){
            val point = Point()
            requireActivity().windowManager.defaultDisplay.getSize(point)

            //设置Dialog出现的位置
            this.dialog?.window?.setGravity(Gravity.BOTTOM); //底部
            // point.x is the display width in pixels, for example 1080, so the dialog spans edge
            // to edge.
            this.dialog?.window?.attributes?.width = point.x
        }
    }
}
