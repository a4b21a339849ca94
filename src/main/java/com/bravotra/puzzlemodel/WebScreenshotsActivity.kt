/*
 * Shows the web page named by the "webAddress" intent extra and captures it as a bitmap. The
 * bitmap goes to SaveBitmapActivity through the shared PuzzleConfig.saveBitmap field, not through
 * the intent. The title bar follows the page title, and the back key steps through WebView history
 * before leaving. When SaveBitmapActivity returns RESULT_OK with data, its "edit_result" string
 * goes back to this activity's caller and the activity finishes. initView must run initWebView,
 * which registers the result launcher, before saveBitmap is used.
 */
package com.bravotra.puzzlemodel

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bravotra.puzzcommon.PuzzleConfig
import com.bravotra.puzzcommon.mvvm.BaseMVVMActivity
import com.bravotra.puzzcommon.mvvm.BaseMVVMViewModel
import com.bravotra.puzzcommon.util.AppManager
import com.bravotra.puzzcommon.util.BitmapUtil
import com.bravotra.puzzlemodel.databinding.ActivityWebScreenshotsBinding
import kotlinx.coroutines.runBlocking

class WebScreenshotsActivity : BaseMVVMActivity<ActivityWebScreenshotsBinding, BaseMVVMViewModel>(),
    View.OnClickListener {

    /**
     * Assigned in initWebView; while it is null, saveBitmap's launch call does nothing.
     */
    var intentActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_web_screenshots
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        mVDB.clickListener = this
        AppManager.getInstance().addActivity(this)
        initWebView()
    }

    /**
     * The return image goes through onBackPressed, not onKeyDown, so it does not step back through
     * web history first.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.image_return -> {
                onBackPressed()
            }
            R.id.txt_top_title_right -> {
                saveBitmap()
            }
        }
    }

    /**
     * Consumes the back key while the page has history; only a back press with no history left
     * reaches the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && mVDB.webScreenshots.canGoBack()) {
            mVDB.webScreenshots.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * runBlocking blocks the calling thread until the capture finishes. A null capture shows a
     * toast and returns without launching. Any exception from the capture or the launch is caught
     * and shown as a different toast.
     */
    fun saveBitmap() {
        runBlocking {
            try {
                PuzzleConfig.saveBitmap = BitmapUtil.captureWebView(mVDB.webScreenshots)
                if (PuzzleConfig.saveBitmap == null) {
                    Toast.makeText(this@WebScreenshotsActivity,"图片内容过多，暂时无法截图",Toast.LENGTH_SHORT).show()
                    return@runBlocking
                }
                val intent =  Intent(this@WebScreenshotsActivity,
                    SaveBitmapActivity::class.java)
                intentActivityResultLauncher?.launch(intent)
            }catch (exception: Exception) {
                Toast.makeText(this@WebScreenshotsActivity,"网页数据获取失败，请稍候再试",Toast.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebView() {
        mVDB.webScreenshots.settings.blockNetworkImage = false
        mVDB.webScreenshots.settings.javaScriptEnabled = true
        mVDB.webScreenshots.settings.domStorageEnabled = true
        // A wide viewport with overview mode scales the page so its full width fits the view.
        mVDB.webScreenshots.settings.useWideViewPort = true
        mVDB.webScreenshots.settings.loadWithOverviewMode = true

        mVDB.webScreenshots.settings.domStorageEnabled = true
        mVDB.webScreenshots.settings.databaseEnabled = true
        // Pages are always fetched from the network, never from the WebView cache.
        mVDB.webScreenshots.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        if (Build.VERSION.SDK_INT >= 21) {
            //允许加载混合内容
            mVDB.webScreenshots.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        //添加一个对象,让JS可以访问该对象的方法
        mVDB.webScreenshots.addJavascriptInterface(this, "android")
        mVDB.webScreenshots.loadData("", "text/html", "UTF-8")
        // Callers must supply "webAddress"; if the extra is missing, the !! throws
        // NullPointerException and the page never loads.
        mVDB.webScreenshots.loadUrl(intent.getStringExtra("webAddress")!!)
        mVDB.webScreenshots.webChromeClient =
            object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                    // Uses the WebView's current title, not the title argument, for the header
                    // text.
                    mVDB.txtTopTitle.text = view.title
                }
            }
        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // it to another app. MyWebViewClient keeps the default decision for each request.
        mVDB.webScreenshots.webViewClient = MyWebViewClient()

        // Only a RESULT_OK result with non-null data is handled. In that case the "edit_result"
        // string alone is copied into a fresh intent for this activity's caller. Any other result
        // leaves this activity open.
        intentActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent: Intent? = result.data
                if (intent != null) {
                    val result = intent.getStringExtra("edit_result")
                    val intent = Intent()
                    intent.putExtra("edit_result",result)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    @JavascriptInterface
    fun testTodo(){

    }

    inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
