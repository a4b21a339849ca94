/*
 * Turns the outcome of a suspending API call into a ResultKT, and keeps no state. Each wrapper
 * runs its lambda once and maps the response to Success or Error. Any thrown Exception becomes an
 * Error that carries it. The BaseApiEntity wrappers differ only in which code counts as success:
 * 10000, 0 or 1. Any other code gives Error with a null exception and the response's message.
 * safeApiCall accepts any returned value as success, while cloudControl returns the raw result.
 */
package com.selledex.hypereraser.network.repository

import com.selledex.hypereraser.network.ResultKT
import com.selledex.hypereraser.network.entity.BaseApiEntity

open class KTBaseRemoteRepository {

    //针对云控接口，有可能会调用failure泛型为object
    open suspend fun cloudControl(apiResponse: suspend () -> Any): Any {
        // The result comes back untyped and exceptions are not caught here, so callers must cast
        // the value and handle failures themselves.
        return apiResponse.invoke()
    }

    open suspend fun <T : BaseApiEntity> safeApiCallFilterResults(call: suspend () -> T): ResultKT<T> {
        try {
            val response =
                call.invoke()
            return when (response.code) {
                // Only code 10000 succeeds; for example, a response with code 0 becomes
                // Error(null, message) here but Success in the erase-pen wrapper.
                10000 -> ResultKT.Success(response)
                else -> ResultKT.Error(null, response.message)
            }
        } catch (e: Exception) {
            // If the exception has no message, toString on the null gives the text "null", so this
            // Error's message is never null.
            return ResultKT.Error(e, e.message.toString())
        }
    }

    open suspend fun <T : BaseApiEntity> safeApiCallFilterResultsForErasePen(call: suspend () -> T): ResultKT<T> {
        try {
            val response =
                call.invoke()
            return when (response.code) {
                0 -> ResultKT.Success(response)
                else -> ResultKT.Error(null, response.message)
            }
        } catch (e: Exception) {
            return ResultKT.Error(e, e.message.toString())
        }
    }

    open suspend fun <T : BaseApiEntity> xiaomiApiCallFilterResults(call: suspend () -> T): ResultKT<T> {
        try {
            val response =
                call.invoke()
            return when (response.code) {
                1 -> ResultKT.Success(response)
                else -> ResultKT.Error(null, response.message)
            }
        } catch (e: Exception) {
            return ResultKT.Error(e, e.message.toString())
        }
    }

    // 通用安全 API 调用方法
    suspend fun <T : Any> safeApiCall(call: suspend () -> T): ResultKT<T> {
        return try {
            ResultKT.Success(call.invoke()) // 直接返回结果
        } catch (e: Exception) {
            ResultKT.Error(e, e.message.toString())
        }
    }

    /**
     * 安全的API调用
     * 封装执行网络请求的方法，返回统一的结果
     */
    suspend fun <T : BaseApiEntity> secureApiCall(call: suspend () -> T): ResultKT<T> {
        try {
            val response = call.invoke()
            // Same rule as safeApiCallFilterResults, but this method is not open, so subclasses
            // cannot change it.
            return if (10000 == response.code) {
                // 成功响应
                ResultKT.Success(response)
            } else {
                // 非成功响应
                ResultKT.Error(null, response.message)
            }
        } catch (e: Exception) {
            // 异常响应
            return ResultKT.Error(e, e.message.toString())
        }
    }
}
