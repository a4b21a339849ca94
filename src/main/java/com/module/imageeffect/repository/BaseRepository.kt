/*
 * Builds the Retrofit instance that subclasses reach through the retrofit field, from the base URL
 * given to the constructor. Each instance gets its own OkHttpClient with EffectDefaultInterceptor
 * and 30-second connect, read and write timeouts; replies are parsed with Gson, and service
 * methods may return RxJava 2 types.
 */
package com.module.imageeffect.repository

import com.module.imageeffect.repository.interceptoreffect.EffectDefaultInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

open class BaseRepository(baseUrl:String) {

    var retrofit: Retrofit

    init {
        val okHttpClient = OkHttpClient.Builder().addInterceptor(EffectDefaultInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        // Retrofit rejects a base URL whose path does not end in '/'.
        retrofit = Retrofit.Builder().client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
