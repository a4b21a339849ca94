package com.module.imageeffect.entity

/**
 * Task state from receiveCmd: status -1 failed, 2 done with videoUrl.
 */
data class ResultDataEntity(val code: Int = 0, val message: String = "", val data: Data = Data()) {
    data class Data(val status: Int = 0, val videoUrl: String? = null)
}
