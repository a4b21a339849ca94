/*
 * Downloads the resource at a URL through ApiService, returning the raw Retrofit response so
 * callers can check the status before reading the body.
 */
package com.module.imageeffect.repository

import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.service.ApiService

import okhttp3.ResponseBody

import retrofit2.Response

class DownloadFileRepository(strDeviceId: String, mTimeDiff: Long, strProductinfo: String) :
    BaseRepository(Const.url) {
    private var mDeviceId: String = ""
    private var mTimeDiff: Long = 0
    private var mProductinfo: String = ""

    init {
        mDeviceId=strDeviceId
        this.mTimeDiff=mTimeDiff
        mProductinfo=strProductinfo
    }
    /**
     * Suspends, so it must run in a coroutine; a new service proxy is created on every call.
     */
    suspend  fun downloadFile(url: String): Response<ResponseBody> {
        return retrofit.create(ApiService::class.java).downloadFile(url)
    }

}
