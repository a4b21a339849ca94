/*
 * Fetches two JSON files as CloudInfo; their paths lack a leading slash, so Retrofit resolves them
 * under the base URL's path.
 */
package com.module.imageeffect.service

import com.module.imageeffect.entity.bean.CloudInfo

import retrofit2.http.GET

import io.reactivex.Observable

interface CloudApiService {

    @GET("android_cloud_json/com.module.imageeffect/res/poem/tempnums.json")
    fun getPoemTemp(): Observable<CloudInfo>

    @GET("android_cloud_json/com.module.imageeffect/res/holiday/tempnums.json")
    fun getHoliDayTemp(): Observable<CloudInfo>
}
