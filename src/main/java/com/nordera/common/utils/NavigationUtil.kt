package com.nordera.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler

object NavigationUtil {

    /**
     * 导航到指定页面
     * @param context Context
     * @param clazz Class<*> 目标Activity类
     * @param bundle Bundle? 可选的参数集合
     * @param jump Boolean 跳转后是否关闭当前Activity
     * @param delay Long 延迟时间（默认为0，即不延迟）
     */
    fun navigate(
        context: Context,
        clazz: Class<*>,
        bundle: Bundle? = null,
        jump: Boolean = false,
        delay: Long = 0
    ) {
        val intent = Intent(context, clazz)
        bundle?.let { intent.putExtras(it) }

        if (delay > 0) {
            // Handler() binds to the calling thread's Looper, so delayed calls need a Looper
            // thread. The context is held until the delay ends.
            Handler().postDelayed({
                context.startActivity(intent)
                // jump casts context to Activity, so it throws for any other Context.
                if (jump) {
                    (context as Activity).finish()
                }
            }, delay)
        } else {
            context.startActivity(intent)
            if (jump) {
                (context as Activity).finish()
            }
        }
    }
}
