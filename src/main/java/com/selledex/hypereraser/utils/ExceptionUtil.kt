/*
 * Coded runtime exception; fromThrowable keeps instances as they are and maps any other throwable
 * to a code-0 generic error.
 */
package com.selledex.hypereraser.utils

class ExceptionUtil(errorMessage: String, val code: Int = 0): RuntimeException(errorMessage) {
    companion object{
        fun fromThrowable(throwable: Throwable):ExceptionUtil{
            return if(throwable is ExceptionUtil){
                throwable
            }else{
                ExceptionUtil("error")
            }
        }
    }
}
