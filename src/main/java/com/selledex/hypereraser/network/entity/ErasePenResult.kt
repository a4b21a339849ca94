/*
 * Response body that adds an EraseResultData payload to the fields BaseApiEntity provides.
 */
package com.selledex.hypereraser.network.entity

data class ErasePenResult(
    var data: EraseResultData,
) : BaseApiEntity()
