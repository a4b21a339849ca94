/*
 * Streams the body of a Retrofit response into a caller-chosen Uri or into a file, and reports the
 * run as a cold flow of DowloadStatus events. The caller sets setUri or setFileName and registers
 * the error, process and success callbacks. Then startDowload collects the flow and passes each
 * event to the matching callback. The flow body runs only when it is collected, so the lambdas are
 * read at that time. Any Exception raised in the body is emitted as one error event instead of
 * being thrown to the collector.
 */
package com.module.imageeffect.service

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

class DowloadBuild(context: Context,var response: Response<ResponseBody>){
    /**
     * When this returns null, the body is written to a file chosen through setFileName.
     */
    var setUri:()->Uri? = {null}
    /**
     * A null result means a timestamped file in the app's external Downloads directory.
     */
    var setFileName:()->String? = {null}

    private var error: (Throwable) -> Unit = {}
    private var process: (current: Long, length: Long, rate: Float) -> Unit = { current, length, rate -> }
    private var success: (uri: Uri) -> Unit = {}
    var flow: Flow<DowloadStatus> = flow {
        try {
            val body = response.body() ?: throw RuntimeException("Download error")
            val length: Long = body.contentLength()
            val contentType: String = body.contentType().toString()
            val input = body.byteStream()
            //优先写入指定的Uri，打不开时写入文件
            val uriOutput = setUri.let { it.invoke() }
            val os = uriOutput?.let { context.contentResolver.openOutputStream(it) }
            var tempfile: File? = null
            val output = if (os != null) os else {
                var fileName = setFileName.let { it.invoke() }
                // A name containing any dot, even one only in a directory part, is used unchanged.
                if(fileName == null){
                    val downloadPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                    // For an image/png body this gives "<downloads dir>/<current millis>.png".
                    fileName = "${downloadPath}${File.separator}${System.currentTimeMillis()}.${MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)}"
                }else if(-1 == fileName.indexOf(".")) fileName = String.format("%s.%s", fileName, MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType))
                tempfile = File(fileName)
                FileOutputStream(tempfile)
            }

            val data = ByteArray(8192)
            val output2 = BufferedInputStream(input, 8192)
            var total: Int = 0
            var count: Int
            try {
                // read returns -1 at end of stream; for example, after 4096 of 16384 bytes the
                // rate is 0.25.
                while (-1 != output2.read(data, 0, 8192).also { count = it }) {
                    output.write(data, 0, count)
                    total += count
                    emit(DowloadStatus.DowloadProcess(total.toLong(),length,total.toFloat()/length))
                }
            } finally {
                // The streams are closed in finally, so they are released even when a write
                // throws; the outer catch then emits the error.
                output2.close()
                output.close()
                input.close()
            }
            // With no Uri, success carries a file Uri for the written file.
            emit(DowloadStatus.DowloadSuccess(uriOutput?:Uri.fromFile(tempfile)))
        }catch (t:Exception){
            emit(DowloadStatus.DowloadError(t))
        }
    }

    fun error(block: (Throwable) -> Unit) {
        error = block
    }

    fun process(block: (current: Long, length: Long, rate: Float) -> Unit) {
        process = block
    }
    fun success(block: (uri: Uri) -> Unit) {
        success = block
    }


    /**
     * Suspends until the whole flow completes.
     */
    suspend fun startDowload(){
        withContext(Dispatchers.IO) {
            flow.flowOn(Dispatchers.Main)
                .collect{
                    when(it){
                        is DowloadStatus.DowloadError->{
                            error.invoke(it.t)
                        }
                        is DowloadStatus.DowloadProcess->{
                            process.invoke(it.currentLength,it.length,it.process)
                        }
                        is DowloadStatus.DowloadSuccess->{
                            success.invoke(it.uri)
                        }
                    }
                }
        }
    }
}
