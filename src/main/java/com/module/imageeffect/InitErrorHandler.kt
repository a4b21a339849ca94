/*
 * Handles an init failure only by printing the throwable's stack trace.
 */
package com.module.imageeffect

internal object InitErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
