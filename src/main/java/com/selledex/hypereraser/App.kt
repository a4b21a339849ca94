/*
 * Stores the application context in a companion field during onCreate and sets up SpUtil with a
 * name built from the package name, so appContext works only after that point.
 */
package com.selledex.hypereraser

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.util.Log
import com.nordera.common.utils.SpUtil
import kotlin.system.exitProcess

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        SpUtil.init(this, "${packageName}_sp")
        Log.d("qzh", "App onCreate...")
    }

    fun finishAndExit(activity: Activity) {
        activity.finish()
        // The process exits with status 0 about 500 ms after the activity is asked to finish.
        Handler().postDelayed({ haltProcess() }, 500)
    }

    companion object {
        private fun haltProcess() {
            exitProcess(0)
        }

        @SuppressLint("StaticFieldLeak")
        var context: Context? = null

        fun appContext(): Context {
            // Throws if onCreate has not yet set context.
            return currentContext()!!
        }

        fun currentContext() = context
    }
}
