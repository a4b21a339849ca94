package com.module.imageeffect.entity.bean

import java.io.Serializable

/**
 * A corner of a recognised text's box, in picture pixels.
 */
class TxtPoint(var x: Int, var y: Int) : Serializable
