package com.module.imageeffect.service

/**
 * Effect choices; the trailing comment on each constant gives its meaning.
 */
enum class EffectType {

    CARTOON,  //漫画秀

    YOUNG,    //返老还童

    AGED,     //年龄秀

    GENDER,   //性别秀

    PHOTOCLEAR,  //老照片翻新

    PHOTOCOLORING,   //图片上色

    NOISEREDUCTION,  //图像降噪

    OVEREXPOSUREREPAIR,  //曝光修复

    PICTUREDEFOGGING,  //图片去雾
}
