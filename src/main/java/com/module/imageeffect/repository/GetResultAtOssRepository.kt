package com.module.imageeffect.repository

import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.entity.ResultDataOss
import com.module.imageeffect.service.ApiService
import io.reactivex.Observable

/**
 * Asks for the state of a task: 100602 while it runs, 10000 with its result url once done.
 */
class GetResultAtOssRepository(private val imei: String, private val mMdiff: Long, private val pkg: String) :
    BaseRepository(Const.url) {

    fun getResult(taskId: String): Observable<ResultDataOss> =
        retrofit.create(ApiService::class.java)
            .getImageResult(signedBody(imei, mMdiff, pkg, "task_id" to taskId))
}
