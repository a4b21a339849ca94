package com.module.imageeffect.entity

/**
 * image holds the result picture in base64.
 */
data class ResultDataWithPictureEffects2(val code: Int = 0, val message: String = "", val image: String? = null)
