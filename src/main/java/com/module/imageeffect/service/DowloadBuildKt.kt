/*
 * Holds helpers that configure a DowloadBuild and take the suffix of a URL.
 */
package com.module.imageeffect.service

import android.content.Context
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Only applies the configuration block; the caller must still call startDowload.
 */
suspend fun dowload(context: Context,response: Response<ResponseBody>,block: DowloadBuild.()->Unit):DowloadBuild{
    val dowloadBuild = DowloadBuild(context,response).apply(block)
    return dowloadBuild
}



fun getSuffix(url:String):String{
    val index = url.lastIndexOf(".")
    return if(-1 != index) url.substring(index) else  ""
}
