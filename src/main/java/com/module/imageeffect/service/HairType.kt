/*
 * Hair edit categories, separating style changes from hair colour styles.
 */
package com.module.imageeffect.service

/**
 * 发型分类
 */
enum class HairType {
    HAIRSTYLE, HAIRCOLORSTYLE
}
