/*
 * The reply of the synchronous picture routes such as ageChange and losslessZoom, carrying the
 * result's image_url.
 */
package com.module.imageeffect.entity

data class ResultDataWithPictureEffects(val code: Int = 0, val message: String = "", val image_url: String? = null)
