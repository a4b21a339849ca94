/*
 * Shows the page from the "url" intent extra in a WebView under a title bar. The title comes first
 * from the "title" extra and is then replaced by each page's own title. Both the hardware back key
 * and the imageView go back through the WebView history first and only finish the activity when no
 * history is left. The activity itself is registered as a JavaScript interface named "android".
 */
package com.bravotra.baselib.activity

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.ContentBinding
import app.res2.ViewIds
import com.bravotra.baselib.viewmodel.BaseViewModel

class WebActivity : BaseMVVMActivity<ContentBinding, BaseViewModel>() {
    /**
     * The layout must produce a ContentBinding that has textView, imageView and webView.
     */
    override fun getLayoutId() = ViewIds.ACTIVITY_WEB

    override fun bindEvent() {

    }
    /**
     * This runs after the base onCreate has assigned mVDB and mVM, so mVDB can be used safely
     * here.
     */
    override fun initView(savedInstanceState: Bundle?) {

        setTransparentStatusBar()
        setupWebView()

        // If the "title" extra is missing, the title shows an empty string.
        mVDB.textView.text = intent.getStringExtra("title")?:""
        mVDB.imageView.setOnClickListener {
            if(mVDB.webView.canGoBack()){
                mVDB.webView.goBack()
            }else{
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is intercepted only while there is history; otherwise the default handling finishes
        // the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mVDB.webView.canGoBack()) {
            mVDB.webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Page scripts can call this as android.testTodo(). Only methods with this annotation can be
     * reached from JavaScript on API 17 and up.
     */
    @JavascriptInterface fun testTodo(){

    }

    fun setupWebView(){
        mVDB.webView.settings.blockNetworkImage = false
        mVDB.webView.settings.javaScriptEnabled = true
        mVDB.webView.settings.domStorageEnabled = true
        mVDB.webView.settings.useWideViewPort = true
        mVDB.webView.settings.loadWithOverviewMode = true
        mVDB.webView.settings.domStorageEnabled = true
        mVDB.webView.settings.databaseEnabled = true
        // Every load goes to the network and ignores cached content.
        mVDB.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources, such as images,
            // that would otherwise be blocked.
            mVDB.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // The interface is registered before any load, so the loaded page finds window.android.
        mVDB.webView.addJavascriptInterface(this,"android")
        mVDB.webView.loadData("", "text/html", "UTF-8")
        // A missing "url" extra throws NullPointerException.
        mVDB.webView.loadUrl(intent.getStringExtra("url")!!)
        mVDB.webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                mVDB.textView.text = view.title
            }
        }
        mVDB.webView.webViewClient = WebActivityClient()
    }

    inner class WebActivityClient : WebViewClient() {

        /**
         * Returning the superclass result keeps link navigation inside this WebView instead of
         * handing it to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
