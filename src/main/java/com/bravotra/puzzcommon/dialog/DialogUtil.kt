/*
 * Shows a loading dialog from one shared object. showLoading builds a fresh dialog, stores it and
 * its text view in the shared fields, sizes the window to 150 dp square and shows it; closeDialog
 * dismisses whichever dialog was stored last.
 */
package com.bravotra.puzzcommon.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.bravotra.puzzcommon.R
import com.bravotra.puzzcommon.util.BitmapUtil

@SuppressLint("StaticFieldLeak")
object DialogUtil {

    /**
     * Replaced on each showLoading call, so closeDialog reaches only the latest one.
     */
    var dialog: Dialog? = null
    var txEmpty: TextView? = null

    interface OnRenameItemClick {
        fun onConfirm(name: String)
    }

    fun closeDialog() {
        dialog?.dismiss()
    }

    fun showLoading(context: Context, content: String = "", cancelable: Boolean = false) {
        dialog = MyDialog(context, R.style.loading_dialog)
        val inflater = LayoutInflater.from(context)
        val v: View =
            inflater.inflate(R.layout.dialog_loading_layout_puzzle, null) // 得到加载view
        txEmpty = v.findViewById(R.id.tx_empty)
        // Empty content keeps the text the layout already has.
        if (content.isNotEmpty()) {
            txEmpty!!.text = content
        }
        dialog!!.setContentView(v) // 加载布局
        // With cancelable false, back and outside taps are both ignored; with true, back still
        // cancels but outside taps do not.
        if (!cancelable) {
            dialog!!.setCancelable(cancelable)
        } else {
            dialog!!.setCanceledOnTouchOutside(false)
        }
        val lp = dialog!!.window?.attributes!!
        // Width and height are converted from 150 dp to pixels for the context's screen density.
        lp.width = BitmapUtil.dip2px(context, 150f)
        lp.height = BitmapUtil.dip2px(context, 150f)
        dialog!!.window?.attributes = lp
        dialog!!.show()
    }

}
