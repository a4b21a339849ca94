/*
 * Shows a web page in a titled screen, taking the URL and title from the intent extras that launch
 * puts in. setupWebView runs during onCreate and loads the page at once. Both the hardware back
 * key and the title bar's back button step back through the page history first and close the
 * screen only when no history is left. WebPageClient shows a loading indicator while each page
 * loads.
 */
package com.selledex.hypereraser.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.selledex.hypereraser.R
import com.selledex.hypereraser.widget.CommonTitleView
import com.nordera.common.utils.NavigationUtil
import app.databinding2.TitleWebBinding

class WebViewActivity : BaseActivity<TitleWebBinding>(R.layout.activity_webview) {
    companion object {
        /**
         * The bundle keys "webUrl" and "title" must match the keys read by webUrl and pageTitle
         * below.
         */
        fun launch(context: Context, webUrl: String, title: String) {
            val bundle = bundleOf(
                "webUrl" to webUrl,
                "title" to title,
            )
            NavigationUtil.navigate(
                context, WebViewActivity::class.java, bundle
            )
        }
    }

    /**
     * A missing extra becomes an empty string rather than null, so loadUrl always receives a
     * non-null value.
     */
    val webUrl by lazy {
        intent.getStringExtra("webUrl") ?: ""
    }

    val pageTitle by lazy {
        intent.getStringExtra("title") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initImmersionBar(binding.titleBar.getStatusBar())
        setupWebView()
    }

    override fun initView() {
        CommonTitleView.TitleBarBuilder(binding.titleBar).setVisibility(true, true)
            .setTitle(pageTitle).setBackClickListener {
                onBackClick(it)
            }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        val settings = binding.webView.settings
        settings.javaScriptEnabled = true
        // Caching is turned off, so every visit fetches the page again.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        binding.webView.webViewClient = WebPageClient()
        binding.webView.loadUrl(webUrl)
    }

    /**
     * Only a back key press with web history is consumed here; every other key, and a back press
     * on the first page, goes to the default handling.
     */
    override fun onKeyDown(i: Int, keyEvent: KeyEvent): Boolean {
        if (i != KeyEvent.KEYCODE_BACK || !binding.webView.canGoBack()) {
            return super.onKeyDown(i, keyEvent)
        }
        binding.webView.goBack()
        return true
    }

    private fun onBackClick(v: View) {
        if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
    }

    /**
     * Inner class so it can call the activity's showLoading and dismissLoadingDelayed.
     */
    inner class WebPageClient : WebViewClient() {
        override fun onPageStarted(webView: WebView?, str: String?, bitmap: Bitmap?) {
            super.onPageStarted(webView, str, bitmap)
            showLoading()
            Log.d("qzh", "onPageStarted: $str")
        }

        override fun onPageFinished(webView: WebView?, str: String?) {
            super.onPageFinished(webView, str)
            // The loading indicator is dismissed 50 ms after the page finishes, not at the moment
            // it finishes.
            dismissLoadingDelayed(50L)
        }
    }
}
