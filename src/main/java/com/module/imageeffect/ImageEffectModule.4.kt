package com.module.imageeffect

import android.annotation.SuppressLint

/**
 * Fields here live as long as the process; lint's leak check stays silenced.
 */
@SuppressLint("StaticFieldLeak")
object ImageEffectModule {
}
