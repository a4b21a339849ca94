/*
 * Checks and requests Android runtime permissions and reports each request's outcome through
 * PermissionListener. request hands the permission list to PermissionX, and the final callback
 * calls onGranted only when every listed permission is granted, otherwise onDenied. When
 * PermissionX reports that permissions must be enabled in settings, a counter kept in SpUtil under
 * "settingAction" decides what happens. The first time, it only records the count. Every later
 * time, it opens this app's system settings page. SpUtil.init must therefore have run before such
 * a request.
 */
package com.nordera.common.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.permissionx.guolindev.PermissionX

/**
 * description：权限工具类
 */
object PermissionUtil {
    const val WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE
    const val READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE
    const val READ_MEDIA_IMAGES = Manifest.permission.READ_MEDIA_IMAGES
    const val CAMERA = Manifest.permission.CAMERA

    /**
     * Chosen once when the object is first used: on API 33 (TIRAMISU) and above it is
     * READ_MEDIA_IMAGES, below that READ_EXTERNAL_STORAGE; being a var, callers can reassign it.
     */
    var STORAGE = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        READ_MEDIA_IMAGES
    } else {
        READ_EXTERNAL_STORAGE
    }

    interface PermissionListener {
        fun onGranted()

        fun onDenied()
    }

    /**
     * 是否有某个动态权限
     */
    fun checkRequestPermission(context: Context, permission: String): Boolean {
        // Any state other than PERMISSION_GRANTED counts as not granted.
        return ContextCompat.checkSelfPermission(
            context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 去应用界面设置页面
     */
    fun onForwardToSettings(activity: FragmentActivity) {
        val intent = Intent()
        // The new-task flag makes the settings screen open in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package" URI naming this app makes the settings action show this app's details page.
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }

    /**
     * 请求权限
     *
     *  @param activity 当前页面
     *  @param per 请求的哪个权限
     *  @param listener 权限回调
     */
    fun request(
        activity: FragmentActivity,
        per: String, listener: PermissionListener
    ) {
        Log.w("dev", "request permission=$per")
        // Asking for either WRITE or READ external storage requests both together, so one callback
        // covers both; any other permission, such as CAMERA or READ_MEDIA_IMAGES, is requested
        // alone.
        PermissionX.init(activity)
            .permissions(
                if (per == Manifest.permission.WRITE_EXTERNAL_STORAGE
                    || per == Manifest.permission.READ_EXTERNAL_STORAGE
                ) {
                    // 存储权限，统一处理
                    listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                } else {
                    listOf(per)
                }
            )
            .onForwardToSettings { scope, deniedList ->
                //权限被永久拒绝回调：第一次只记录次数，之后跳转到应用设置页
                var i = SpUtil.getInt("settingAction", 0)
                Log.w("dev", "onForwardToSettings:$i")
                // The count persists across launches: a stored 0 becomes 1 and nothing opens,
                // while any stored value of 1 or more sends the user to settings.
                if (i == 0) {
                    i++
                    SpUtil.putInt("settingAction", i)
                } else {
                    onForwardToSettings(activity)
                }
            }
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    //权限允许回调
                    listener.onGranted()
                } else {
                    //权限拒绝回调
                    listener.onDenied()
                }
            }
    }
}
