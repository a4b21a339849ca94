/*
 * Base view model that exposes loading, toast and alert state as LiveData and runs suspend work
 * through call, which returns failures inside ApiResult instead of throwing them. Errors pass
 * through ExceptionUtil, so foreign exceptions lose their message and get code 0.
 */
package com.selledex.hypereraser.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiResult
import com.selledex.hypereraser.utils.ExceptionUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel :
    ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String?>()
    val alertMessage = MutableLiveData<String?>()
    /**
     * Turns an uncaught coroutine failure into a toast.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        showToast(ExceptionUtil.fromThrowable(e).message)
    }

    fun showToast(message:String?){
        // postValue works from any thread, and a null message leaves the last value in place.
        if (message!= null) toastMessage.postValue(message)
    }

    fun showAlert(message: String?){
        if (message!= null) alertMessage.postValue(message)
    }

    fun hideLoading() {
        // setValue must run on the main thread.
        loading.value = false
    }

    fun showLoading() {
        loading.value = true
    }


    private fun CoroutineScope.launchIO(
        block: suspend () -> Unit
    ): Job {
        return launch(Dispatchers.IO) {
            block()
        }
    }


    suspend fun <T> call(
        withLoading: Boolean = false,
        toastType: ToastType = ToastType.ALL,
        call: suspend () -> T?,
    ): ApiResult<T> {
        if (withLoading) {
            showLoading()
        }
        return try {
            val ret = call()
            if (withLoading) {
                hideLoading()
            }
            // A null result still counts as success, with data null.
            ApiResult(data = ret)
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine still stops, and loading is cleared even
            // if withLoading was false.
            if (throwable is CancellationException) {
                hideLoading()
                throw throwable
            }
            throwable.printStackTrace()
            hideLoading()
            val t = ExceptionUtil.fromThrowable(throwable)
            // codes above 30000 are shown as an alert, the rest as a toast
            when(toastType) {
                // A plain IOException becomes code 0 and shows a toast, while code 30001 shows an
                // alert.
                ToastType.ERROR,ToastType.ALL -> if (t.code>30000) {
                        showAlert(t.message)
                    } else {
                        showToast(t.message)
                    }
                else->null
            }

            // Callers read the failure from e.
            ApiResult(e = t)
        }
    }
}
