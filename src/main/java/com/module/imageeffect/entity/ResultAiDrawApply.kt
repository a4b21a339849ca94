/*
 * The reply of aiDrawResult: a code, a message and a nullable result string.
 */
package com.module.imageeffect.entity

data class ResultAiDrawApply(val code: Int = 0, val message: String = "", val data: String? = null)
