package com.bravotra.puzzlemodel.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The web view of the long-screenshot page, inflated from its layout.
 */
class PuzzleWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
