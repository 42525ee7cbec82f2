package cn.torretia.newmymvpkotlin.tool

import android.graphics.Bitmap
import android.graphics.BitmapFactory

class GetUrlBitmap {

    /**
     * Decodes the image file at 1/level of its width and height (level 1 is full size).
     * Null when the file cannot be decoded.
     */
    fun getBitmap(path: String, level: Int): Bitmap? {
        val scale = if (level < 1) 1 else level
        // Power-of-two sampling while decoding, the rest by scaling.
        var sample = 1
        while (sample * 2 <= scale) sample *= 2
        val options = BitmapFactory.Options()
        options.inSampleSize = sample
        val bitmap = BitmapFactory.decodeFile(path, options) ?: return null
        if (sample == scale) return bitmap
        val width = maxOf(1, bitmap.width * sample / scale)
        val height = maxOf(1, bitmap.height * sample / scale)
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
