/*
 * Supplies the shared setup for the app's data-bound screens. onCreate inflates layoutId into
 * binding, hides the action bar, then calls initView and bindEvent, so subclasses override those
 * hooks and may touch binding only after super.onCreate returns. One lazily built SimpleLoadDialog
 * is shared by showLoading and dismissLoadingDelayed, and getResources holds font scale at the
 * default for every screen. The remaining helpers cover policy links, status bar styling,
 * launch-intent checks, storage permission, click debouncing and first-run configuration.
 */
package com.selledex.hypereraser.ui.activity

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import appconfig.SoftConfig
import com.selledex.hypereraser.R
import com.selledex.hypereraser.viewmodel.ErasePenViewModel
import com.bravotra.puzzcommon.PuzzleConfig
import com.gyf.immersionbar.ImmersionBar
import com.nordera.common.dialog.SimpleLoadDialog
import com.nordera.common.utils.AppUtil
import com.nordera.common.utils.PermissionUtil
import com.nordera.common.utils.SpUtil
import endpoint.EndpointProvider

abstract class BaseActivity<T : ViewDataBinding>(@LayoutRes val layoutId: Int) : AppCompatActivity() {
    lateinit var binding: T
    /**
     * Created on first access, so a screen that never shows loading never builds the dialog.
     */
    val loadDialog by lazy {
        SimpleLoadDialog(this)
    }

    /**
     * true gives the privacy page and false gives the user agreement; both carry the same query of
     * soft name, package id, platform and version.
     */
    fun getPolicyUrl(isPrivacy: Boolean): String {
        return if (isPrivacy) "${EndpointProvider.policyHost()}/wap_pay/privacy/app/zh/privacy.html?" +
                "soft_name=${SoftConfig.config.getSoftName()}&packageId=com.selledex.hypereraser&platform=android&version=1.0.1.0" else
            "${EndpointProvider.policyHost()}/wap_pay/privacy/app/zh/user-agreement.html?" +
                    "soft_name=${SoftConfig.config.getSoftName()}&packageId=com.selledex.hypereraser&platform=android&version=1.0.1.0"
    }

    open fun initView() { }

    open fun bindEvent() { }

    /**
     * view, when given, is the view that ImmersionBar sizes to the status bar; navigationColor is
     * a color resource id.
     */
    fun initImmersionBar(view: View? = null, darkFont: Boolean = true, navigationColor: Int = R.color.mine_white) {
        ImmersionBar.with(this, false)
            .statusBarView(view)
            .statusBarDarkFont(darkFont)
            .navigationBarColor(navigationColor)
            .init()
    }

    // 忽略系统字体缩放，始终使用默认配置的资源
    override fun getResources(): Resources {
        // Each call made while the scale differs builds a fresh configuration context, so a user
        // scale of 1.3 still yields resources at 1.0.
        var res = super.getResources()
        if (res.configuration.fontScale != 1.0f) {  // 非默认值
            val newConfig = Configuration()
            newConfig.setToDefaults()
            res = createConfigurationContext(newConfig).resources
        }
        return res
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.fontScale != 1.0f)
            resources

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding has to be set before initView and bindEvent run, since ImageActivity's bindEvent
        // reaches its views through it.
        binding = DataBindingUtil.setContentView(this, layoutId)
        supportActionBar?.hide()
        initView()
        bindEvent()
    }

    fun hasStoragePermission(): Boolean {
        return PermissionUtil.checkRequestPermission(this, PermissionUtil.STORAGE)
    }

    /**
     * 点击Icon的时候，已启动APP，Activity栈顶不是Main时
     * @return true  finish了当前的Activity，即将重入Main
     */
    fun checkTaskRoot(): Boolean {
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                // Only a launcher MAIN intent is finished here; any other intent on a non-root
                // activity returns false and continues normally.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && action != null && action == Intent.ACTION_MAIN
                ) {
                    Log.w("qzh",
                        "Main Activity is not the root.  Finishing Main Activity instead of launching.")
                    finish()
                    return true
                }
            }
        }
        return false
    }

    fun dismissLoadingDelayed(delay: Long) {
        // Handler() binds to the calling thread's looper, so calling this from the main thread
        // runs the dismissal there too.
        val handler = Handler()
        handler.postDelayed({
            loadDialog.dismiss()
        }, delay)
    }

    fun initAppConfig() {
        var androidId = SpUtil.getString("androidId")
        // A null or empty cached value triggers a fresh lookup; if AppUtil returns null, an empty
        // string is stored, so the lookup repeats on the next call.
        if (androidId == null || androidId.isEmpty()) {
            androidId = AppUtil.getAndroidId(this) ?: ""
            SpUtil.putString("androidId", androidId)
        }
        Log.i("qzh", "android ID= $androidId")

        PuzzleConfig.init("HyperEraser")
        ErasePenViewModel().getServerTime()
    }

    /**
     * Blocks clicks for delay milliseconds, 500 by default, then restores them through the view's
     * own message queue.
     */
    fun delayClick(view: View, delay: Long = 500) {
        view.isClickable = false
        view.postDelayed({ view.isClickable = true }, delay)
    }

    fun showLoading(cancelable: Boolean = true) {
        // Returning early while the dialog is visible means a second call cannot change the
        // cancelability of a dialog already on screen.
        if (loadDialog.isShowing) return
        loadDialog.setCancelable(cancelable)
        loadDialog.setCanceledOnTouchOutside(cancelable)
        loadDialog.show()
    }

}
