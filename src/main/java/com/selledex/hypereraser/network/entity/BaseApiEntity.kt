package com.selledex.hypereraser.network.entity

/**
 * The code and message that every reply of the service carries.
 */
open class BaseApiEntity {
    var code: Int = 0
    var message: String = ""
}
