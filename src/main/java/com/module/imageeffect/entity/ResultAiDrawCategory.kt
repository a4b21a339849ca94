/*
 * The reply of aiDrawCategory: a code, a message and untyped data left for the caller.
 */
package com.module.imageeffect.entity

data class ResultAiDrawCategory(val code: Int = 0, val message: String = "", val data: Any? = null)
