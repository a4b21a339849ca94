/*
 * Response entity holding a utctime number, alongside the BaseApiEntity fields.
 */
package com.selledex.hypereraser.network.entity

data class UtcTimeEntity (
    var utctime: Long
):BaseApiEntity()
