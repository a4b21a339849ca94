/*
 * Maps each style to a server description key and a Chinese label; CARTOON and ANIME share
 * "anime".
 */
package com.module.imageeffect.service

enum class AlgoType (val description:String,val zhName:String){
    CARTOON("anime","漫画风"),
    ANIME("anime","日漫风"),
    THREE_3D("3d","3D风"),
    HAND_DRAWN("handdrawn","手绘风"),
    SKETCH("sketch","铅笔画"),
    ART_STYLE("artstyle","艺术特效"),
    UNKNOWN_STYLE("unknown","默认风格")
}
