package com.bravotra.puzzcommon.util

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Keeps the open puzzle activities, weakly, in the order they were opened.
 */
class AppManager private constructor() {
    private val activities = ArrayList<WeakReference<Activity>>()

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = instance
    }

    fun addActivity(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() == activity }
        activities.add(WeakReference(activity))
    }
}
