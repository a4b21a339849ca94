/*
 * Fetches a URL through a repository created by init, hands the response to dowload, and reports
 * the saved file path or null to the callback. init must run before downloadFile, because touching
 * the lateinit repository first throws UninitializedPropertyAccessException.
 */
package com.module.imageeffect.util

import android.content.Context
import com.module.imageeffect.repository.DownloadFileRepository
import com.module.imageeffect.service.dowload
import com.module.imageeffect.service.getSuffix

object DownloadFactory {

    private lateinit var downloadFileRepository: DownloadFileRepository

    suspend fun downloadFile(context: Context,fileName:String,url: String, function: (String?) -> Unit) {
        val result = downloadFileRepository.downloadFile(url)
        // A failed HTTP response reports null and writes no file.
        if(!result.isSuccessful){
            function.invoke(null)
            return
        }
        dowload(context, result) {
            // The saved name is fileName plus the suffix taken from the URL.
            setFileName = {
                String.format("%s%s",fileName,getSuffix(url))
            }
            success {
                function.invoke(it.path)
            }
            error {
                function.invoke(null)
            }
            process { _, _, _ ->
            }
        }.startDowload()
    }

    fun init(strDeviceId: String, l: Long, strProductInfo: String) {
        downloadFileRepository = DownloadFileRepository(strDeviceId, l, strProductInfo)
    }

}
