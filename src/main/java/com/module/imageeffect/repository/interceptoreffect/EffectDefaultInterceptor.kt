package com.module.imageeffect.repository.interceptoreffect

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Every request of the effect service states that it takes JSON back.
 */
class EffectDefaultInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
