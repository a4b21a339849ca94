/*
 * Shows a toast from either a text string or a string resource id, short by default.
 */
package com.nordera.common.utils

import android.content.Context
import android.widget.Toast

object ToastUtil {
    fun show(context: Context, msg: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, msg, duration).show()
    }

    fun show(context: Context, resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, resId, duration).show()
    }
}
