/*
 * Builds one Retrofit instance per repository from a base URL, with 30-second timeouts and the
 * X-Product interceptor. It gives subclasses helpers that create service proxies, build request
 * bodies and run suspend calls into ResultKT. The three filter wrappers differ mainly in which
 * response code counts as success. Exceptions thrown by a call become ResultKT.Error with the
 * exception attached.
 */
package com.selledex.hypereraser.network.repository

import android.util.Log
import com.selledex.hypereraser.network.ResultKT
import com.selledex.hypereraser.network.entity.BaseApiEntity
import com.selledex.hypereraser.network.interceptor.ProductInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 基础远程仓库类，提供网络请求的基本配置和功能
 * 继承自KTBaseRemoteRepository，整合了产品拦截器
 */
open class BaseRemoteRepository(baseUrl: String) : KTBaseRemoteRepository() {

    /**
     * Assigned in init before any getService call can run; getService reads the current value, so
     * replacing it changes where later services are created.
     */
    var retrofit: Retrofit

    /**
     * The client is local to init, so each repository instance gets its own OkHttpClient and its
     * own interceptor.
     */
    init {
        // 创建OkHttpClient并配置基础设置
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS) // 连接超时30秒
            .readTimeout(30, TimeUnit.SECONDS) // 读取超时30秒
            .writeTimeout(30, TimeUnit.SECONDS) // 写入超时30秒
            .addInterceptor(ProductInterceptor("676")) // 添加产品拦截器，设置产品ID为676
            .build()

        // 创建Retrofit实例
        retrofit = Retrofit.Builder()
            .client(client) // 设置OkHttpClient
            .baseUrl(baseUrl) // 设置基础URL
            .addConverterFactory(GsonConverterFactory.create()) // 添加Gson转换器
            .build()
    }

    /**
     * 执行请求，仅当返回码为10000时视为成功
     */
    override suspend fun <T : BaseApiEntity> safeApiCallFilterResults(call: suspend () -> T): ResultKT<T> {
        return try {
            val response = call()
            // Success needs code exactly 10000; for example, a reply with code 0 or 1 becomes
            // Error with the fixed message and that code.
            if (response.code == 10000) {
                ResultKT.Success(response)
            } else {
                Log.e("qzh", "error111 = ${response.code} ${response.message}")
                ResultKT.Error(null, "网络异常，请稍后重试", response.code)
            }
        } catch (e: Exception) {
            Log.e("qzh", "error222 = ${e.message}")
            // No code argument is passed here, so a failure that came from an exception is marked
            // by the non-null exception instead.
            ResultKT.Error(e, "网络异常，请稍后重试")
        }
    }

    /**
     * 执行擦除笔请求，仅当返回码为0时视为成功
     */
    override suspend fun <T : BaseApiEntity> safeApiCallFilterResultsForErasePen(call: suspend () -> T): ResultKT<T> {
        return try {
            val response = call()
            // Same flow as above, but only code 0 counts as success, so a reply carrying 10000 is
            // reported as Error here.
            if (response.code == 0) {
                ResultKT.Success(response)
            } else {
                Log.e("qzh", "error333 = ${response.message}")
                ResultKT.Error(null, "网络异常，请稍后重试", response.code)
            }
        } catch (e: Exception) {
            Log.e("qzh", "error444 = ${e.message}")
            ResultKT.Error(e, "网络异常，请稍后重试")
        }
    }

    /**
     * 执行小米接口请求，仅当返回码为1时视为成功
     */
    override suspend fun <T : BaseApiEntity> xiaomiApiCallFilterResults(call: suspend () -> T): ResultKT<T> {
        return try {
            val response = call()
            // Success needs code 1; unlike the other filters, the error keeps the server's own
            // message and passes no code.
            if (response.code == 1) {
                ResultKT.Success(response)
            } else {
                ResultKT.Error(null, response.message)
            }
        } catch (e: Exception) {
            // If the exception has no message, toString on the null gives the text "null" as the
            // error message.
            ResultKT.Error(e, e.message.toString())
        }
    }

    /**
     * 挂接具体请求
     */
    suspend fun <T : BaseApiEntity> baseApiResults(call: suspend () -> T): ResultKT<T> {
        return try {
            // There is no code check here: any returned entity is Success, even one whose code
            // signals failure.
            ResultKT.Success(call())
        } catch (e: Exception) {
            ResultKT.Error(e, "网络异常，请稍后重试")
        }
    }

    /**
     * 获取服务接口实例
     */
    fun <T> getService(service: Class<T>): T {
        // service must be an interface, because Retrofit only builds proxies for interfaces.
        return retrofit.create(service)
    }
    /**
     * 创建请求参数体
     */
    fun jsonToFromDataRequestBody(json: String): RequestBody {
        // 将JSON字符串转换为RequestBody对象
        return RequestBody.create("multipart/form-data".toMediaTypeOrNull(),json)
    }
    /**
     * Sends the string as the body with a JSON media type and a UTF-8 charset.
     */
    fun jsonToRequestBody(json: String): RequestBody {
        // 将JSON字符串转换为RequestBody对象
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(),json)
    }

    /**
     * The file is read when the request is written, not here, so it must still exist then; the
     * media type is always JPEG, whatever the file holds.
     */
    fun toRequestFileBody(file: File): RequestBody {
        return RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
    }
}
