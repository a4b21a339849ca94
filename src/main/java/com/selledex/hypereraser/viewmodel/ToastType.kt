/*
 * Enumerates three toast modes: NONE, ERROR and ALL.
 */
package com.selledex.hypereraser.viewmodel

enum class ToastType {
    NONE,
    ERROR,
    ALL
}
