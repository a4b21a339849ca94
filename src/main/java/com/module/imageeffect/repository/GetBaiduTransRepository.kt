/*
 * Sends a translation request through BaiduTransApiService with appid, text, language pair, salt
 * and a caller-computed sign, returning the parsed BaiduTextInfo as an Observable.
 */
package com.module.imageeffect.repository

import com.module.imageeffect.entity.bean.BaiduTextInfo
import com.module.imageeffect.service.BaiduTransApiService

import com.module.imageeffect.appconfig.Const
import io.reactivex.Observable

/**
 * As an object, one Retrofit and client are built on first access and shared by every caller.
 */
object GetBaiduTransRepository : BaseRepository(Const.url + "/") {
    fun getBaiduTranText(
        appid: String, q: String, from: String,
        to: String, salt: String, sign: String
    ): Observable<BaiduTextInfo> {
        var param = HashMap<String, Any>()

        param["appid"] = appid
        param["q"] = q
        param["from"] = from
        param["to"] = to
        param["salt"] = salt
        param["sign"] = sign
        return retrofit.create(BaiduTransApiService::class.java).getBaiduTranText(param)
    }
}
