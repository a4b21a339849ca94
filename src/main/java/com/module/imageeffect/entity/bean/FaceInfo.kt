/*
 * Serializable pair of a face string and an integer index, defaulting to empty and 0.
 */
package com.module.imageeffect.entity.bean

import java.io.Serializable

class FaceInfo :Serializable{
    var face=""
    var index=0
}
