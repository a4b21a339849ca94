package com.module.imageeffect.entity

/**
 * Task result: code 10000 done with video_url (and cover_url), 100602 still running.
 */
data class ResultDataOss(
    val code: Int = 0,
    val message: String = "",
    val video_url: String? = null,
    val cover_url: String? = null
)
