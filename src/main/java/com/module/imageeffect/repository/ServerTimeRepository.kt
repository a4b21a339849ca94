/*
 * Builds a fresh ApiService proxy on each call and sends getServerTime unsigned. The reply's
 * utctime is in seconds, the same unit signedParams uses for timestamp.
 */
package com.module.imageeffect.repository

import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.ServerTimeEntity
import com.module.imageeffect.service.ApiService
import io.reactivex.Observable

/**
 * The service's clock, which the signed timestamps follow.
 */
class ServerTimeRepository : BaseRepository(Const.url) {

    fun getServerTime_2(): Observable<ServerTimeEntity> =
        retrofit.create(ApiService::class.java).getServerTime()
}
