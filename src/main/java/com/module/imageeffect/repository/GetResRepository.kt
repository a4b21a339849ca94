/*
 * Unlike the other repositories, this one passes the base url with a trailing slash. Each call
 * builds a fresh CloudApiService proxy and returns its CloudInfo Observable, with no signature.
 */
package com.module.imageeffect.repository

import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.bean.CloudInfo
import com.module.imageeffect.service.CloudApiService
import io.reactivex.Observable

/**
 * The template lists the service publishes as JSON files.
 */
object GetResRepository : BaseRepository(Const.url + "/") {

    fun getPoemTemp(): Observable<CloudInfo> = retrofit.create(CloudApiService::class.java).getPoemTemp()

    fun getHoliDayTemp(): Observable<CloudInfo> = retrofit.create(CloudApiService::class.java).getHoliDayTemp()
}
