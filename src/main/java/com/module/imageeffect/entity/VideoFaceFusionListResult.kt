/*
 * A reply with a code, an optional message, and untyped data left for the caller to read.
 */
package com.module.imageeffect.entity

data class VideoFaceFusionListResult(val code: Int = 0, val message: String? = null, val data: Any? = null)
