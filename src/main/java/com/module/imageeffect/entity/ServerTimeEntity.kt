package com.module.imageeffect.entity

/**
 * The service's clock in epoch seconds.
 */
data class ServerTimeEntity(val utctime: Long = 0)
