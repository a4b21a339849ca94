/*
 * OkHttp interceptor that copies each outgoing request, adds an X-Product header carrying the
 * constructor's productId, and passes the copy on down the chain.
 */
package com.selledex.hypereraser.network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ProductInterceptor(private val productId: String) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // 添加产品ID请求头
        val newRequest: Request = originalRequest.newBuilder()
            .addHeader("X-Product", productId)
            .method(originalRequest.method, originalRequest.body)
            .build()

        // 继续请求流程
        return chain.proceed(newRequest)
    }
}
