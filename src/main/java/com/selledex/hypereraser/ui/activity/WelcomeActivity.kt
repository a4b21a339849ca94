/*
 * Shows a welcome screen asking the user to accept the user agreement and privacy policy, and
 * skips it once acceptance is stored under the "agree" preference. onCreate sets BPConfig.appName
 * and builds the linked policy text. onResume then either opens MainActivity or plays pop-in.
 * Accepting saves the flag and navigates after pop-out ends.
 */
package com.selledex.hypereraser.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.databinding2.BaseBinding
import com.selledex.hypereraser.App
import com.selledex.hypereraser.R
import com.nordera.common.utils.AppUtil
import com.nordera.common.utils.NavigationUtil
import com.nordera.common.utils.SpUtil
import com.nordera.common.utils.ToastUtil
import com.nordera.spannabletext.SpannableText
import com.module.imageeffect.ImageEffectModule
import config.BPConfig

class WelcomeActivity : BaseActivity<BaseBinding>(R.layout.activity_welcome) {

    /**
     * Read from preferences once, on first access, and kept for this activity instance; the later
     * write in onAgreeClick does not change it.
     */
    private val agree: Boolean by lazy {
        SpUtil.getBoolean("agree")
    }

    private fun isAgreed(): Boolean {
        return agree
    }

    /**
     * 打开隐私和用户协议H5页面
     * @param url 协议地址
     */
    fun openPolicy(url: String) {
        // Any URL containing "user" gets the user agreement title; every other URL is titled as
        // the privacy policy.
        val title = if (url.contains("user")) "用户协议" else "隐私政策"
        WebViewActivity.launch(this, url, title)
    }

    private var lastBackPressTime: Long = 0L

    override fun bindEvent() {
        binding.textThird.setOnClickListener {
            onExitClick(it)
        }

        binding.textFirst.setOnClickListener {
            onAgreeClick(it)
        }
    }

    /**
     * Example: a tap at 10000 ms is over 2000 ms after the initial zero, so it shows the toast and
     * stores 10000; a tap at 11500 ms is only 1500 ms later, so the app exits.
     */
    fun onExitClick(view: View) {
        // 处理退出按钮点击事件
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            // 显示提示信息
            ToastUtil.show(this, R.string.app_exit)
            lastBackPressTime = System.currentTimeMillis()
        } else {
            // 两次点击间隔不超过2秒，退出应用
            App().finishAndExit(this)
        }
    }

    fun onAgreeClick(view: View) {
        // 处理同意按钮点击事件
        SpUtil.putBoolean("agree", true)
        val animation = AnimationUtils.loadAnimation(this, R.anim.pop_out)

        // 开始动画
        binding.linearLayout.startAnimation(animation)

        // 设置动画监听

        // 动画结束后隐藏欢迎布局
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            // The flag is saved before the animation starts, so this only waits for pop-out to
            // finish before navigating.
            override fun onAnimationEnd(animation: Animation) {
                binding.relativeLayout.visibility = View.GONE
                navigateToMain(300L) // 跳转到主界面
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setupPolicyText, whose text embeds the app name; HomeFragment also shows
        // it as its title.
        BPConfig.appName = AppUtil.getAppName(this, getString(R.string.default_name))
        setupPolicyText()
        Log.d("qzh", "appName=${BPConfig.appName}")
    }

    override fun onResume() {
        super.onResume()
        if (isAgreed()) {
            // 如果已经同意隐私政策，直接导航到主界面
            navigateToMain()
        } else {
            // 显示欢迎界面
            if (binding.relativeLayout.visibility == View.VISIBLE) {
                return
            }
            binding.relativeLayout.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(this, R.anim.pop_in)
            // 加载动画并应用到视图
            binding.linearLayout.startAnimation(animation)
        }
    }

    /**
     * 设置隐私政策部分显示的内容
     *
     */
    private fun setupPolicyText() {
        val spannable = SpannableText(this) { url ->
            openPolicy(url) // 设置回调方法
        }

        // The two bracketed link texts pair with the URLs in order: the user agreement with
        // getPolicyUrl(false) and the privacy policy with getPolicyUrl(true). Tapping either link
        // calls openPolicy.
        spannable.setParam(
            getString(R.string.str_policy_content, BPConfig.appName),
            "《用户协议》",
            "《隐私政策》",
            getPolicyUrl(false),
            getPolicyUrl(true)
        )
        spannable.setTargetStyle(R.color.main_blue, false) // 设置高亮颜色和样式
        spannable.setTextView(binding.textSecond) // 绑定到 TextView
    }

    private fun navigateToMain(delay: Long = 0) {
        loadDialog.dismiss()
        initAppConfig()

        // 初始化图像处理模块
        ImageEffectModule.initialize(
            this, SpUtil.getString("androidId") ?: "",
            "YOUR_LICENSE_KEY"
        )

        NavigationUtil.navigate(this, MainActivity::class.java, jump = true, delay = delay)
    }
}
