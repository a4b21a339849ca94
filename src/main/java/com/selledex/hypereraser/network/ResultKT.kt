/*
 * Models an outcome as a Success carrying data or an Error carrying a message, an optional
 * exception and a code, and toString prints only the data or the exception.
 */
package com.selledex.hypereraser.network

sealed class ResultKT<out T> {
    data class Success<out T : Any>(val data: T) : ResultKT<T>()
    
    data class Error(
        val exception: Exception?,
        val message: String,
        val code: Int? = 0
    ) : ResultKT<Nothing>()
    
    override fun toString(): String = when (this) {
        is Success -> "Success[data=$data]"
        is Error -> "Error[exception=$exception]"
    }
}
