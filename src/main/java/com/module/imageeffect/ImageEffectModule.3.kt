package com.module.imageeffect

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.text.TextUtils
import com.module.imageeffect.appconfig.Const
import com.module.imageeffect.service.ArtSignalType
import com.module.imageeffect.util.BitmapUtil
import java.math.BigDecimal

// Excerpt: this file shows part of the class ImageEffectModule. This part holds the
// artwork sign type lookup, the helpers that size and compare bitmap lists, and the
// task id fallback used when reporting errors.
@SuppressLint("StaticFieldLeak")
class ImageEffectModule {

    private fun formatTwo(number: String): Float {
        return if (TextUtils.isEmpty(number)) {
            0f
        } else {
            // Rounds half up to two places, so "1.335" becomes 1.34; an empty string gives 0.
            BigDecimal(number).setScale(2, 4)
                .toFloat()
        }
    }

    // Maps the sign style to its request value in Const.SIGN_TYPE
    private fun getArtSignalType(type: ArtSignalType): String {
        // Each branch reads a fixed position, so Const.SIGN_TYPE needs at least 29 entries in this
        // enum order, or an index fails at run time.
        return when (type) {
            ArtSignalType.HUMAN_HAND -> Const.SIGN_TYPE[0]
            ArtSignalType.ONE_BUSINESS -> Const.SIGN_TYPE[1]
            ArtSignalType.ONE_STROKE -> Const.SIGN_TYPE[2]
            ArtSignalType.CARTOON_IROUNDC -> Const.SIGN_TYPE[3]
            ArtSignalType.CONTINUOUS_COMMERCIAL -> Const.SIGN_TYPE[4]
            ArtSignalType.GRUMPY_WORD -> Const.SIGN_TYPE[5]
            ArtSignalType.BLACK_BODY -> Const.SIGN_TYPE[6]
            ArtSignalType.REGULAR_SCRIPT -> Const.SIGN_TYPE[7]
            ArtSignalType.FANGSONG -> Const.SIGN_TYPE[8]
            ArtSignalType.LINGXIN -> Const.SIGN_TYPE[9]
            ArtSignalType.RUNNING_SCRIPT -> Const.SIGN_TYPE[10]
            ArtSignalType.WILD_GOOSE_FLYING -> Const.SIGN_TYPE[11]
            ArtSignalType.STAR_HANDWRITTEN -> Const.SIGN_TYPE[12]
            ArtSignalType.ANCIENT_SEAL_SCRIPT -> Const.SIGN_TYPE[13]
            ArtSignalType.LARGE_SEAL_SCRIPT_CHARACTERS -> Const.SIGN_TYPE[14]
            ArtSignalType.SMALL_SEAL_SCRIPT_CHARACTERS -> Const.SIGN_TYPE[15]
            ArtSignalType.SIGNATURE_FONT -> Const.SIGN_TYPE[16]
            ArtSignalType.YUNXI_BROCADE_BOOK -> Const.SIGN_TYPE[17]
            ArtSignalType.LIGATURE_CURSIVE -> Const.SIGN_TYPE[18]
            ArtSignalType.PEN_BODY -> Const.SIGN_TYPE[19]
            ArtSignalType.ARTISTIC_STYLE -> Const.SIGN_TYPE[20]
            ArtSignalType.SCRIBBLE -> Const.SIGN_TYPE[21]
            ArtSignalType.GANODERMA_LUCIDUM -> Const.SIGN_TYPE[22]
            ArtSignalType.HARD_CURSIVE_SCRIPT -> Const.SIGN_TYPE[23]
            ArtSignalType.LARGE_CURSIVE_SCRIPT -> Const.SIGN_TYPE[24]
            ArtSignalType.LIANBI_ARTISTIC_CHARACTER -> Const.SIGN_TYPE[25]
            ArtSignalType.HYPHENATED_HANDWRITING -> Const.SIGN_TYPE[26]
            ArtSignalType.MAO_ZEDONG_FONT -> Const.SIGN_TYPE[27]
            ArtSignalType.HANDWRITING -> Const.SIGN_TYPE[28]
        }
    }

    private fun getSameSizeBitmap(list: List<Bitmap>): List<Bitmap> {
        if (list.isEmpty()) {
            return list
        }
        val resultList = ArrayList<Bitmap>()
        val index = getMinSizeOfBitmap(list)
        // Differing aspect ratios give -1, and the bitmaps are then returned unscaled.
        if (index == -1) {
            return list
        }
        // Every bitmap is scaled to the narrowest one's size. All share the ratio, so none is
        // stretched out of shape.
        val targetWidth = list[index].width
        val targetHeight = list[index].height

        list.forEach {
            resultList.add(BitmapUtil.zoomTargetSizeImg(it, targetWidth, targetHeight))
        }
        return resultList
    }

    //如果有图片的宽高比和第一张不一样，返回-1
    //如果图片没问题，返回最小的图片的索引值
    private fun getMinSizeOfBitmap(list: List<Bitmap>): Int {
        var localSize = 0
        var minBitmap: Bitmap
        if (list.isEmpty()) {
            return -1
        } else {
            //最小的Bitmap
            minBitmap = list[0]
        }
        //一个基准的尺寸比
        val baseFootageInWithAndHeight = list[0].width.toFloat() / list[0].height
        // Ratios are compared after rounding to two places, so 1920x1080 and 1280x720 both give
        // 1.78 and match. Heights must be nonzero, because Infinity or NaN text makes BigDecimal
        // throw.
        for (item in list.indices) {
            if (item == 0) continue
            //如果有图片的宽高比和基准不一样，直接吐回错误信息
            if (formatTwo((list[item].width.toFloat() / list[item].height).toString())
                != formatTwo(baseFootageInWithAndHeight.toString())
            ) {
                return -1
            } else if (list[item].width < minBitmap.width) {
                // Only a strictly smaller width replaces the minimum, so a tie keeps the earlier
                // index.
                minBitmap = list[item]
                localSize = item
            }
        }
        return localSize
    }

    /**
     * An empty task id falls back to the exception message.
     */
    private fun getTaskIdResultException(taskId: String, exceptionMessage: String) =
        if (taskId.isEmpty()) exceptionMessage else taskId

}
