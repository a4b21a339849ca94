package com.bravotra.baselib.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of WebActivity, inflated from its layout.
 */
class MyWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
