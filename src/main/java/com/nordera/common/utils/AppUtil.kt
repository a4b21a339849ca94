/*
 * Stateless helpers for the app name, dp and px conversion, screen metrics, window dimming, bold
 * text, MD5 hashing and the device's Android ID. Each method reads what it needs from the Context,
 * Activity or view passed in and keeps nothing between calls.
 */
package com.nordera.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Paint
import android.provider.Settings
import android.widget.TextView
import java.math.BigInteger
import java.security.MessageDigest

/**
 * App工具类，包括：屏幕信息相关、应用信息相关
 */

object AppUtil {

    /**
     * 获取应用的名称
     * 获取失败或名称为空时返回传入的默认名称
     *
     * @param context     Context
     * @param default Default Name
     * @return App Name
     */
    fun getAppName(context: Context, default: String = ""): String {
        val packageManager: PackageManager = context.packageManager
        var applicationInfo: ApplicationInfo
        var applicationName: String = try {
            applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            packageManager.getApplicationLabel(applicationInfo) as String
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
        // A missing package and an empty label both fall back to the default, which is itself
        // empty unless one is given.
        if (applicationName.isEmpty()) applicationName = default
        return applicationName
    }

    /**
     * 通过dp值获取对应的px值
     *
     * @param dpValue dp value
     * @return px value
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest value for positive inputs: 10.3dp at
        // density 2 gives 20.6 + 0.5 = 21.1, so 21.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 通过px值获取对应的dp值
     *
     * @param pxValue px value
     * @return dp value
     */
    fun px2dp(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // The same rounding in reverse: 45px at density 1.5 gives 30 + 0.5 = 30.5, so 30.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 获取屏幕宽度（Pixels）
     *
     * @return 屏幕宽度（Pixels）
     */
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * 获取屏幕高度（Pixels）
     *
     * @return 屏幕高度（Pixels）
     */
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /**
     * 获取屏幕密度（density = dpi/160）
     *
     *
     * 120dpi density=0.75<br></br>
     * 160dpi density=1 (baseline)<br></br>
     * 240dpi density=1.5<br></br>
     * 320dpi density=2<br></br>
     * 480dpi density=3<br></br>
     * dpi = 160 * density;
     *
     *
     * @return 屏幕density
     */
    fun getScreenDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    /**
     * 背景半透明化
     *
     * @param bgAlpha 透明度
     */
    fun backgroundAlpha(activity: Activity, bgAlpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        // Reassigning the attributes is what asks the window to apply the changed alpha.
        activity.window.attributes = lp
    }

    /**
     * 设置字体加粗
     */
    fun showTextBold(textView: TextView, f: Float = 3f) {
        // Stroking the glyph outline as well as filling it thickens the text by the stroke width,
        // which is 3 pixels by default.
        textView.paint.style = Paint.Style.FILL_AND_STROKE//设置填充样式
        textView.paint.strokeWidth = f//设置画笔宽度为固定值

    }

    /**
     * 将传入的md5参数转换为32位，在最前面补零
     *
     * @param md5
     * @return
     */
    fun fillMD5(md5: String): String {
        // Prepends one zero per call until the length reaches 32.
        return if (md5.length == 32) md5 else fillMD5("0$md5")
    }

    /**
     * 使用md5的算法对字符串进行加密
     *
     * @param str
     * @return
     */
    fun formatMD5(str: String): String {
        return try {
            val md = MessageDigest.getInstance("MD5")
            md.update(str.toByteArray(Charsets.UTF_8))
            val b: ByteArray = md.digest()

            // The signum 1 makes the digest a non-negative number, and toString(16) drops its
            // leading zeros. A digest starting with byte 0x0f yields only 31 lowercase hex digits,
            // which fillMD5 pads back to 32.
            val `val` = BigInteger(1, b).toString(16)
            fillMD5(`val`)
        } catch (e: Exception) {
            // Any failure, such as the algorithm being unavailable, is rethrown as an unchecked
            // exception with the original as its cause.
            throw RuntimeException("MD5加密错误:" + e.message, e)
        }

    }


    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? {
        // The result can be null. It is read through the application context.
        return Settings.Secure.getString(context.applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
    }

}
