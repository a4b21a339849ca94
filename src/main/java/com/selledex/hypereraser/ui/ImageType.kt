/*
 * Maps each effect choice to its display title and to the AlgoType that ImageActivity hands to the
 * effect module.
 */
package com.selledex.hypereraser.ui

import com.module.imageeffect.service.AlgoType

enum class ImageType(val typeName: String, val algoType: AlgoType) {
    Image3D("艺术3D", AlgoType.THREE_3D),
    ImageAnimate("手绘漫画", AlgoType.HAND_DRAWN),
    ImageCartoon("创意卡通", AlgoType.CARTOON),
}
