package com.bravotra.puzzcommon.dialog

import android.app.Dialog
import android.content.Context

/**
 * The loading dialog of DialogUtil, styled by the theme it is given.
 */
class MyDialog(context: Context, themeResId: Int) : Dialog(context, themeResId)
