/*
 * Serializable bean holding ten integer counts that start at zero, plus tempId, tempUrl and
 * nationalFps strings that start empty.
 */
package com.module.imageeffect.entity.bean

import java.io.Serializable

class CloudInfo :Serializable{
    var animaleNum :Int= 0
    var autumnNum :Int= 0
    var backgroundNum :Int= 0
    var christmasNum :Int= 0
    var dragonNum :Int= 0
    var halloweenNum :Int= 0
    var lanternNum :Int= 0
    var nationalNum :Int= 0
    var newyearNum :Int= 0
    var springNum :Int= 0

    var tempId=""
    var tempUrl=""
    var nationalFps=""
}
