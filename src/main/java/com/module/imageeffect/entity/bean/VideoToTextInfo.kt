/*
 * Serializable text item: the text and its four corner points as TxtPoint values.
 */
package com.module.imageeffect.entity.bean

import java.io.Serializable

class VideoToTextInfo(

    var topLeft: TxtPoint,
    var topRight: TxtPoint,

    var bottomLeft: TxtPoint,
    var bottomRight: TxtPoint,

    var text: String
): Serializable
