/*
 * A ViewModel base class whose helpers start coroutines in viewModelScope, so the jobs are
 * cancelled when the ViewModel is cleared. launchDialog raises the loading flag around its block
 * for observers such as a progress dialog.
 */
package com.bravotra.puzzcommon.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseMVVMViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()

    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch { block() }
    }

    fun launchDialog(block: suspend CoroutineScope.() -> Unit) : Job {
        return viewModelScope.launch {
            // viewModelScope runs on the main dispatcher here, so setting value directly is
            // allowed; the flag returns to false only after block returns normally.
            loading.value = true
            block()
            loading.value = false
        }
    }

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(Dispatchers.IO) { block() }
    }
}
