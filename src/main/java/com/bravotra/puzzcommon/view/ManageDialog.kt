/*
 * A fixed-size dialog with an optional text line that cannot be cancelled by the user, shown and
 * hidden through guarded overrides. setIsShow routes to show or dismiss. Each of these acts only
 * when isShowing allows it, and prints rather than throws any exception the platform raises.
 * onCreate builds the content and sizes the window.
 */
package com.bravotra.puzzcommon.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.bravotra.puzzcommon.R

class ManageDialog(val activity: Activity, val title: String? = null) :
    Dialog(activity, R.style.manage_dialog) {
    /**
     * 设置show.dismiss
     */
    fun setIsShow(isShow: Boolean) {
        if (isShow) show() else dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(activity, R.layout.dialog_puzzle_manage, null)
        val textView = view.findViewById<TextView>(R.id.tx_empty)
        // With a null title, the text view keeps whatever visibility the layout gives it.
        title?.let {
            textView.text = it
            textView.visibility = View.VISIBLE
        }
        setContentView(view)

        // Back presses and outside taps do not close the dialog, so callers must dismiss it
        // themselves.
        setCancelable(false)
        val defaultDisplay: Display = activity.windowManager.defaultDisplay
        /*
            * 获取当前窗体对象params
            * */
        val params: WindowManager.LayoutParams = window!!.attributes

        /*
             * 设置窗体宽高为 dp_130
             * */
        params.width = activity.resources.getDimensionPixelOffset(R.dimen.dp_130)
        // Width and height use the same dimension, so the window is square.
        params.height = activity.resources.getDimensionPixelOffset(R.dimen.dp_130)
        /*
            * 将修改后的属性设置到到窗体上
            * */
        window!!.attributes = params;
    }

    override fun dismiss() {
        try {
            if (isShowing) super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show() {
        try {
            if (!isShowing) super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
