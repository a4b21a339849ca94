package com.bravotra.puzzcommon.util

import android.view.View

/** Clicks closer together than this are dropped. */
private const val QUICK_CLICK_TIME = 500L

/**
 * Sets the listener so that a second click within 500 ms is ignored; null clears it.
 */
fun View.onNotQuickClick(listener: View.OnClickListener?) {
    if (listener == null) {
        setOnClickListener(null)
        return
    }
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > QUICK_CLICK_TIME || now < lastClickTime) {
            lastClickTime = now
            listener.onClick(it)
        }
    }
}
