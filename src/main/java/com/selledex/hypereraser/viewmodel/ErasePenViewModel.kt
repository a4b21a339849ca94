/*
 * Runs an image-erasing workflow through three repositories and reports results via LiveData. Each
 * method runs its repository call inside launchDialog, casts a Success payload and posts it, or
 * posts an Error's message to errorMessage. The types chain: erasePen yields ErasePenEntity items,
 * erasePenImageResult turns such a list into an ImageDataResult, and erasePenResultGraph turns
 * that into an ErasePenResult.
 */
package com.selledex.hypereraser.viewmodel

import android.util.Log

import com.selledex.hypereraser.network.ResultKT
import com.selledex.hypereraser.network.entity.ErasePenEntity
import com.selledex.hypereraser.network.entity.ErasePenResult
import com.selledex.hypereraser.network.entity.ImageDataResult
import com.selledex.hypereraser.network.entity.ImageResult
import com.selledex.hypereraser.network.entity.UtcTimeEntity
import com.selledex.hypereraser.network.repository.ErasePenRepository
import com.selledex.hypereraser.network.repository.ErasePenResultRepository
import com.selledex.hypereraser.network.repository.ServerTimeRepository
import com.bravotra.baselib.viewmodel.BaseViewModel
import com.nordera.common.utils.SpUtil

import java.io.File

import androidx.lifecycle.MutableLiveData

class ErasePenViewModel : BaseViewModel() {
    /**
     * Collects successful erasePen results; each erasePen call clears it first, and this same
     * instance is what gets posted.
     */
    val erasePenEntities = ArrayList<ErasePenEntity>()
    val errorMessage=MutableLiveData<String>()
    var erasePenEntitiesLiveData=MutableLiveData<ArrayList<ErasePenEntity>>()
    var imageDataLiveData=MutableLiveData<ImageDataResult>()
    var erasePenResultLiveData=MutableLiveData<ErasePenResult>()
    val erasePenRepository by lazy {
       ErasePenRepository()
    }
    val erasePenResultRepository by lazy { ErasePenResultRepository() }
    val serverTimeRepository by lazy { ServerTimeRepository() }



    fun erasePenImageResult(erasePenEntityArray: java.util.ArrayList<ErasePenEntity>){
        launchDialog({
            var ss=erasePenResultRepository.erasePenTaskId(erasePenEntityArray)
            if (ss is ResultKT.Success<*>) {
                // Only the inner data of the ImageResult is posted, which is the input
                // erasePenResultGraph expects.
                imageDataLiveData.postValue((ss.data as ImageResult).data)
            } else if (ss is ResultKT.Error) {
                //失败
                errorMessage.postValue(ss.message)
            }
        })
    }
    fun getServerTime(){
        launchDialog({
            var ss=serverTimeRepository.getUTCTime()
            if (ss is ResultKT.Success<*>) {
                // Clock offset in seconds, server UTC minus local epoch seconds: utctime 1000 with
                // currentTimeMillis 998500 gives 1000 - 998 = 2.
                val diff =(ss.data as UtcTimeEntity).utctime - (System.currentTimeMillis()/1000)
                SpUtil.putLong("diffTime", diff)
                Log.v("qzh", "getTimeSuccess: time=" + (ss.data as UtcTimeEntity).utctime + " diff=" + diff)

            } else if (ss is ResultKT.Error) {
                // A failure only logs, so any diffTime stored earlier stays as it was.
                Log.w("qzh", "getServerTime error")
            }
        })
    }
    fun erasePen(imageFiles:ArrayList<File>){
        erasePenEntities.clear()
        launchDialog({
            // Files are sent one at a time; a failed file posts its message and the loop goes on
            // to the next file.
            for (image in imageFiles){
                var ss=erasePenRepository.erasePen(image)
                if (ss is ResultKT.Success<*>) {
                    erasePenEntities.add( ss.data as ErasePenEntity)
                    erasePenEntitiesLiveData.postValue(erasePenEntities)
                } else if (ss is ResultKT.Error) {
                    //失败
                    errorMessage.postValue(ss.message)
                }
            }
        })
    }
    fun erasePenResultGraph(imageDataResult: ImageDataResult){
        launchDialog({
            var ss=erasePenResultRepository.erasePenResult(imageDataResult)
            if (ss is ResultKT.Success<*>) {
                // no cover yet: request the result again
                if((ss.data as ErasePenResult).data.coverUrl==null){
                    // A null coverUrl makes this method issue the same request again, so
                    // erasePenResultLiveData is posted only once a cover URL is present.
                    erasePenResultGraph(imageDataResult)
                }else{
                    erasePenResultLiveData.postValue(ss.data as ErasePenResult)
                }

            } else if (ss is ResultKT.Error) {
                //失败
                errorMessage.postValue(ss.message)
            }
        })
    }

}
